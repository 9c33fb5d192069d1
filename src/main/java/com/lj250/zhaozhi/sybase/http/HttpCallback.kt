package com.lj250.zhaozhi.sybase.http

import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.utils.AppConf
import event.CheckTokenEvent
import org.greenrobot.eventbus.EventBus

/**
 * A request's listener. ApiRequestRepository.handleResponse hands it each reply (receive), and
 * HttpResultMapper decides by the reply's code which of the ResultHandler methods runs.
 *
 * The screens override the delivery under several names. A success enters at onResult and is
 * passed on to onSuccess, onResponse and onUploaded in turn; a failure enters at onError and is
 * passed on to onFailure and onFail. Every reply ends with onComplete, then onFinish.
 */
open class HttpCallback<T> : HttpResultMapper.ResultHandler<T, Any?> {

    /** The reply being handled. */
    private var data: T? = null
    private var message: String? = null
    private var code = 0

    fun receive(data: T?, message: String?, code: Int) {
        this.data = data
        this.message = message
        this.code = code
    }

    open fun onRequestStart() {}

    open fun onResult(data: T?, message: String?, code: Int) = onSuccess(data, message, code)

    open fun onSuccess(data: T?, message: String?, code: Int) = onResponse(data, message, code)

    open fun onResponse(data: T?, message: String?, code: Int) = onUploaded(data, message, code)

    open fun onUploaded(data: T?, message: String?, code: Int) {}

    open fun onError(data: T?, message: String?, code: Int) = onFailure(data, message, code)

    open fun onFailure(data: T?, message: String?, code: Int) = onFail(data, message, code)

    open fun onFail(data: T?, message: String?, code: Int) {}

    open fun onComplete() = onFinish()

    open fun onFinish() {}

    // HttpResultMapper's decisions

    /** 200, and the codes that carry a result on (307, 308, 310). */
    override fun onSuccess(data: T): Any? = onResult(data, message, code)

    /** 306: the user has to bind a phone; the screen reads the code from the result. */
    override fun onRedirect(data: T?): Any? = onBindingPhone()

    override fun onError(message: String?, code: Int): Any? {
        onHandleToast(message.orEmpty())
        return onError(code, data, message.orEmpty())
    }

    /** 9100: the reply could not be read. */
    override fun onAppError(): Any? = onError(code, data, message.orEmpty())

    /** 508: the login token is no longer valid. */
    override fun getCode(): Any? = onCheckUser()

    open fun onBindingPhone() = onResult(data, message, code)

    open fun onCheckUser() {
        EventBus.getDefault().post(CheckTokenEvent(false))
        onError(code, data, message.orEmpty())
    }

    open fun onHandleToast(msg: String) {
        if (msg.isNotEmpty()) ToastUtils.showShortMessage(AppConf.rootApp, msg)
    }

    open fun onBannedUser(msg: String?) {}

    open fun onComparisonError(code: Int, msg: String?) {}

    open fun onUseVip() {}

    open fun onLoadingShow() {}

    open fun onError(code: Int, data: T?, msg: String) = onError(data ?: this.data, msg, code)
}
