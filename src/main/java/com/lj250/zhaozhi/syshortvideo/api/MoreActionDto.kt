/*
 * Gson request/response object for a "more action" entry; every field is nullable and defaults to
 * null, so missing JSON keys stay null.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * dismiss is typed Any?, so Gson fills it with whatever JSON shape arrives.
 */
data class MoreActionDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("dismiss") val dismiss: Any? = null,
) : Serializable
