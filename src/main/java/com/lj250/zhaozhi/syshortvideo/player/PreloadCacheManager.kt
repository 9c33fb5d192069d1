package com.lj250.zhaozhi.syshortvideo.player

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayer

/**
 * 预下载缓存管理器 —— 单例 + headless TXVodPlayer（不绑视图）。
 *
 * startVodPlay 让 SDK 预拉视频缓存；切到别的候选时 cancelCurrent 停掉旧预拉。
 * [enabled] 默认 true，可用 [setEnabled] 关闭。
 */
object PreloadCacheManager {

    @Volatile
    private var appContext: Context? = null
    private var player: TXVodPlayer? = null
    /** 当前预拉的 fileId（去重：同 id 不重复 startVodPlay；换 id 即取消旧预拉）。 */
    @Volatile
    private var currentFileId: String? = null
    /** 预下载开关（默认开）。 */
    @Volatile
    private var enabled: Boolean = true

    /** 初始化（取 applicationContext，避免持 Activity）。 */
    fun initialize(context: Context) {
        if (appContext == null) appContext = context.applicationContext
    }

    /** 预下载开关（全局）。关闭时 preload 静默忽略 + 顺手 cancelCurrent。 */
    fun setEnabled(value: Boolean) {
        // This must run before enabled is cleared. cancelCurrent returns early when disabled, so
        // the running preload would not be stopped.
        if (!value) cancelCurrent()
        enabled = value
    }

    val isEnabled: Boolean get() = enabled

    /**
     * 拉起 [fileId] 的缓存（headless 预加载，不显示）。已预拉同 id 不重复；换 id 先取消旧预拉。
     * @param appId 字符串（此处转 Int 给 TXPlayInfoParams）
     */
    fun preload(appId: String, fileId: String, pSign: String) {
        // A non-numeric appId is ignored silently.
        val intAppId = appId.toIntOrNull() ?: return
        if (!enabled || intAppId <= 0 || fileId.isBlank() || pSign.isBlank()) return
        if (currentFileId == fileId) return  // 已在预拉，跳过
        // The player is obtained first, so if none can be made (no context, or disabled) the
        // running preload is left as is.
        val p = obtainPlayer() ?: return
        // This runs before currentFileId is set, because cancelCurrent stops playback only while
        // an id is recorded.
        cancelCurrent()
        Log.d(TAG, "preload fid=$fileId appId=$appId")
        // Set before startVodPlay so listener logs carry this id.
        currentFileId = fileId
        p.startVodPlay(TXPlayInfoParams(intAppId, fileId, pSign))
    }

    /** 取消当前预拉（停 headless 播放器）。 */
    fun cancelCurrent() {
        if (!enabled) return
        val p = player ?: return
        val fid = currentFileId ?: return
        // Cleared before stopPlay, so the id is forgotten even if stopping throws.
        currentFileId = null
        try {
            p.stopPlay(true)
            Log.d(TAG, "cancelCurrent fid=$fid")
        } catch (e: Exception) {
            Log.e(TAG, "stopPlay failed: ${e.message}")
        }
    }

    /** 释放：取消预拉、停止并丢弃 headless 播放器。 */
    fun release() {
        cancelCurrent()
        try { player?.stopPlay(true) } catch (ignored: Exception) {}
        player = null
    }

    /** 懒初始化 headless 播放器（不绑视图）。 */
    private fun obtainPlayer(): TXVodPlayer? {
        if (!enabled) return null
        val ctx = appContext ?: return null
        // One headless player is reused for every preload.
        player?.let { return it }
        val p = TXVodPlayer(ctx)
        p.setAutoPlay(false)       // headless 只预拉不播
        p.setMute(true)            // 双重保险：万一被触发播放也静音
        configureVodCache(ctx, p)
        p.setVodListener(PreloadPlayListener())
        player = p
        return p
    }

    /** 只记录 prepared 与错误事件（错误只记日志不兜底）。 */
    private class PreloadPlayListener : ITXVodPlayListener {
        override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
            // prepared + 错误(<0) 打日志，其余安静
            if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                Log.d(TAG, "prepared fid=$currentFileId (headless, silent)")
            } else if (event < 0) {
                Log.w(TAG, "play error event=$event fid=$currentFileId")
            }
        }
        override fun onNetStatus(player: TXVodPlayer, status: Bundle) {
            // 静默
        }
    }

    private const val TAG = "PreloadCacheManager"
}
