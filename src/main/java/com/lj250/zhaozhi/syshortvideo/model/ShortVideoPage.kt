/*
 * Holds one page of short video items; hasMore defaults to false, meaning no further page.
 */
package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

data class ShortVideoPage(
    val list: List<ShortVideoItem>,
    val hasMore: Boolean = false,
) : Serializable
