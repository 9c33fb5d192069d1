/*
 * Carries a live alert message text, empty unless one is given.
 */
package com.lj250.zhaozhi.sylive.eventbus

import java.io.Serializable

data class OnLiveAlertEvent(val liveAlertMsg: String = "") : Serializable {
}
