/*
 * Data class with a single string property that has a default value.
 */
package com.lj250.zhaozhi.syshortvideo.api

data class DramaListBody(
    val a: String = ""
)
