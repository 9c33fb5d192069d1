/*
 * Names the invited uid and a mode that Gson writes under the key "type".
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class RePKInvite(
    val invitedUid: String,
    @SerializedName("type")
    val pkMode: String
) : SyReBaseModel()
