/*
 * Gson fills giftData from the JSON key giftInfo and sendInfo from sendInfo; missing values fall
 * back to defaults.
 */
package com.lj250.zhaozhi.syfest.fragment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QXLanternModel(
    @SerializedName("giftInfo")
    var giftData: List<GiftData> = listOf(),
    @SerializedName("sendInfo")
    var sendInfo: GiftDataInfo? = null,
    var id: String? = ""
) : Serializable
