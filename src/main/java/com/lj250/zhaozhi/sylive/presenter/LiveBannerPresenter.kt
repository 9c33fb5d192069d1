/*
 * Plays a live-room banner animation on an AnimView and supplies the avatar and nickname the
 * animation asks for. loadBanner stores the bean, maps its animation type to an asset file, copies
 * the file to an MD5-named folder and starts playback. While playing, the view calls back into
 * fetchImage and fetchText, which read the stored bean. On failure or completion, onPlayEnd is
 * invoked.
 */
package com.lj250.zhaozhi.sylive.presenter

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talvatia.pay.utils.MD5Utils
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.playerproj.player.FileUtil
import java.io.File

/**
 * 直播间横幅动画文件加载并播放
 */
class LiveBannerPresenter(private val animView: AnimView) : IAnimListener,
    IFetchResource {
    private val TAG = "LiveBannerPresenter"

    private val context = animView.context
    var bean: LiveBannerBean? = null
        private set

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registers this object for both playback events and resource requests, so the view must not
     * get other listeners if these callbacks are to run.
     */
    init {
        animView.setAnimListener(this)
        animView.setFetchResource(this)
    }

    /**
     * Only the "avatar" slot is answered; for any other tag the result callback is never called.
     */
    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        if (resource.tag == "avatar") {
            GlideUtils.loadBitmap(context, bean?.avatar) {
                Log.d(TAG, "${bean?.animationType} 设置头像")
                result.invoke(it)
            }
        }
    }

    /**
     * Supplies the stored nickname for the "nickname" slot; a null bean gives null text.
     */
    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        if (resource.tag == "nickname") {
            Log.d(TAG, "${bean?.animationType} 设置文本")
            result.invoke(bean?.nickName)
        }
    }

    override fun onVideoStart() {
        Log.d(TAG, "视频开始")
    }

    /**
     * Failure clears the bean, unlike completion, which keeps it until the next loadBanner.
     */
    override fun onFailed(errorCode: Int, s: String?) {
        bean = null
        Log.d(TAG, "播放失败 $s")
        onPlayEnd?.invoke()
    }

    override fun onVideoComplete() {
        Log.d(TAG, "播放完成" + bean?.animationType)
        onPlayEnd?.invoke()
    }

    override fun onVideoDestroy() {
    }

    override fun releaseResource(resources: List<Resource>) {
    }

    /**
     * Returning true accepts the parsed config without changes.
     */
    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return true
    }

    override fun onVideoRender(frame: Int, config: AnimConfig?) {
    }

    /**
     * Called once per finished or failed play; it is not called when loadBanner returns early.
     */
    var onPlayEnd: (() -> Unit)? = null

    fun loadBanner(bean: LiveBannerBean) {
        this.bean = bean
        // animationType must already be an Int present in bannerMap; otherwise the bean is kept
        // but nothing plays.
        val fileUrl = LiveBannerBean.bannerMap[bean.animationType as? Int] ?: return
        // Hashing the URL gives each asset its own stable folder under the app directory.
        val fileDir = AppConf.appDir + "/banner/" + MD5Utils.MD5(fileUrl)
        Log.d(TAG, "加载文件$fileUrl")
        // 将 assets 中的文件拷贝到存储目录后播放
        FileUtil.copyAssetsToStorage(
            context,
            fileUrl to fileDir
        ) {
            // play from directory
            animView.startPlay(File(fileDir))
            Log.d(TAG, "加载成功开始播放$fileUrl")
        }
    }
}
