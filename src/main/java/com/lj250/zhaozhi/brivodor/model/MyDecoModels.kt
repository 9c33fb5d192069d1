/*
 * Owned decoration entry built on ShopDecoModel, where status "1" marks it in use.
 */
package com.lj250.zhaozhi.brivodor.model

import com.google.gson.annotations.SerializedName

class MyDecoModels : ShopDecoModel() {

    @SerializedName("endTime")
    var endDate: String? = null
    @SerializedName("from")
    var from: String? = null
    @SerializedName("propId")
    var propId: String? = null
    @SerializedName("status")
    var status: String? = null

    var type: String? = null

    fun inUse(): Boolean {
        return status == "1"
    }

    /**
     * Gives the toggled status: "1" yields "0", and anything else, null included, yields "1".
     */
    fun reverseStatus(): String {
        return if (status == "1") "0" else "1"
    }
}
