/*
 * Invite list query; Gson writes queryType under the JSON key "type".
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReInviteList(
    @SerializedName("type")
    val queryType: String = ""             //查询类型
) : SyReBaseModel()
