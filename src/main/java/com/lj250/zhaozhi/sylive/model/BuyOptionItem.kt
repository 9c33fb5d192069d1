/*
 * Holds one purchase option read by Gson. All four fields are mutable, nullable strings that
 * default to empty.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BuyOptionItem(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("day")
    var day: String? = "",
    @SerializedName("coin")
    var coin: String? = "",
) : Serializable
