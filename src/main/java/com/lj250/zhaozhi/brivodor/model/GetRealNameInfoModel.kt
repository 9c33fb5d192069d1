/*
 * Real-name info mapped by Gson to its SerializedName keys. The fields are nullable, so callers
 * must handle null even though each starts empty.
 */
package com.lj250.zhaozhi.brivodor.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

data class GetRealNameInfoModel(
    @SerializedName("authTip")
    var authTip: String? = "",
    @SerializedName("avatar")
    var avatar: String? = "",
    @SerializedName("nickname")
    var nickname: String? = "",
    @SerializedName("uid")
    var uid: String? = "",
    @SerializedName("uid2")
    var uid2: String? = ""
) : BTBaseModel()
