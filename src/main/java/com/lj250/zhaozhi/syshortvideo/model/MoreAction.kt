/*
 * Describes one named action, with an optional icon given by URL or resource name.
 */
package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

data class MoreAction(
    val id: String,
    val name: String,
    val iconUrl: String? = null,
    val iconResName: String? = null,
    val dismissOnClick: Boolean = true,
) : Serializable
