package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 评论信息，包含用户信息和回复列表
 */
 data class CommentDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("videoId") val videoId: Long? = null,
    @SerializedName("uid") val uid: Long? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("createdTime") val createdTime: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("replyCount") val replyCount: Int? = null, // 回复数
    @SerializedName("canDelete") val canDelete: Int? = null, // 是否允许删除
    @SerializedName("replies") val replies: List<CommentReplyDto>? = null,
    @SerializedName("garland") val garland: String? = null //花环
): Serializable
