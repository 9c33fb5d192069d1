package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *   红包雨弹框数据实体
 */
data class RedRainBean(
        @SerializedName("activeEndTime")
        var activeEndTime: Int? = 0,//活动结束时间 秒
        @SerializedName("activeTime")
        var activeTime: Int? = 0,//活动开始时间 秒
        @SerializedName("prizeNumber")
        var prizeNumber: Int? = 0,//红包个数
) : Serializable
