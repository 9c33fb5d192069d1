package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 回复数据，包含用户信息
 */
 data class CommentReplyDto (
    @SerializedName("id") val id: Long? = null,
    @SerializedName("videoId") val videoId: Long? = null,
    @SerializedName("uid") val uid: Long? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("createdTime") val createdTime: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("canDelete") val canDelete: Int? = null, // 是否允许删除
    @SerializedName("garland") val garland: String? = null //花环
): Serializable
