/*
 * Handler for calls that must yield data: success and redirect return the argument or throw
 * IllegalStateException when it is null, error paths throw through throwError, and getCode throws
 * ApiNeedLoginException.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.zhaozhi.sybase.http.HttpResultMapper

// 必须拿到 data 的接口回调。
internal class RequireDataCallback(
    private val response: ApiResponse<*>
) : HttpResultMapper.ResultHandler<Any?, Any> {

    override fun onSuccess(data: Any?) = data ?: throw IllegalStateException("接口返回 data 为空")

    override fun onRedirect(data: Any?) = data ?: throw IllegalStateException("接口返回 data 为空")

    override fun onError(message: String?, code: Int): Nothing {
        ShortVideoApiRepository.throwError(code, message)
    }

    override fun onAppError(): Nothing {
        ShortVideoApiRepository.throwError(response.code, response.msg)
    }

    /**
     * A blank msg, such as "  ", falls back to the default login prompt.
     */
    override fun getCode(): Nothing {
        throw ApiNeedLoginException(response.msg.ifBlank { "请先登录" })
    }
}
