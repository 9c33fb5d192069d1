package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** 互动未读数：普通互动与访客 */
data class InteractionUnreadDto(
    @SerializedName("ordinaryNum") val ordinaryNum: Long? = null,
    @SerializedName("visitorNum") val visitorNum: Long? = null,
) : Serializable
