/*
 * Serializable event value carrying an optional uid, a volume and a pusher flag defaulting to
 * false.
 */
package com.lj250.zhaozhi.sylive.eventbus

import java.io.Serializable

data class OnVolChangeEvent(val uid: String?, val volume: Int, val fromPusher: Boolean = false) : Serializable {
}
