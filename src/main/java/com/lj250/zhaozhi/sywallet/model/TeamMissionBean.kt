package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 团队任务数据
data class TeamMissionBean(
    @SerializedName("targetTitle") val targetTitle: String? = null,
    @SerializedName("nowTitle") val nowTitle: String? = null,
    @SerializedName("targetValue") var targetValue: Number? = null,
    @SerializedName("nowValue") var nowValue: Number? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("icon") val img: String? = null
) : Serializable
