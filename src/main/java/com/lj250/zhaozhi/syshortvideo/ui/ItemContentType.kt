/*
 * Gives the item at index its content type through contentType.
 */
package com.lj250.zhaozhi.syshortvideo.ui

internal fun itemContentType(
    contentType: (Any) -> Any?,
    items: List<Any>,
    index: Int,
): Any? = contentType(items[index])
