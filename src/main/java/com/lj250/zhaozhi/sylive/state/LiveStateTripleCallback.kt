/*
 * Forwards each of the three HttpCallback outcomes to its own optional lambda and skips any lambda
 * that is null. onError and onFinish call the base implementation first, so that handling always
 * comes before the caller's lambda.
 */
package com.lj250.zhaozhi.sylive.state

import com.lj250.zhaozhi.sybase.http.HttpCallback

class LiveStateTripleCallback(
    private val successCallback: (() -> Unit)?,
    private val errorCallback: (() -> Unit)?,
    private val finishCallback: (() -> Unit)?,
) : HttpCallback<Any>() {
    override fun onSuccess(data: Any?, msg: String?, code: Int) {
        successCallback?.invoke()
    }

    override fun onError(data: Any?, msg: String?, code: Int) {
        super.onError(data, msg, code)
        errorCallback?.invoke()
    }

    override fun onFinish() {
        super.onFinish()
        finishCallback?.invoke()
    }
}
