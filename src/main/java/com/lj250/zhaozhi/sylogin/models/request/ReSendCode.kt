/*
 * Gson request body that carries a mobile number plus the base fields.
 */
package com.lj250.zhaozhi.sylogin.models.request

import com.google.gson.annotations.SerializedName

data class ReSendCode(
    @SerializedName("mobile")
    val mobile: String,
    ): SyReBaseModel()
