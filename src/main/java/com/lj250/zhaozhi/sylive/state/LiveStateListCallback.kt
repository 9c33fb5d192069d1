/*
 * HttpCallback for list replies whose success handler discards the list; error and finish handling
 * stay with the base class.
 */
package com.lj250.zhaozhi.sylive.state

import com.lj250.zhaozhi.sybase.http.HttpCallback

/**
 * 列表回调的空对象
 */
class LiveStateListCallback : HttpCallback<List<*>>() {
    override fun onSuccess(data: List<*>?, msg: String?, code: Int) {

    }
}
