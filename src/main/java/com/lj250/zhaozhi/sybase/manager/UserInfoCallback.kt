/*
 * Filters a SyUserBean response by status code before passing it to the wrapped HttpCallback.
 * Codes 200 and 305 forward the bean, message and code to onResult. Any other code shows the
 * message as a toast through the repository view's context and then calls onError with a null
 * payload.
 */
package com.lj250.zhaozhi.sybase.manager

import com.lj250.bt.http.ResultSubscriber
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.SyUserBean

class UserInfoCallback internal constructor(
    private val callback: HttpCallback<SyUserBean>,
    private val repository: ApiRequestRepository
) : ResultSubscriber<SyUserBean?>() {
    override fun onResult(bean: SyUserBean?, message: String?, code: Int) {
        when (code){
            200 ->{
                callback.onResult(bean, message, code)
            }
            // 305 is passed on as a result as well
            305 ->{
                callback.onResult(bean, message, code)
            }else->{
                ToastUtils.showShortFormattedMessage(repository.view.asContext(), message)
                callback.onError(null, message, code)
            }
        }

    }
}
