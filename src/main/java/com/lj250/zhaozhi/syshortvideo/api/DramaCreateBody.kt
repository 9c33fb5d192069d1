/*
 * Request body for creating a drama; title, cover and description all default to empty strings.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class DramaCreateBody(
    val title: String = "",
    val cover: String = "",
    val description: String = "",
) : Serializable
