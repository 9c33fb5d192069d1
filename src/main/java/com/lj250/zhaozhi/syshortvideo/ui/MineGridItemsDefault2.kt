/*
 * Maps a grid index to a key by applying key to items[index].
 */
package com.lj250.zhaozhi.syshortvideo.ui

import kotlin.jvm.internal.Lambda

class MineGridItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any>(1), (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
