/*
 * Serializable data class of seven nullable string fields, each mapped by Gson's SerializedName to
 * a JSON key equal to its property name and defaulting to an empty string.
 */
package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WxPayObj(
    @SerializedName("appId") var appId: String? = "",
    @SerializedName("nonceStr") var nonceStr: String? = "",
    @SerializedName("packageValue") var packageValue: String? = "",
    @SerializedName("partnerId") var partnerId: String? = "",
    @SerializedName("prepayId") var prepayId: String? = "",
    @SerializedName("sign") var sign: String? = "",
    @SerializedName("timeStamp") var timeStamp: String? = ""
) : Serializable
