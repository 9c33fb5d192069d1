package com.lj250.zhaozhi.syshortvideo.ui

import kotlin.jvm.internal.Lambda

// Default key for grid items: no key.
object MineGridItemsNullKey : Lambda<Nothing?>(1), (Any?) -> Nothing? {
    /**
     * The argument is ignored, so every item gets the same null result.
     */
    override fun invoke(it: Any?): Nothing? = null
}
