/*
 * Serializable holder for a single rhythm status integer.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

data class RhythmStatusInfo(
    val rhythmStatus:Int,
): Serializable
