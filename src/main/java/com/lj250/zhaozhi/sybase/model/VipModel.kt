/*
 * A VIP plan item read by Gson, plus a local selection flag.
 */
package com.lj250.zhaozhi.sybase.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

class VipModel: BTBaseModel() {

    var id: String = ""
    /**
     * Gson fills this from either the "endTime" or the "length" key.
     */
    @SerializedName(alternate = ["length"], value = "endTime")
    var endTime: String = ""
    var price: String = ""
    var name: String = ""

    /**
     * 是否被选择
     */
    var selected: Boolean = false
}
