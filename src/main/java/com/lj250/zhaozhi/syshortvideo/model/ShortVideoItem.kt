package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

/**
 * 一条短视频内容。
 */
data class ShortVideoItem(
    val id: String,
    val bizId: Long = 0L,
    val pSign: String = "",
    val appId: String = "",
    val coverUrl: String = "",
    val author: ShortVideoUser,
    val title: String = "",
    val topics: List<String> = emptyList(),
    val music: String = "",
    val durationSec: Long = 0L,
    val likeCount: Long = 0L,
    val commentCount: Long = 0L,
    val favoriteCount: Long = 0L,
    val shareCount: Long = 0L,
    val isLiked: Boolean = false,
    val isFavorited: Boolean = false,
    val isFollowed: Boolean = false,
    val isMine: Boolean = false,
    val visibility: String = "public",
    val liveUid: String = "",
    val status: Int = 1,
    val videoUrl: String = "",
    val dramaId: Long = 0L,     // 所属短剧 ID，0 表示非短剧内容
    val dramaTitle: String = "",
    val episodeNo: Int = 0,     // 短剧集号，非短剧为 0
    val canWatch: Int? = null
) : Serializable
