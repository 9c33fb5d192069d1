package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 删除评论、回复
 * json: { "id": 1, "videoIncId": 1 }
 * 说明 id 评论或回复的id
 * 说明 videoIncId 是视频id
 */
data class CommentDeleteBody(val id: Long = 0, @SerializedName("videoIncId")
val videoId: Long = 0): Serializable
