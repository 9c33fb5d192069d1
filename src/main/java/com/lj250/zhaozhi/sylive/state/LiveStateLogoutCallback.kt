/*
 * Runs the optional successCallback on success and skips it when it is null; onFinish runs the
 * base logic, then calls HttpLoadingEvent.hide.
 */
package com.lj250.zhaozhi.sylive.state

import com.lj250.zhaozhi.sybase.http.HttpCallback
import loading.HttpLoadingEvent

class LiveStateLogoutCallback(
    private val successCallback: (() -> Unit)?,
) : HttpCallback<Any>() {
    override fun onSuccess(data: Any?, msg: String?, code: Int) {
        successCallback?.invoke()
    }

    override fun onFinish() {
        super.onFinish()
        HttpLoadingEvent.hide()
    }
}
