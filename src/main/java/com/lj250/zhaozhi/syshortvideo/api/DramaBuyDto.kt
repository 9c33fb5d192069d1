package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** 购买短剧返回 */
data class DramaBuyDto(
    @SerializedName("orderNo") val orderNo: String? = null,
    @SerializedName("dramaId") val dramaId: Long? = null,
    @SerializedName("payAmount") val payAmount: Long? = null,
    @SerializedName("authorAmount") val authorAmount: Long? = null,
    @SerializedName("platformAmount") val platformAmount: Long? = null,
    /** 是否已解锁 */
    @SerializedName("unlocked") val unlocked: Boolean? = null,
) : Serializable
