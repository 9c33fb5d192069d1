/*
 * Serializable request body carrying a nullable buyId under the JSON key buyId.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReBuyLiveTime(
    @SerializedName("buyId")
    val buyId: String?
) : Serializable
