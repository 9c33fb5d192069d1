/*
 * Serializable request body carrying a numeric id and a reason text.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class AdminDelBody(val id: Long = 0L, val reason: String = ""): Serializable
