package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/** 购买短剧请求 */
data class DramaBuyBody(
    val dramaId: Long = 0,
) : Serializable
