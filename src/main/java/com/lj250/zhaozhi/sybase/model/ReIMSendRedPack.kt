/*
 * Serializable request with toUid and amount; both must be passed but may be null.
 */
package com.lj250.zhaozhi.sybase.model

import java.io.Serializable

data class ReIMSendRedPack(
    val toUid:String?,
    val amount:String?,
):Serializable
