/*
 * Wraps a single nullable live id, which is null when built with no arguments.
 */
package com.lj250.zhaozhi.sylive.model.tricky

import java.io.Serializable

data class ReQueryInLive(
    val liveUid: String? = null
) : Serializable
