/*
 * Serializable complaint category read by Gson from id and name, plus a local selection flag.
 */
package com.lj250.zhaozhi.syhome.fragment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ComplaintType(
    @SerializedName("id")
    val typeId: String,
    @SerializedName("name")
    val title: String,
    var selected: Boolean = false
) : Serializable
