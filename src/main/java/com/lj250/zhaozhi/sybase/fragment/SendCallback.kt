/*
 * Send-message callback that leaves success to the base class and, on failure, posts an
 * OnErrorEvent with fixed code 456, a string joining the sent content and error code, and the
 * error message.
 */
package com.lj250.zhaozhi.sybase.fragment

import com.lj250.zhaozhi.sylive.eventbus.OnErrorEvent
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import org.greenrobot.eventbus.EventBus

class SendCallback(private val content: String) : IUIKitCallback<TUIMessageBean>() {
    override fun onSuccess(msg: TUIMessageBean?) {
        super.onSuccess(msg)
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        super.onError(module, errCode, errMsg)
        // Any Throwable from posting is caught and dropped, so onError never throws to the caller.
        try {
            EventBus.getDefault()
                .post(
                    OnErrorEvent(
                        456,
                        "{'content':$content , 'code': $errCode}",
                        errMsg
                    )
                )
        } catch (e: Throwable) {
        }
    }
}
