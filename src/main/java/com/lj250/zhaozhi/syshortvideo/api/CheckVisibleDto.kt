package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// ── 检查是否可见 DTO ────────────────────────────────────────────────

data class CheckVisibleDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("uid") val uid: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("videoTime") val videoTime: Long? = null,
    @SerializedName("videoUrl") val videoUrl: String? = null,
    @SerializedName("likeCount") val likeCount: Long? = null,
    @SerializedName("commentCount") val commentCount: Long? = null,
    @SerializedName("shareCount") val shareCount: Long? = null,
    @SerializedName("collectionCount") val collectionCount: Long? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("userCode") val userCode: String? = null,
    @SerializedName("pSign") val pSign: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("liveUid") val liveUid: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("visible") val visible: String? = null,
    @SerializedName("isLiked") val isLiked: Int? = null,
    @SerializedName("isCollected") val isCollected: Int? = null,
    @SerializedName("dramaId") val dramaId: Long? = null,
    @SerializedName("dramaTitle") val dramaTitle: String? = null,
    @SerializedName("episodeNo") val episodeNo: Int? = null,
    @SerializedName("canWatch") val canWatch: Any? = null,
    @SerializedName("totalPrice") val totalPrice: Long? = null,
) : Serializable
