package com.lj250.zhaozhi.syshortvideo.fragment

import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import java.io.Serializable

/** 短视频-播放序列载荷 */
data class PlayPayload(
    val items: List<ShortVideoItem>,
    val startIndex: Int
) : Serializable
