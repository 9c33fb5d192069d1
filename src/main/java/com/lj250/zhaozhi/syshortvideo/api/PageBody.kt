/*
 * Serializable request body holding only a page number, defaulting to 1.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class PageBody(val page: Int = 1) : Serializable
