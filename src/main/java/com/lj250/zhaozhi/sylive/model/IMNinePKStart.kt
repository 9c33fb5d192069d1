/*
 * Serializable payload with nullable red/blue coin, PK time, PK type and mic list fields.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

data class IMNinePKStart(
    val redCoin: String? = null,
    val blueCoin: String? = null,
    val pkTime:Int? = null,
    val pkType:String? = null,
    val micList:List<MicStatusBean>? = null
) : Serializable
