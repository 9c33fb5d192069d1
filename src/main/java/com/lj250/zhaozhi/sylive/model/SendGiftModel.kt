/*
 * Gift-sending result with sender uid, coin text and a required numeric level.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

data class SendGiftModel(
    @SerializedName("uid") var uid: String? = null,
    @SerializedName(value = "coin") var coin: String = "",
    @SerializedName(value = "level") var level: Number
): BTBaseModel()
