/*
 * Gives every item the same null content type, whatever the item is.
 */
package com.lj250.zhaozhi.syshortvideo.ui

internal fun nullContentType(@Suppress("UNUSED_PARAMETER") item: Any?): Nothing? = null
