/*
 * Gift buy or exchange request; both ids optional, number defaults to one.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

data class ReExchangeBeanOrBuy(
    val giftId: String? = null,
    val exchangeId: String? = null,
    val number: Int = 1
) : Serializable
