package com.lj250.zhaozhi.sylive.util

/**
 * Sends the room's "left / came back" chat line (IMBizUtil.sendResumeChat in the room).
 */
fun interface ChatSender {
    fun send(text: String?, isLeave: Boolean, callback: SendCallback)
}

/** How a ChatSender's message went. */
interface SendCallback {
    fun onSuccess()

    fun onError(code: Int, msg: String?)
}

/** A ChatSender over the room's IM group. */
fun IMBizUtil.asChatSender() = ChatSender { text, isLeave, callback ->
    sendResumeChat(text, !isLeave, object : LiveCallback {
        override fun onError(errorCode: Int, errorMsg: String?) = callback.onError(errorCode, errorMsg)

        override fun onComplete() = callback.onSuccess()
    })
}
