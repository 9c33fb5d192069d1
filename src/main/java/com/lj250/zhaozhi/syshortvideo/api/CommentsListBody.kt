package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/**
 * 评论列表查询参数：id 与页码，页码默认从1开始
 */
data class CommentsListBody(val id: Long = 0, val page: Int = 1): Serializable
