/*
 * Shows one pooled short-video player inside Compose and drives its playback. The composable takes
 * a handle from the pool once and hands it back when it leaves the composition. On every
 * recomposition it copies the current callbacks and looping flag into the handle. The view's
 * update step binds the source. A source-keyed effect then chooses between resume, resuming from a
 * saved interruption, restart and pause. configureVodCache separately gives a TXVodPlayer an
 * on-disk cache.
 */
package com.lj250.zhaozhi.syshortvideo.player

import android.content.Context
import android.util.Log
import android.view.TextureView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import java.io.File

/**
 * 短视频播放器的 Compose 承载节点：从池中取得播放句柄，把 `TXCloudVideoView` 嵌入界面并绑定视频源。
 */
@Composable
fun ShortVideoPlayer(
    modifier: Modifier,
    fileId: String,
    pSign: String,
    startPositionMs: Long = 0L,
    url: String? = "",
    appId: String? = "",
    autoPlay: Boolean,
    pool: PlayerPool,
    onError: ((Int) -> Unit)? = null,
    onStatus: (suspend (fileId: String, lastPosMs: Long) -> String?)? = null,
    onFallback: (() -> Unit)? = null,
    onPlayingState: ((Boolean) -> Unit)? = null,
    onPlayEnd: (() -> Unit)? = null,
    looping: Boolean = false,
    restartSignal: Int = 0,
    /** 播放器句柄就绪回调。 */
    onReady: ((ShortVideoPlayerHandle) -> Unit)? = null,
) {
    val context = LocalContext.current
    // Because of remember, the same handle is kept across recompositions and acquired only once.
    // The null check below means nothing renders if the pool gives no handle.
    val handle = remember { pool.acquire() }
    val hasFileV4 = fileId.isNotBlank() && pSign.isNotBlank()
    val hasUrl = !url.isNullOrBlank()

    // This is registered before the early return, so an acquired handle is still released when
    // nothing is drawn. Listeners are nulled first so that whoever gets the handle from the pool
    // next never triggers this screen's callbacks.
    DisposableEffect(handle) {
        onDispose {
            if (handle != null) {
                handle.errorListener = null
                handle.playingListener = null
                handle.resignCallback = null
                handle.fallbackListener = null
                handle.playEndListener = null
                pool.release(handle)
            }
        }
    }

    // 没有句柄，或既无 fileId/pSign 又无播放地址时不渲染任何内容。
    if (handle == null || (!hasFileV4 && !hasUrl)) {
        return
    }

    // The view is created once and reused by the factory, so recomposition does not rebuild the
    // render surface.
    val videoView = remember {
        TXCloudVideoView(context).apply {
            // 以 TextureView 作为渲染视图。
            addVideoView(TextureView(context))
        }
    }

    // 每次重组都把最新的回调与循环设置写入句柄。
    SideEffect {
        handle.errorListener = onError
        handle.playingListener = onPlayingState
        handle.resignCallback = onStatus
        handle.fallbackListener = onFallback
        handle.playEndListener = onPlayEnd
        handle.isLooping = looping
        // onReady runs after every successful recomposition, not only the first one, so receivers
        // should tolerate repeated calls.
        onReady?.invoke(handle)
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AndroidView(
            modifier = Modifier.matchParentSize(),
            factory = { videoView },
            update = { _ ->
                // 每次更新都把当前视频源绑定到渲染视图。
                handle.loadSource(videoView, fileId, pSign, startPositionMs, url.orEmpty(), appId.orEmpty())
            }
        )
    }

    // 自动播放时：同一视频手动暂停过则继续；有该视频的中断记录则从中断位置恢复；
    // 否则清掉其它视频的中断记录并从头开始。非自动播放时暂停。
    LaunchedEffect(autoPlay, fileId, pSign, url, appId) {
        if (autoPlay) {
            // Other pooled handles are paused before this one starts or resumes, so only this one
            // keeps playing.
            pool.pauseOthers(handle)
            // If the handle is already prepared for this fileId, resume continues from the current
            // position instead of reloading.
            if (handle.isPreparedFor(fileId)) {
                Log.d(TAG, "mount soft-resume fid=$fileId (manual pause resume)")
                handle.resume()
            } else {
                val interrupted = PlaybackPositionStoreHolder.getStore().getInterruption()
                // For example, a record {videoId "a", positionMs 5000} with fileId "a" resumes at
                // 5000. With positionMs 0 the code restarts instead, and the record stays because
                // the ids match.
                if (interrupted != null && interrupted.videoId == fileId && interrupted.positionMs > 0L) {
                    Log.d(TAG, "mount resume-interrupted fid=$fileId pos=${interrupted.positionMs}")
                    handle.resumeFrom(interrupted.positionMs)
                } else {
                    // Only a record for a different video is cleared, so a stale position is never
                    // applied to it later.
                    if (interrupted != null && interrupted.videoId != fileId) {
                        PlaybackPositionStoreHolder.getStore().clearInterruption()
                    }
                    handle.restart()
                }
            }
        } else {
            handle.pause()
        }
    }

    // 外部发出非零重启信号且处于自动播放时重新开始播放。
    LaunchedEffect(restartSignal) {
        // This is keyed only on restartSignal, so the initial 0 does nothing. A change from 0 to 1
        // restarts only if autoPlay is true at that moment; otherwise the signal is ignored.
        if (restartSignal != 0 && autoPlay) {
            Log.d(TAG, "restartSignal=$restartSignal -> restart(fileId=$fileId)")
            handle.restart()
        }
    }
}

private const val TAG = "ShortVideoPlayer"

private const val MAX_CACHE_ITEMS = 20

/** 为点播播放器设置本地缓存目录与缓存条数上限。 */
fun configureVodCache(context: Context, player: TXVodPlayer) {
    // Cached files go in a "vod" folder under the app cache directory, which is created when
    // missing.
    val cacheDir = File(context.cacheDir, "vod")
    if (!cacheDir.exists()) cacheDir.mkdirs()
    val config = TXVodPlayConfig().apply {
        setCacheFolderPath(cacheDir.absolutePath)
        setMaxCacheItems(MAX_CACHE_ITEMS)
    }
    player.setConfig(config)
}

private const val PLAYER_EVENT_2006 = 2006
private const val PLAYER_EVENT_2013 = 2013
private const val PLAYER_EVENT_NEG_2306 = -2306
private const val PLAYER_EVENT_NEG_2304 = -2304
