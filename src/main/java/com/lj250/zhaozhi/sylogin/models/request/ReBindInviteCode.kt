/*
 * Gson request body that sends value under the JSON key recommendCode.
 */
package com.lj250.zhaozhi.sylogin.models.request

import com.google.gson.annotations.SerializedName

data class ReBindInviteCode(
    @SerializedName("recommendCode")
    val value: String,
): SyReBaseModel()
