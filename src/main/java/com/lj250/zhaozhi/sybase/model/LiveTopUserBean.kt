/*
 * Open SyUserBean subclass adding nullable time, reward, month and day strings and a non-null
 * coin.
 */
package com.lj250.zhaozhi.sybase.model

import com.google.gson.annotations.SerializedName

open class LiveTopUserBean : SyUserBean() {
    var time: String? = null
    var reward: String? = null
    var month: String? = null
    var day: String? = null

    @SerializedName("coin")
    var coin: String = ""
}
