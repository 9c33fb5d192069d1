/*
 * A user home-page record that extends SyUserBean with coin, chat, follow and role fields, and
 * exposes boolean checks derived from them.
 */
package com.lj250.zhaozhi.sybase.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.syutil.AppConstants.OPTION_0
import com.lj250.bt.syutil.AppConstants.OPTION_1

data class UserHomePageBean(
    /**
     * 好友币
     */
    @SerializedName("friendCoin") var friendCoin: String = "",
    /**
     * 月好友币
     */
    @SerializedName("monthCoin") var monthCoin: String = "",
    /**
     * 是否显示聊天
     */
    @SerializedName("showChat") var showChat: Int = -1,
    /**
     * 是否是关注状态
     */
    @SerializedName("attention") var follow: Int = 0,

    ): SyUserBean() {

    /**
     * 是否禁言状态
     */
    @SerializedName("forbidSpeak") var forbidSpeak: String = OPTION_0

    /**
     * 是否是管理员
     */
    @SerializedName("isAdmin") var isAdmin: String = OPTION_0

    /**
     * Only the exact OPTION_1 value counts as admin, so the default OPTION_0 or any other string
     * gives false.
     */
    fun checkAdmin(): Boolean {
        return OPTION_1 == isAdmin
    }
    /**
     * isRoomKeeper 是否房间管理
     */
    @SerializedName("isRoomKeeper") var isRoomKeeper: String = OPTION_0

    /**
     * 是否是房间管理
     */
    fun checkRoomKeeper(): Boolean {
        return OPTION_1 == isRoomKeeper
    }

    /**
     * Filled from the "attention" key, so this is true only when the server sends exactly 1; the
     * default 0 gives false.
     */
    val followed: Boolean
        get() = follow == 1

    val hideBottom: Boolean
        get() {
            val isFriend = showChat == 1
            val isFrozen = liveUid.isNullOrEmpty()
            // Uses the inherited liveUid. True only when showChat is not 1 and liveUid is null or
            // empty, e.g. showChat -1 with liveUid "" gives true.
            return !isFriend && isFrozen
        }

}
