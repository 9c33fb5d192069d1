/*
 * Shows banners one at a time through a single shared dialog, holding any that arrive mid-playback
 * in a thread-safe queue. currentBanner is the playing flag: enqueue plays at once when it is null
 * and queues otherwise. Each dialog.play call receives a completion callback that runs playNext.
 * playNext polls the next banner and either plays it or dismisses the dialog.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.lj250.zhaozhi.sylive.presenter.LiveBannerBean
import java.util.concurrent.ConcurrentLinkedQueue

class BannerPlayer(
    private val fragmentManager: FragmentManager,
    private val dialogType: Int = 0,
) {

    private val dialog = GlobalMsgDialog.newInstance(dialogType)
    private val bannerQueue = ConcurrentLinkedQueue<LiveBannerBean>()
    private var currentBanner: LiveBannerBean? = null
    private val tag = BannerPlayer::class.java.simpleName
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 入队 */
    fun enqueue(banner: LiveBannerBean?) {
        if (banner == null) return
        // A null currentBanner means nothing is showing, so the banner bypasses the queue;
        // playCurrent relies on currentBanner being set first.
        if (currentBanner == null) {
            Log.d(tag, "没有播放，直接播放")
            currentBanner = banner
            playCurrent()
        } else {
            bannerQueue.offer(banner)
            Log.d(tag, "加入队列" + banner)
            Log.d(tag, "队列还剩" + bannerQueue.size)
        }
    }

    fun playCurrent() {
        Log.d(tag, "播放下一个" + currentBanner + "\n还剩" + bannerQueue.size)
        dialog.play(fragmentManager, currentBanner!!) { playNext() }
    }

    private fun playNext() {
        // poll returns null on an empty queue, which clears currentBanner so the next enqueue
        // starts playback directly.
        currentBanner = bannerQueue.poll()
        if (currentBanner != null) {
            playCurrent()
        } else {
            Log.d(tag, "没有下一个，弹窗消失")
            // Dismiss only when the dialog is still attached; state loss is allowed because
            // playback can end after the host saved its state.
            if (dialog.isAdded) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
