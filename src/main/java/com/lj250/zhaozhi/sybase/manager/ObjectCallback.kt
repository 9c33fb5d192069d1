/*
 * A no-op HttpCallback for single-object results; onResult discards all input.
 */
package com.lj250.zhaozhi.sybase.manager

import com.lj250.zhaozhi.sybase.http.HttpCallback

class ObjectCallback internal constructor() : HttpCallback<Any?>() {
    override fun onResult(data: Any?, message: String?, code: Int) {}
}
