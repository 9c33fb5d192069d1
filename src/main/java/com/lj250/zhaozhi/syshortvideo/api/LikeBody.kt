/*
 * Serializable value pairing a Long id with an Int liked flag.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/**
 * Omitted arguments default to id 0 and liked 1.
 */
data class LikeBody(
    val id: Long = 0L,
    val liked: Int = 1,
) : Serializable
