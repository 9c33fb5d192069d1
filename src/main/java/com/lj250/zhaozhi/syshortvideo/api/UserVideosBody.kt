/*
 * Serializable parameters that pair a target uid with a page number starting at 1.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class UserVideosBody(
    val toUid: String = "",
    val page: Int = 1,
) : Serializable
