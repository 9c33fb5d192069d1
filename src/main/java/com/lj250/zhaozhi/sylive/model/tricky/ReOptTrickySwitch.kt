/*
 * Holds a live id and an on/off status; the defaults give null and false.
 */
package com.lj250.zhaozhi.sylive.model.tricky

import java.io.Serializable

data class ReOptTrickySwitch(
    val liveUid: String? = null,
    val status: Boolean = false
) : Serializable
