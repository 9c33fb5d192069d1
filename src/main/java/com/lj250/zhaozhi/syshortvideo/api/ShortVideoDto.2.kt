package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.syshortvideo.drama.DramaEpisode
import com.lj250.zhaozhi.syshortvideo.model.ChargeType
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoUser
import com.lj250.zhaozhi.syshortvideo.model.VisibilityOption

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
        id = id ?: 0L,
        collectionId = collectionId,
        episodeId = episodeId,
        episodeNo = episodeNo ?: 0,
        isFree = chargeType != ChargeType.CHARGE.code,
        canWatch = canWatch.toIntFlag()?.let { it != 0 },
        dramaTitle = dramaTitle ?: ""
    )
}

fun ShortVideoDto.toShortVideoItem(): ShortVideoItem {
    val userInfo = ShortVideoUser(
        uid = uid?.toString() ?: "",
        nickName = nickname ?: "",
        avatarUrl = avatar.toAbsoluteUrl()
    )
    // videoId falls back to the numeric id, and a non-numeric videoTime gives a duration of 0.
    return ShortVideoItem(
        videoId = videoId ?: id?.toString() ?: "",
        id = id ?: 0L,
        pSign = pSign ?: "",
        appId = appId ?: "",
        cover = cover.toAbsoluteUrl(),
        userInfo = userInfo,
        desc = title ?: "",
        duration = videoTime?.toLongOrNull() ?: 0L,
        likesNum = likeCount ?: 0L,
        isLiked = (isLiked ?: 0) == 1,
        commentNum = commentCount ?: 0L,
        collectNum = collectionCount ?: 0L,
        isCollected = (isCollected ?: 0) == 1,
        shareNum = shareCount ?: 0L,
        isOwner = uid?.toString() == UserManager.getUserId(),
        visible = visible?.trim()?.takeIf { it.isNotEmpty() } ?: VisibilityOption.PUBLIC.code,
        liveUid = liveUid ?: "",
        status = status?.trim()?.toIntOrNull() ?: 1,
        dramaId = dramaId ?: 0L,
        dramaTitle = dramaTitle ?: "",
        episodeNo = episodeNo ?: 0
    )
}
