/*
 * Member income request; Gson writes the target uid as touid, and by default it leaves out the
 * start and end times when they are null.
 */
package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReMemberIncome(
    @SerializedName("touid")
    var toUid: String,
    @SerializedName("startTime")
    var startTime: String? = null,
    @SerializedName("endTime")
    var endTime: String? = null
) : SyReBaseModel()
