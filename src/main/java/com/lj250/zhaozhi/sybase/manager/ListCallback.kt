/*
 * A no-op HttpCallback for list results; onResult ignores every argument.
 */
package com.lj250.zhaozhi.sybase.manager

import com.lj250.zhaozhi.sybase.http.HttpCallback

class ListCallback internal constructor() : HttpCallback<MutableList<*>>() {
    override fun onResult(list: MutableList<*>?, message: String?, code: Int) {}
}
