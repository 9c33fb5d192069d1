package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/** 合集分页请求 */
data class DramaListPageBody(
    val page: Int = 1,
    val pageSize: Int = 20,
) : Serializable
