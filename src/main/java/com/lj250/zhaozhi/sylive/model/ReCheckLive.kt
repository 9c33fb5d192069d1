/*
 * Request that asks whether a user is in a room, identified by liveUid.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

/********************************房间相关*********************************/

/**
 * 查询是否在房间
 */
data class ReCheckLive(
    val liveUid: String?
) : SyReBaseModel() {
    /**
     * Stays null unless a caller sets it.
     */
    var isBack: Int? = null
}
