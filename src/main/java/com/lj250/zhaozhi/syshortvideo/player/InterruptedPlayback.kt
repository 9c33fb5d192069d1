package com.lj250.zhaozhi.syshortvideo.player

/**
 * 被中断的播放记录：视频 ID、中断时的播放进度（毫秒）与所在页序。
 */
data class InterruptedPlayback(
    val videoId: String,
    val positionMs: Long,
    val pageIndex: Int?,
)
