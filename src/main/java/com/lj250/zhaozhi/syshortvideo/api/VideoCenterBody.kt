/*
 * Serializable paging parameters that default to page 1, a page size of 20 and type 1.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class VideoCenterBody(
    val page: Int = 1,
    val pageSize: Int = 20,
    val type: Int = 1,
) : Serializable
