/*
 * Serializable body pairing an id with a visibility string, defaulting to "public".
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class SetVisibleBody(
    val id: Long = 0,
    val visible: String = "public",     // 默认公开
) : Serializable
