/*
 * Serializable request holding one optional toUid, which stays null unless given.
 */
package com.lj250.zhaozhi.sybase.model

import java.io.Serializable

data class ReIMPower(
    val toUid:String? = null,
):Serializable
