/*
 * Binds one item to a click callback, so a call with no arguments runs onItemClick on that item.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

internal class ItemClickAction(
    private val onItemClick: (ShortVideoItem) -> Unit,
    private val it: ShortVideoItem,
) : () -> Unit {
    override fun invoke() {
        onItemClick(it)
    }
}
