/*
 * Gson model with three nullable strings that default to empty; packageInfo reads the JSON key
 * package_info.
 */
package app.model.wx

import com.google.gson.annotations.SerializedName

data class WxWithdrawModel(
    @SerializedName("appId")
    var appId: String? = "",
    @SerializedName("mchId")
    var mchId: String? = "",
    @SerializedName("package_info") var packageInfo: String? = "",
)
