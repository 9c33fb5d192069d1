package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.zhaozhi.sybase.http.callback.HttpResultCallback
import event.LoginStateEvent
import org.greenrobot.eventbus.EventBus

/**
 * 不保存 data 的接口回调：错误码和文案交给统一的错误处理，
 * 登录失效时发送登录状态事件。
 */
internal class ApiResponseCallback(
    private val response: ApiResponse<*>
) : HttpResultCallback {

    /**
     * Both success paths ignore data, so only errors and logout have any effect.
     */
    override fun onData(data: Any?) = Unit

    override fun onSuccess(data: Any?) = Unit

    override fun onError(msg: String, code: Int): Nothing {
        ShortVideoApiRepository.throwError(code, msg)
    }

    override fun onFailed(): Nothing {
        ShortVideoApiRepository.throwError(response.code, response.msg)
    }

    /**
     * Returns normally after posting, instead of throwing.
     */
    override fun onLoggedOut() {
        EventBus.getDefault().post(LoginStateEvent(false))
    }
}
