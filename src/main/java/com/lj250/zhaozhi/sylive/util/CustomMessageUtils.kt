package com.lj250.zhaozhi.sylive.util

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.qcloud.tuikit.tuichat.bean.message.PropMessage
import java.nio.charset.StandardCharsets

/** The one-line text of a custom IM message (a red packet or a gift) for the conversation list. */
object CustomMessageUtils {
    private const val RED_PACK = "redBag_message"
    private const val GIFT = "gift_message"

    @JvmStatic
    fun getCustomMessageText(elem: V2TIMCustomElem?): String {
        val data = elem?.data ?: return ""
        val message = Gson().fromJson(String(data, StandardCharsets.UTF_8), PropMessage::class.java) ?: return ""
        return when (message.businessID) {
            RED_PACK -> "[红包]" + message.text.orEmpty()
            GIFT -> "[礼物]" + message.text.orEmpty()
            else -> message.text ?: "[自定义消息]"
        }
    }
}
