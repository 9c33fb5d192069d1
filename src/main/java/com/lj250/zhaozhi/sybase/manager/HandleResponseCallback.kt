/*
 * Adapts an HttpResultMapper.ResultHandler to an HttpCallback. Success and redirect results reach
 * callback.onResult with the message and code fixed at construction. Errors reach callback.onError
 * with the stored payload and show a short toast. getCode branches on whether the repository view
 * yields a context: without one it posts CheckTokenEvent(false) and sets the handled flag, and
 * with one it opens home search.
 */
package com.lj250.zhaozhi.sybase.manager

import event.CheckTokenEvent
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.http.HttpResultMapper
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * handled is a Ref shared with the creator, so setting its element here stays visible to that
 * creator after this handler returns.
 */
class HandleResponseCallback(
    private val callback: HttpCallback<Any?>, private val message: String,
    private val code: Int, private val repository: ApiRequestRepository,
    private val handled: Ref.BooleanRef, private val payload: Any?
) : HttpResultMapper.ResultHandler<Any, Unit> {
    override fun onSuccess(data: Any) {
        deliverResult(data)
    }

    override fun getCode() {
        ensureContext()
    }

    override fun onRedirect(data: Any?) {
        deliverSuccess(data)
    }

    override fun onError(errorMessage: String?, errorCode: Int) {
         deliverFailure(errorMessage, errorCode)
    }

    override fun onAppError() {
        onDone()
    }

    private fun deliverFailure(errorMessage: String?, errorCode: Int) {
        callback.onError(payload, message, code)
        ToastUtils.showShortFormattedMessage(AppConf.rootApp, message)
    }

    private fun onDone() {

    }

    private fun deliverSuccess(data: Any?) {
        callback.onResult(data, message, code)
    }

    private fun ensureContext() {
        val context = repository.view.asContext()
        if (context == null){
            // No context available: notify listeners and mark the response as handled
            EventBus.getDefault().post(CheckTokenEvent(false))
            handled.element = true
        }else{
            RouteUtils.openHomeSearch(context as android.app.Activity)
        }
    }

    private fun deliverResult(data: Any?) {
        callback.onResult(data, message, code)
    }
}
