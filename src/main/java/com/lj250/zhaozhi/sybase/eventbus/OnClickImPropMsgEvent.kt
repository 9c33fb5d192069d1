/*
 * EventBus event holding a CustomPropMessage, for which ChatWithFragment opens
 * IMShowRedPackDialog.
 */
package com.lj250.zhaozhi.sybase.eventbus

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPropMessage

import java.io.Serializable

data class OnClickImPropMsgEvent(val msg: CustomPropMessage) : Serializable
