/*
 * Gson request body that pairs a mobile number with a code, plus optional fields.
 */
package com.lj250.zhaozhi.sylogin.models.request

import com.google.gson.annotations.SerializedName

data class ReVerifyCode(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("openId")
    var openId: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("type")
    var type: String? = null
): SyReBaseModel()
