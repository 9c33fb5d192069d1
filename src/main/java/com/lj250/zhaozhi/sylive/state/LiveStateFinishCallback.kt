/*
 * Ignores the reply data and runs finishCallback in onFinish, after HttpCallback's own onFinish
 * logic has run.
 */
package com.lj250.zhaozhi.sylive.state

import com.lj250.zhaozhi.sybase.http.HttpCallback

/**
 * 只关注结束事件的回调
 */
class LiveStateFinishCallback(
    private val finishCallback: () -> Unit,
) : HttpCallback<Any>() {
    override fun onSuccess(data: Any?, msg: String?, code: Int) {

    }

    override fun onFinish() {
        super.onFinish()
        finishCallback.invoke()
    }

}
