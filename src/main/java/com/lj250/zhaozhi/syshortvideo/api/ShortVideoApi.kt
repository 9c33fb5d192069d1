/*
 * Extension functions that turn server DTOs into the app's video, drama, message and action
 * models, plus helpers for error text, dates and boolean-like flags. Missing values become empty
 * strings or zero, except in toVideoCheckInfo, which keeps them null, and image paths go through
 * toAbsoluteUrl. toInteractionMsg reuses toShortVideoItem for its nested video.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.bt.utils.DateParser
import com.lj250.bt.utils.TimeConverter
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection
import com.lj250.zhaozhi.syshortvideo.model.InteractionMsg
import com.lj250.zhaozhi.syshortvideo.model.MoreAction
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoUser
import com.lj250.zhaozhi.syshortvideo.model.VideoCheckInfo
import com.lj250.zhaozhi.syshortvideo.model.VisibilityOption

/**
 * Only ApiBizException and ApiNeedLoginException contribute text; any other throwable, or a
 * message that trims to blank (e.g. "  "), yields fallback.
 */
fun Throwable.getErrorMessage(fallback: String): String {
    val serverMsg = when (this) {
        is ApiBizException -> serverMsg
        is ApiNeedLoginException -> message.orEmpty()
        else -> ""
    }.trim()
    return serverMsg.ifBlank { fallback }
}

// Reformats a parsed date string; keeps the original text when formatting fails.
private fun String?.toMillisString(): String {
    if (isNullOrBlank()) return ""
    // An unparseable string is returned unchanged rather than emptied.
    val d = DateParser.parse(this) ?: return this
    return runCatching { TimeConverter.formatMillis(d.time) }.getOrDefault(this)
}

// Normalizes boolean-like values (Boolean, Number, "1"/"0"/"true"/"false") to 1 or 0.
fun Any?.toIntFlag(): Int? {
    return when (this) {
        null -> null
        is Boolean -> if (this) 1 else 0
        is Number -> if (this.toInt() != 0) 1 else 0
        is String -> {
            // Matching ignores case and surrounding spaces, so " TRUE " gives 1; any other text
            // such as "yes" gives null.
            when (this.trim().lowercase()) {
                "1", "true" -> 1
                "0", "false" -> 0
                else -> null
            }
        }
        else -> null
    }
}

/**
 * Blank strings and absent counts stay null so callers can tell unknown from zero; isLiked null
 * stays null, 1 gives true, any other number false.
 */
fun CheckVisibleDto.toVideoCheckInfo(): VideoCheckInfo {
    return VideoCheckInfo(
        title = title?.takeIf { it.isNotBlank() },
        nickname = nickname?.takeIf { it.isNotBlank() },
        uid = uid?.toString()?.takeIf { it.isNotBlank() },
        avatarUrl = avatar.toAbsoluteUrl().takeIf { it.isNotBlank() },
        likeCount = likeCount,
        commentCount = commentCount,
        shareCount = shareCount,
        favoriteCount = collectionCount,
        durationSec = videoTime,
        isLiked = isLiked?.let { it == 1 },
        isFavorited = isCollected?.let { it == 1 },
        liveUid = liveUid,
        dramaId = dramaId,
        dramaTitle = dramaTitle?.takeIf { it.isNotBlank() },
        episodeNo = episodeNo,
        canWatch = canWatch.toIntFlag(),
        totalPrice = totalPrice
    )
}


fun CheckVisibleDto.toShortVideoItem(): ShortVideoItem {
    val userInfo = ShortVideoUser(
        uid = uid?.toString() ?: "",
        nickname = nickname ?: "",
        avatarUrl = avatar.toAbsoluteUrl()
    )

    // Defaults replace missing values here. Like and favorite flags are true only for exactly 1,
    // status is trimmed and parsed (" 2 " gives 2, "x" or null gives 1), and a blank visibility
    // becomes the PUBLIC code.
    return ShortVideoItem(
        id = videoId ?: "",
        bizId = id ?: 0L,
        pSign = pSign ?: "",
        appId = appId ?: "",
        coverUrl = cover.toAbsoluteUrl(),
        author = userInfo,
        title = title ?: "",
        durationSec = videoTime ?: 0L,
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
        videoUrl = videoUrl ?: "",
        dramaId = dramaId ?: 0L,
        dramaTitle = dramaTitle ?: "",
        episodeNo = episodeNo ?: 0
    )
}

fun DramaDto.toDramaInfo(): DramaCollection {
    return DramaCollection(
        collectionId = id?.toString() ?: "",
        title = title ?: "",
        coverUrl = cover.toAbsoluteUrl(),
        brief = description ?: "",
        authorUid = uid?.toString() ?: "",
        priceDiamond = totalPrice,
        createdAt = createdTime?.let { DateParser.parse(it)?.time } ?: System.currentTimeMillis(),
        remote = true,
        remoteEpisodeCount = episodeCount ?: 0,
        auditStatus = status
    )
}

fun InteractMsgDto.toInteractionMsg(): InteractionMsg {
    // A null server id becomes 0 here; the key below reads the receiver's id directly.
    val id = (id ?: 0L)
    val baseToUid = 0L
    return InteractionMsg(
        id = id,
        toUid = (uid ?: baseToUid).toString(),
        nickname = nickname ?: "",
        avatarUrl = avatar.toAbsoluteUrl(),
        content = content ?: "",
        createTime = createdTime.toMillisString(),
        msgType = type ?: 0,
        isRead = read?.trim() == "1",
        videoInfo = video?.toShortVideoItem(),
        commentInfo = comment?.toCommentItem(),
        // Server id when present, otherwise a key built from the message fields
        key = if ((this.id ?: 0L) > 0L) {
            "id:${this.id}"
        } else {
            val u = uid ?: baseToUid
            "${u}|${type ?: 0}|${createdTime ?: ""}|${content ?: ""}"
        }
    )
}

fun MoreActionDto.toMoreAction(): MoreAction {
    return MoreAction(
        id = id ?: "",
        name = name ?: "",
        iconUrl = iconUrl ?: icon,
        iconResName = null,
        dismissOnClick = when (val v = dismiss) {
            is Boolean -> v
            is Number -> v.toInt() != 0
            is String -> v == "1" || v == "true"
            else -> true
        }
    )
}
