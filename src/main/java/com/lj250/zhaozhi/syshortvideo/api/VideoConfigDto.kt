/*
 * Serializable holder mapped by Gson, whose four nullable fields all default to null.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because timeLimit is typed Any?, Gson fills it with whatever JSON type arrives, such as a Double
 * for a number.
 */
data class VideoConfigDto(
    @SerializedName("timeLimit")
    val timeLimit: Any? = null,
    @SerializedName("dramaCreatorPermission")
    val dramaCreatorPermission: Boolean? = null,
    @SerializedName("tips")
    val tips: String? = null,
    @SerializedName("url")
    val url: String? = null,
) : Serializable
