package com.lj250.zhaozhi.syshortvideo.player

import android.util.Log

/**
 * 播放位置记忆 —— "被打断"的位置记忆。
 *
 * 本 store 只在**被打断时**捕获/消费：捕获时快照"此刻视频 id + 播放位置"（来自 [reportPlaying] 上报的播放态），
 * 之后 [consume] 拿到该位置，供调用方 seek 续播。
 * 消费即清理（无位置或 id 不符则返回 null）。每次捕获覆盖单槽（最近一次打断）。
 */
class PlaybackPositionStore {

    private var interruption: InterruptedPlayback? = null
    private var currentVideoId: String? = null
    private var currentPositionMs: Long = 0L

    /** 上报"正在播放的 视频 id + 播放位置"。 */
    fun reportPlaying(videoId: String, positionMs: Long) {
        currentVideoId = videoId
        currentPositionMs = positionMs
        Log.d(TAG, "reportPlaying id=$videoId pos=$positionMs")
    }

    /**
     * **被打断瞬间**捕获：把"正在播的视频 + 位置 + 页码"记为待恢复。
     * 没有正在播放的视频时不做任何事。
     */
    fun captureInterruption(page: Int?) {
        // Before the first reportPlaying there is no id, so nothing is captured.
        val id = currentVideoId ?: run {
            Log.d(TAG, "captureInterruption(page=$page) -> noop (nothing playing)")
            return
        }
        // This overwrites any earlier capture. The position is the last reported value, not one
        // read from the player at this moment.
        interruption = InterruptedPlayback(id, currentPositionMs, page)
        Log.d(TAG, "captureInterruption(page=$page) -> $interruption")
    }

    /** 清理未使用的待恢复位置。 */
    fun clearInterruption() {
        interruption = null
    }

    /**
     * 有待恢复记录且 videoId 一致 → 返回该位置（调用方 seek 续播）。
     * 消耗后清理（一次性）。无记录 / id 不符 → null。
     */
    fun consume(videoId: String): Long? {
        val b = interruption
        // Cleared before the id check, so consuming with a different id also drops the record.
        interruption = null  // 无论命中与否都清理（一次性）
        val pos = if (b != null && b.videoId == videoId) b.positionMs else null
        Log.d(TAG, "consume($videoId) interrupted=$b -> $pos")
        return pos
    }

    /** 当前待恢复位置（只读观察）。 */
    fun getInterruption(): InterruptedPlayback? = interruption

    companion object {
        private const val TAG = "PlaybackPositionStore"
    }
}
