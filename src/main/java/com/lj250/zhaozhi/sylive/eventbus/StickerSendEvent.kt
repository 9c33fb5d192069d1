/*
 * Serializable event value carrying only the URL of the sticker to send.
 */
package com.lj250.zhaozhi.sylive.eventbus

import java.io.Serializable

data class StickerSendEvent(val stickerUrl: String) : Serializable
