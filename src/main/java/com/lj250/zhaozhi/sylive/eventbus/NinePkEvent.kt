/*
 * Carries the red and blue side PK coin values as nullable strings.
 */
package com.lj250.zhaozhi.sylive.eventbus

import java.io.Serializable

sealed class NinePkEvent : Serializable {

    data class UpdatePkCoinEvent(val redCoin: String?, val blueCoin: String?) : NinePkEvent()
}
