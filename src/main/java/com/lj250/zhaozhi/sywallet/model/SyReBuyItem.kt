package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

/**
 *   兑换道具具体购买时候的请求实体
 */
data class SyReBuyItem(
    val propId: String,
    val timeTypeId: String? = null,
    val type: String, //"type": ”0“ 表示购买时长，”1“ 表示购买次数
    @SerializedName("touid")
    val toUid: String? = null,
) : SyReBaseModel()
