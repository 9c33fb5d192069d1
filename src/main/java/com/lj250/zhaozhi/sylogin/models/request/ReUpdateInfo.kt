/*
 * Gson request body that sends sex, and sends nickName under the key nickname.
 */
package com.lj250.zhaozhi.sylogin.models.request

import com.google.gson.annotations.SerializedName

data class ReUpdateInfo(
    @SerializedName("sex")
    val sex: String,
    @SerializedName("nickname")
    val nickName: String
): SyReBaseModel()
