/*
 * Serializable holder for a single string field a, which is empty by default.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class VideoConfigBody(
    val a: String = "",
) : Serializable
