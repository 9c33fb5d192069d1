/*
 * Serializable record of a user who declined going on mic; a non-empty acceptUid means someone
 * accepted the invite instead.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

class MicroRefuse(
    // 拒绝上麦的人的id
    var uid: String = "",
    // 拒绝上麦的人的昵称
    var nickname: String = "",
    // 拒绝上麦的人的性别
    var sex: String = "",
    // 拒绝上麦的人的年龄
    var age: String = "",
    // 同意邀请上麦的人的id(不为空说明有人同意了)
    var acceptUid: String = "",
) : Serializable
