package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/** 可见性检查请求体 */
data class CheckVisibleBody(val id: Long = 0L) : Serializable
