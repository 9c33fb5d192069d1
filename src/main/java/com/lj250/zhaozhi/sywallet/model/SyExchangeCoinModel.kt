/*
 * Mutable exchange option; money is text, and JSON key content fills remark.
 */
package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

class SyExchangeCoinModel : BTBaseModel() {
    var id: String? = null
    var name: String? = null
    var money: String? = null
    /**
     * Starts false until a caller sets it.
     */
    var selected: Boolean = false


    /**
     * 推广赚币t 的规则说明
     */
    @SerializedName("content")
    var remark: String = ""
}
