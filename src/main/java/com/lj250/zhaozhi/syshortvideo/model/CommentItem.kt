/*
 * Holds one comment on a video, with its author, like state and nested replies.
 */
package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

/**
 * Java serialization of an instance also needs ShortVideoUser to be Serializable.
 */
data class CommentItem(
    val id: String,
    val bizCommentId: Long = 0,
    val videoId: String,
    val user: ShortVideoUser,
    val content: String,
    val timeText: String = "",
    val likeCount: Long = 0,
    val isLiked: Boolean = false,
    val canDelete: Boolean = false,
    val replyCount: Long = 0,
    val replies: List<CommentItem> = emptyList(),
) : Serializable
