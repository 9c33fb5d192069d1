package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/**
 * 评论内容(body json:{ "id": 1234567, "comment": "enen", "parentId": 1234 })
 * parentId 回复评论的父级的id
 */
 data class CommentAddBody(val id: Long = 0, val comment: String = "", val parentId: Long? = null): Serializable
