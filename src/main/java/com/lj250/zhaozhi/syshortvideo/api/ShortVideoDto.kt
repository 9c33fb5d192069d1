package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.syshortvideo.drama.DramaEpisode
import com.lj250.zhaozhi.syshortvideo.model.ChargeType
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoUser
import com.lj250.zhaozhi.syshortvideo.model.VisibilityOption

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

// Relative paths are prefixed with the configured base URL.
fun String?.toAbsoluteUrl(): String {
    if (isNullOrBlank()) return ""
    // Both http and https URLs pass through, and a relative path is appended to the base URL
    // unchanged.
    return if (this.startsWith("http")) this else UserManager.getBaseUrl() + this
}

fun ShortVideoDto.toDramaEpisode(collectionId: String): DramaEpisode {
    // A missing chargeType counts as free, and an unrecognized or missing canWatch stays null.
    return DramaEpisode(
        bizId = id ?: 0L,
        collectionId = collectionId,
        episodeId = episodeId,
        episodeNo = episodeNo ?: 0,
        free = chargeType != ChargeType.CHARGE.code,
        canWatch = canWatch.toIntFlag()?.let { it != 0 },
        dramaTitle = dramaTitle ?: ""
    )
}

fun ShortVideoDto.toShortVideoItem(): ShortVideoItem {
    val userInfo = ShortVideoUser(
        uid = uid?.toString() ?: "",
        nickname = nickname ?: "",
        avatarUrl = avatar.toAbsoluteUrl()
    )
    // videoId falls back to the numeric id, and a non-numeric videoTime gives a duration of 0.
    return ShortVideoItem(
        id = videoId ?: id?.toString() ?: "",
        bizId = id ?: 0L,
        pSign = pSign ?: "",
        appId = appId ?: "",
        coverUrl = cover.toAbsoluteUrl(),
        author = userInfo,
        title = title ?: "",
        durationSec = videoTime?.toLongOrNull() ?: 0L,
        likeCount = likeCount ?: 0L,
        isLiked = (isLiked ?: 0) == 1,
        commentCount = commentCount ?: 0L,
        favoriteCount = collectionCount ?: 0L,
        isFavorited = (isCollected ?: 0) == 1,
        shareCount = shareCount ?: 0L,
        isMine = uid?.toString() == UserManager.getUserId(),
        visibility = visible?.trim()?.takeIf { it.isNotEmpty() } ?: VisibilityOption.PUBLIC.code,
        liveUid = liveUid ?: "",
        status = status?.trim()?.toIntOrNull() ?: 1,
        dramaId = dramaId ?: 0L,
        dramaTitle = dramaTitle ?: "",
        episodeNo = episodeNo ?: 0
    )
}
