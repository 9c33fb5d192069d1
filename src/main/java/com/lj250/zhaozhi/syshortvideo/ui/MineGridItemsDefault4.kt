/*
 * Maps a grid index to a content type by passing items[index] to contentType.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import kotlin.jvm.internal.Lambda

class MineGridItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
