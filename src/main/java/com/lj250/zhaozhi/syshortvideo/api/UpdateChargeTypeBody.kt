package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.syshortvideo.model.ChargeType

import java.io.Serializable

/**
 * 修改短剧集扣费类型 body
 */
data class UpdateChargeTypeBody(
    @SerializedName("episodeId")
    val episodeId: Long? = null,
    val chargeType: Int = ChargeType.FREE.code
) : Serializable
