/*
 * Team summary of a monthly amount plus a mission list, each null when its key is absent.
 */
package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TeamBriefBean(
    @SerializedName("monthAmount")
    val monthAmount: String? = null,

    @SerializedName("taskList")
    val taskList: List<TeamMissionBean>? = null
) : Serializable
