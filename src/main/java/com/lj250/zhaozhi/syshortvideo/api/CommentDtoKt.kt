/*
 * Converts comment and reply DTOs from the API into the shared CommentItem model, replacing each
 * missing field with a default. A top-level comment maps its nested replies through the reply
 * mapper, so the result carries its replies as a list.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.zhaozhi.syshortvideo.model.CommentItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoUser

/**
 * A missing id becomes 0, giving id "0" and bizCommentId 0. canDelete is true only when the flag
 * is exactly 1, so null or 2 give false. Likes always start at 0 and not liked.
 */
internal fun CommentDto.toCommentItem(): CommentItem {
    return CommentItem(
        id = (id ?: 0L).toString(),
        bizCommentId = id ?: 0L,
        videoId = (videoId ?: 0L).toString(),
        user = ShortVideoUser(
            uid = (uid ?: 0L).toString(),
            nickname = nickname.orEmpty(),
            avatarUrl = avatar,
            garlandUrl = garland
        ),
        content = comment.orEmpty(),
        timeText = createdTime.orEmpty(),
        likeCount = 0L,
        isLiked = false,
        canDelete = (canDelete ?: 0) == 1,
        replyCount = (replyCount ?: 0).toLong(),
        replies = replies?.map { it.toCommentReplyItem() } ?: emptyList()
    )
}

/**
 * Replies leave likeCount, isLiked, replyCount and replies at CommentItem's defaults, so a reply
 * never carries nested replies.
 */
internal fun CommentReplyDto.toCommentReplyItem(): CommentItem {
    return CommentItem(
        id = (id ?: 0L).toString(),
        bizCommentId = id ?: 0L,
        videoId = (videoId ?: 0L).toString(),
        user = ShortVideoUser(
            uid = (uid ?: 0L).toString(),
            nickname = nickname.orEmpty(),
            avatarUrl = avatar,
            garlandUrl = garland
        ),
        content = comment.orEmpty(),
        timeText = createdTime.orEmpty(),
        canDelete = (canDelete ?: 0) == 1
    )
}
