/*
 * Holds a short video author; both avatar fields default to empty strings, while garlandUrl
 * defaults to null.
 */
package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

data class ShortVideoUser(
    val uid: String,
    val nickname: String,
    val avatarUrl: String? = "",
    val avatarText: String? = "",
    val garlandUrl: String? = null,
) : Serializable
