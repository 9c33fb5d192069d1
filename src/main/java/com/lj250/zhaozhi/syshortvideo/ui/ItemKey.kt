/*
 * Gives the item at index its list key through key.
 */
package com.lj250.zhaozhi.syshortvideo.ui

internal fun itemKey(key: (Any) -> Any, items: List<Any>, index: Int): Any = key(items[index])
