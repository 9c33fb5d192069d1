package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

/** 互动消息一页 */
data class InteractMsgPage(
    val list: List<InteractionMsg>,
    val hasMore: Boolean = false,
) : Serializable
