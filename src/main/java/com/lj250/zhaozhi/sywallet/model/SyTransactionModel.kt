/*
 * One wallet transaction record filled from JSON, with Gson mapping keys such as remark and amount
 * onto descriptive names; every value stays a string.
 */
package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SyTransactionModel: Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("remark")
    var transactionName: String? = null

    @SerializedName("createTime")
    var transactionTime: String? = null

    @SerializedName("amount")
    var transactionValue: String? = null

    @SerializedName("wxCash")
    var wxCash: String? = null

    @SerializedName("url")
    var url: String = ""

    val showWxWithdrawBtn: Boolean
        get() {
            // A missing wxCash counts as "0"; only text that parses to exactly 1 shows the button,
            // so "2" or "yes" give false.
            return (wxCash ?: "0").toIntOrNull() == 1
        }
}
