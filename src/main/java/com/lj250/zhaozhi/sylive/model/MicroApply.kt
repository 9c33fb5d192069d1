/*
 * A Java-serializable mic application record in which every field is a non-null string that
 * defaults to empty.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

class MicroApply(
        var uid: String = "",
        var nickname: String = "",
        var sex: String = "",
        var age: String = "",
        var liveUid: String = ""
):Serializable
