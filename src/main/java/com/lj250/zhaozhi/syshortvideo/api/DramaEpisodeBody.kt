package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/** 查询短剧分集请求 */
data class DramaEpisodeBody(
    val dramaId: Long = 0,
    val page: Int = 1,
) : Serializable
