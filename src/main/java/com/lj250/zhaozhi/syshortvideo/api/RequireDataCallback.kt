package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.zhaozhi.sybase.http.callback.HttpResultCallback

// 必须拿到 data 的接口回调。
internal class RequireDataCallback(
    private val response: ApiResponse<*>
) : HttpResultCallback {

    /**
     * Returns data unchanged; null data on success is treated as an error.
     */
    override fun onSuccess(data: Any?) = data ?: throw IllegalStateException("接口返回 data 为空")

    override fun onData(data: Any?) = data ?: throw IllegalStateException("接口返回 data 为空")

    override fun onError(msg: String, code: Int): Nothing {
        ShortVideoApiRepository.throwError(code, msg)
    }

    override fun onFailed(): Nothing {
        ShortVideoApiRepository.throwError(response.code, response.msg)
    }

    /**
     * Unlike the other callbacks, logout throws; a blank message falls back to the default prompt.
     */
    override fun onLoggedOut(): Nothing {
        throw ApiNeedLoginException(response.msg.ifBlank { "请先登录" })
    }
}
