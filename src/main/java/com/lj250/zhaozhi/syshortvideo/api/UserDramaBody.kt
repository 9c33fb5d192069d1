/*
 * Serializable paging parameters for a target uid, starting at page 1 with 20 per page.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class UserDramaBody(
    val toUid: String = "",
    val page: Int = 1,
    val perPage: Int = 20,
) : Serializable
