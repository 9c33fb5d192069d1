/*
 * Request to enter a room; password defaults to null, pushUser to zero.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

data class ReEnterRoom(
    val liveUid: String?,
    val password: String? = null,    //房间密码
    val pushUser: Int? = 0
) : Serializable
