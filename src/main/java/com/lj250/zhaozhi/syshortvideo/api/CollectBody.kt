/*
 * Serializable pair of an id and a collected flag.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/**
 * Omitted arguments default to id 0 and collected 1.
 */
data class CollectBody(
    val id: Long = 0L,
    val collected: Int = 1,
) : Serializable
