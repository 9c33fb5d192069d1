/*
 * Lucky-gift message whose fields Gson maps by name, mostly as strings; toGiftModel copies them
 * into a new LiveGiftModel, parsing the multiple and the sound flag on the way.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IMSendLuckyGiftModel(
    @SerializedName("gaveUid")
    var gaveUid: String = "0",
    @SerializedName("getMultiple")
    var getMultiple: String = "0",
    @SerializedName("luckyGiftAmount")
    var luckyGiftAmount: String = "0",
    @SerializedName("luckyGiftId")
    var luckyGiftId: String = "0",
    @SerializedName("luckyGiftName")
    var luckyGiftName: String = "",
    @SerializedName("luckyGiftThumb")
    var luckyGiftThumb: String = "",
    @SerializedName("multiple")
    var multiple: String = "1",
    @SerializedName("sendAvatar")
    var sendAvatar: String = "",
    @SerializedName("sendNickname")
    var sendNickname: String = "",
    @SerializedName("sendUid")
    var sendUid: String = "0",
    @SerializedName("bigRewardSound")
    var bigRewardSound: Int,
    @SerializedName("gaveNickname")
    var givenNickname: String?,
) :Serializable{
    fun toGiftModel(): LiveGiftModel {
        val giftModel = LiveGiftModel()
        // Non-numeric or empty text falls back to 1: "3" gives 3, "x" gives 1.
        giftModel.multipleTimes = multiple.toIntOrNull() ?: 1
        // Stored as raw text, not parsed like multiple above.
        giftModel.comboTips = getMultiple
        giftModel.giftIcon = luckyGiftThumb
        giftModel.giftName = luckyGiftName
        giftModel.id = luckyGiftId
        giftModel.sendUid = sendUid
        giftModel.sendAvatar = sendAvatar
        giftModel.sendNickname = sendNickname
        giftModel.givenUid = gaveUid
        // Only the exact value 1 turns the sound on; 0 or 2 both give false.
        giftModel.bigRewardSound = bigRewardSound == 1
        // A null nickname is stored as an empty string.
        giftModel.givenNickname = givenNickname ?: ""
        return giftModel
    }
}
