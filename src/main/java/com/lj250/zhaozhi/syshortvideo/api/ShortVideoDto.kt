package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 短视频 DTO
 */
data class ShortVideoDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("pSign") val pSign: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("videoTime") val videoTime: String? = null,
    @SerializedName("likeCount") val likeCount: Long? = null,
    @SerializedName("isLiked") val isLiked: Int? = null,
    @SerializedName("isCollected") val isCollected: Int? = null,
    @SerializedName("shareCount") val shareCount: Long? = null,
    @SerializedName("commentCount") val commentCount: Long? = null,
    @SerializedName("collectionCount") val collectionCount: Long? = null,
    @SerializedName("createdTime") val createdTime: String? = null,
    @SerializedName("uid") val uid: Long? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("liveUid") val liveUid: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("visible") val visible: String? = null,
    @SerializedName("dramaId") val dramaId: Long? = null,
    @SerializedName("episodeId") val episodeId: Long? = null,
    @SerializedName("episodeNo") val episodeNo: Int? = null,
    @SerializedName("dramaTitle") val dramaTitle: String? = null,
    @SerializedName("chargeType") val chargeType: Int? = null,
    @SerializedName("canWatch") val canWatch: Any? = null
) : Serializable
