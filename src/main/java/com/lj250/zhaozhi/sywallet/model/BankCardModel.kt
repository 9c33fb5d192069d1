/*
 * Holds one bank card record read from JSON by Gson; its string form is just the card number.
 */
package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName

data class BankCardModel(
    @SerializedName("cardNumber")
    var cardNumber: String? = "",//银行卡号
    @SerializedName("id")
    var id: Long? = 0,
    @SerializedName("status")
    var status: Int? = 0,
) : BaseBankCardModel() {
    override fun toString(): String {
        // A null card number prints as empty text rather than the word null.
        return cardNumber ?: ""
    }
}
