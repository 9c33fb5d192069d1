package com.lj250.zhaozhi.syshortvideo.api

/** 业务异常，携带业务码与服务端消息 */
class ApiBizException(val code: Int, val serverMsg: String) : RuntimeException(serverMsg)
