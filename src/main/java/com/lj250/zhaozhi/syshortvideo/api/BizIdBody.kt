package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/** 通用 ID 请求体 */
data class BizIdBody(val id: Long = 0L) : Serializable
