package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/** 仅含短剧 id 的请求 */
data class DramaIdBody(
    val id: Long = 0,
) : Serializable
