package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/** 标记一条互动消息已读 */
data class InteractionReadBody(val id: Long = 0L) : Serializable
