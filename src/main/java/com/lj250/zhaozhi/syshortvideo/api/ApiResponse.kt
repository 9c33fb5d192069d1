package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/**
 * 后端统一响应封装结构 DTO
 */
data class ApiResponse<T>(
    /** 业务响应码 */
    val code: Long = 0L,
    /** 前端提示信息 */
    val msg: String = "",
    /** 响应数据，可能为空 */
    val data: T? = null
) : Serializable
