/*
 * Request body for binding an account; Gson sends aliAccount under the JSON key account and the
 * other two under their own names.
 */
package com.lj250.zhaozhi.brivodor.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReBindAliWx(
    @SerializedName("account")
    val aliAccount: String? = null,
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("openId")
    val openId: String? = null,
) : SyReBaseModel()
