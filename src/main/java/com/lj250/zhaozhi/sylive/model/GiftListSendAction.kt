package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

// 礼物面板 发送礼物 的数据包装类
data class GiftListSendAction(
    val gift: LiveGiftModel,
    val multiple: Int = 1,
    val isLuckyCombo: Boolean = false,
) : Serializable
