/*
 * Serializable holder for a string field a and an optional drama id, which is null by default.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class UploadSignBody(
    val a: String = "",
    val dramaId: Long? = null,
) : Serializable
