/*
 * Holds the fields of a red-packet chat message: coin amount, claim status as one of the three
 * companion constants, sender, packet id and target user.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage

/**
 * 红包消息
 */
class PropMessage : CustomHelloMessage() {
    var coin: String = ""
    var redStatus = RED_PACK_AVAILABLE//0可领取 1已领取 2过期
    var redSendUser: String? = ""
    var redId: String? = ""
    var toUid: String? = ""
    companion object {
        const val RED_PACK_AVAILABLE = 0
        const val RED_PACK_OPENED = 1
        const val RED_PACK_EXPIRED = 2
    }
}
