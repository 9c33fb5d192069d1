package com.lj250.zhaozhi.syshortvideo.api

/** 未登录，需拉起登录 */
class ApiNeedLoginException(message: String? = null) : RuntimeException(message)
