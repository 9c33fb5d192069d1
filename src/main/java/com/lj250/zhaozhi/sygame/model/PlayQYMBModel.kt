/*
 * Holds one gift entry that Gson parses from the JSON keys coin, id, name, number and thumb. The
 * result dialogs show its name and thumb.
 */
package com.lj250.zhaozhi.sygame.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

data class PlayQYMBModel(
    @SerializedName("coin")
    var coin: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("number")
    var number: String? = "",
    @SerializedName("thumb")
    var thumb: String? = "",
) : BTBaseModel()
