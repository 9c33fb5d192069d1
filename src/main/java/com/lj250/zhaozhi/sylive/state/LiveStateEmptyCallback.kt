/*
 * Its success handler discards the reply, while onError and onFinish keep HttpCallback's own
 * behavior.
 */
package com.lj250.zhaozhi.sylive.state

import com.lj250.zhaozhi.sybase.http.HttpCallback

/**
 * 不用处理回调的空对象
 */
class LiveStateEmptyCallback : HttpCallback<Any>() {
    override fun onSuccess(data: Any?, msg: String?, code: Int) {

    }
}
