/*
 * Runs successCallback on a successful reply; in onFinish, after the base handling, it sets the
 * shared LiveState's loadingState to false.
 */
package com.lj250.zhaozhi.sylive.state

import com.lj250.zhaozhi.sybase.http.HttpCallback

class LiveStateLeaveCallback(
    private val successCallback: () -> Unit,
    private val state: LiveState,
) : HttpCallback<Any>() {
    override fun onSuccess(data: Any?, msg: String?, code: Int) {
        successCallback.invoke()
    }

    override fun onFinish() {
        super.onFinish()
        state.loadingState.setValue(false)
    }

}
