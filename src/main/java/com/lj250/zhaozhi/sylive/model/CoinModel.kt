/*
 * Holds coin and bean amounts as strings, plus an integer level that defaults to 1.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

class CoinModel : BTBaseModel() {
    @SerializedName("coin")
    var coin: String = ""
    @SerializedName("level")
    var level: Int = 1
    @SerializedName("bean")
    var bean: String = ""
}
