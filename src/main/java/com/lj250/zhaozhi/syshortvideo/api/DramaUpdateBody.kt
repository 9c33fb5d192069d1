package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/** 编辑短剧合集请求 */
data class DramaUpdateBody(
    val id: Long = 0,
    val title: String = "",
    val cover: String = "",
    val description: String = "",
) : Serializable
