/*
 * Serializable data class whose id, name and thumb default to empty strings; isSelected has no
 * annotation, uses its own key and defaults to false.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveBgModel(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("thumb")
    var thumb:String? = "",
    var isSelected: Boolean = false
):Serializable
