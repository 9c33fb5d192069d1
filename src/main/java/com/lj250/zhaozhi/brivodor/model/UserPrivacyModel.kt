/*
 * Serializable holder of three privacy status strings, where Gson fills notifyOnlineStatus from
 * the JSON key onlineStatus.
 */
package com.lj250.zhaozhi.brivodor.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPrivacyModel(
    // 守护不可见 0 - 关 1 - 开
    @SerializedName("guardStatus")
    var guardStatus: String? = null,
    // cp 不可见 0 - 关 1 - 开
    @SerializedName("loverStatus")
    var loverStatus: String? = null,
    // 在线状态
    @SerializedName("onlineStatus")
    var notifyOnlineStatus: String? = null
) : Serializable
