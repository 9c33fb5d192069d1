/*
 * User bean extended with the room's online count, kept as text, and its online users.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.zhaozhi.sybase.model.LiveTopUserBean
import com.lj250.zhaozhi.sybase.model.SyUserBean

class IMEnterRoom : SyUserBean() {
    /** 在线人数 */
    var onlineNum: String = ""

    /** 在线用户列表 */
    var onlineUser: List<LiveTopUserBean> = emptyList()
}
