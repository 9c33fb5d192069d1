/*
 * EventBus event holding a PropMessage that ChatWithFragment may send into its chat.
 */
package com.lj250.zhaozhi.sybase.eventbus

import com.tencent.qcloud.tuikit.tuichat.bean.message.PropMessage

import java.io.Serializable

data class OnSendRedPackEvent(val msg: PropMessage) : Serializable
