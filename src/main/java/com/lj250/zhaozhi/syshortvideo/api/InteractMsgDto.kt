package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** 互动消息：read 为 "0"/"1"，video 与 comment 可缺 */
data class InteractMsgDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("uid") val uid: Long? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("createdTime") val createdTime: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("read") val read: String? = null,
    @SerializedName("video") val video: ShortVideoDto? = null,
    @SerializedName("comment") val comment: CommentDto? = null,
) : Serializable
