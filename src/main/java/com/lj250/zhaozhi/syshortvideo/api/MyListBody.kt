/*
 * Serializable paging request body; defaults are page 1 and pageSize 20.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class MyListBody(
    val page: Int = 1,
    val pageSize: Int = 20,
) : Serializable
