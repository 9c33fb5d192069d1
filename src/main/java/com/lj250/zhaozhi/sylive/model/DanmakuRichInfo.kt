/*
 * Carries extra display data for a danmaku message; the property names differ from the JSON keys,
 * for example title is read from nickname.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 弹幕额外消息
 */
open class DanmakuRichInfo : Serializable {
    @SerializedName("nickname")
    var title: String = ""

    @SerializedName("levelColor")
    var titleColor: String = ""


    @SerializedName("contentChat")
    var content: String = ""
}
