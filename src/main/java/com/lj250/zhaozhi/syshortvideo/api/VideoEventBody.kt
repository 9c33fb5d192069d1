/*
 * Serializable parameters holding a page that starts at 1 and an optional type that is null by
 * default.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class VideoEventBody(
    val page: Int = 1,
    val type: Int? = null,
) : Serializable
