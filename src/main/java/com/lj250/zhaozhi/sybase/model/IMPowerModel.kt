/*
 * Serializable holder of the canSendRed and canSendGift integers, each defaulting to 0.
 */
package com.lj250.zhaozhi.sybase.model

import java.io.Serializable

data class IMPowerModel(
    var canSendRed:Int = 0,
    var canSendGift:Int = 0
):Serializable
