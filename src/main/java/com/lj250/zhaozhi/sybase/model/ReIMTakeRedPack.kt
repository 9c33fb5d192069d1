/*
 * Serializable data class carrying a single nullable redId, which is null by default.
 */
package com.lj250.zhaozhi.sybase.model

import java.io.Serializable

data class ReIMTakeRedPack(
    val redId: String? = null,
) : Serializable
