/*
 * Maps an index to a key by applying key to items[index].
 */
package com.lj250.zhaozhi.syshortvideo.ui

class ItemsKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }

}
