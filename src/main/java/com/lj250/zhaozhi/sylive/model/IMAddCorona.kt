/*
 * Gson-mapped payload of two avatar and nickname pairs plus an swf string; every field starts
 * empty but may hold null.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IMAddCorona(
    @SerializedName("avatar")
    var avatar: String? = "",
    @SerializedName("nickname")
    var nickname: String? = "",
    @SerializedName("sendUserAvatar")
    var sendUserAvatar: String? = "",
    @SerializedName("sendUserNickName")
    var sendUserNickName: String? = "",
    @SerializedName("swf")
    var swf: String? = "",
) : Serializable
