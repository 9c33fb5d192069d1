/*
 * Handler that fills the caller's Ref with the response's list mapped through toMoreAction. The
 * caller reads result.element afterwards, and it stays null unless the success or redirect path
 * ran. Error paths throw through throwError, and getCode posts CheckTokenEvent(false) instead.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.zhaozhi.sybase.http.HttpResultMapper
import com.lj250.zhaozhi.syshortvideo.model.MoreAction
import event.CheckTokenEvent
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

// 更多操作接口回调：把返回的 data 转成 MoreAction 列表写入 result。
internal class GetMoreActionsCallback(
    private val response: ApiResponse<List<MoreActionDto>>,
    private val result: Ref.ObjectRef<List<MoreAction>?>
) : HttpResultMapper.ResultHandler<Any?, Unit> {

    /**
     * Reads response.data, not the data argument. A null list becomes empty, so result is non-null
     * after this runs.
     */
    override fun onSuccess(data: Any?) {
        result.element = response.data.orEmpty().map { it.toMoreAction() }
    }

    override fun onRedirect(data: Any?) {
        result.element = response.data.orEmpty().map { it.toMoreAction() }
    }

    override fun onError(message: String?, code: Int): Nothing {
        ShortVideoApiRepository.throwError(code, message)
    }

    override fun onAppError(): Nothing {
        ShortVideoApiRepository.throwError(response.code, response.msg)
    }

    override fun getCode() {
        EventBus.getDefault().post(CheckTokenEvent(false))
    }
}
