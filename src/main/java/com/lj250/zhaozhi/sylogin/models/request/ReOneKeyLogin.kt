/*
 * Gson request body that sends phoneToken under the JSON key mobileToken.
 */
package com.lj250.zhaozhi.sylogin.models.request

import com.google.gson.annotations.SerializedName

data class ReOneKeyLogin(
    @SerializedName("mobileToken")
    val phoneToken: String,
): SyReBaseModel()
