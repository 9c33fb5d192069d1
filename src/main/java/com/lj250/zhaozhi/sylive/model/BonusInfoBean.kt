/*
 * Holds an optional time, count and end timestamp; each field may be null.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

data class BonusInfoBean(
    val time: Int?,
    val count: Int?,
    val endTime: Long?,
) : Serializable
