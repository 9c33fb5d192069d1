package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

/** 互动未读数：普通互动 [ordinaryNum]，访客 [visitorNum] */
data class InteractionUnread(
    val ordinaryNum: Long = 0L,
    val visitorNum: Long = 0L,
) : Serializable
