/*
 * Handler for calls whose data is discarded: both success paths return Unit, both error paths
 * throw through ShortVideoApiRepository.throwError, and getCode only posts CheckTokenEvent(false)
 * on the default EventBus without throwing.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.zhaozhi.sybase.http.HttpResultMapper
import event.CheckTokenEvent
import org.greenrobot.eventbus.EventBus

/**
 * 不保存 data 的接口回调：错误码和文案交给统一的错误处理，
 * 登录失效时发送登录状态事件。
 */
internal class ApiResponseCallback(
    private val response: ApiResponse<*>
) : HttpResultMapper.ResultHandler<Any?, Unit> {

    override fun onRedirect(data: Any?) = Unit

    override fun onSuccess(data: Any?) = Unit

    override fun onError(message: String?, code: Int): Nothing {
        ShortVideoApiRepository.throwError(code, message)
    }

    /**
     * This hook has no arguments, so it uses the code and msg stored on the wrapped response.
     */
    override fun onAppError(): Nothing {
        ShortVideoApiRepository.throwError(response.code, response.msg)
    }

    override fun getCode() {
        EventBus.getDefault().post(CheckTokenEvent(false))
    }
}
