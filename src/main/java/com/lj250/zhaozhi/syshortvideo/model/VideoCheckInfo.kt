package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

/**
 * 短剧单集可播判断返回的简要信息
 */
data class VideoCheckInfo(
    val title: String? = null,
    val nickname: String? = null,
    val uid: String? = null,
    val avatarUrl: String? = null,
    val likeCount: Long? = null,
    val commentCount: Long? = null,
    val shareCount: Long? = null,
    val favoriteCount: Long? = null,
    val durationSec: Long? = null,
    val isLiked: Boolean? = null,
    val isFavorited: Boolean? = null,
    val liveUid: String? = null,
    val dramaId: Long? = null,
    val dramaTitle: String? = null,
    val episodeNo: Int? = null,
    val canWatch: Int? = null,
    val totalPrice: Long? = null
) : Serializable
