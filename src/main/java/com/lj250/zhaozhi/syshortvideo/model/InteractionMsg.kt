package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

/**
 * 一条互动消息（点赞、评论、收藏、访客）。[key] 用于列表去重。
 */
data class InteractionMsg(
    val id: Long,
    val toUid: String,
    val nickname: String,
    val avatarUrl: String,
    val content: String,
    val createTime: String,
    val msgType: Int,
    val isRead: Boolean,
    val videoInfo: ShortVideoItem? = null,
    val commentInfo: CommentItem? = null,
    val key: String,
) : Serializable
