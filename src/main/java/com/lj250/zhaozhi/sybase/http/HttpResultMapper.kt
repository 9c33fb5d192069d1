/*
 * Maps a numeric response code to a category in the sealed HttpResult type, then sends that
 * category to a ResultHandler. handleResult calls toResult and invokes exactly one handler method,
 * so every path returns the handler's R. Because HttpResult is sealed, its when needs no else
 * branch.
 */
package com.lj250.zhaozhi.sybase.http

object HttpResultMapper {
    // 常量定义：HTTP状态码
    const val HTTP_OK = 200
    const val HTTP_USE_PROXY = 305
    const val HTTP_UNUSED = 306
    const val HTTP_TEMPORARY_REDIRECT = 307
    const val HTTP_PERMANENT_REDIRECT = 308
    const val HTTP_TOO_MANY_REDIRECTS = 310
    const val HTTP_LOOP_DETECTED = 508
     const val HTTP_BAD_REQUEST = 400
     /**
      * Not an HTTP status: toResult maps it separately to ServerErrorResult.
      */
     const val APP_ERROR_CODE = 9100

    /**
     * 将HTTP状态码映射为对应的自定义HTTP结果对象
     * @param code HTTP响应状态码
     * @param message 对应的响应信息
     * @return 自定义的HttpResult密封类实例
     */
    fun toResult(code: Int, message: String? = null): HttpResult = when (code) {
        // For example, 307 gives SuccessResult, 306 gives RedirectResult, 508 gives
        // LoopDetectedResult and 9100 gives ServerErrorResult. Codes not listed, including 305 and
        // 400, become ErrorResult carrying the message.
        HTTP_OK, HTTP_TOO_MANY_REDIRECTS, HTTP_TEMPORARY_REDIRECT, HTTP_PERMANENT_REDIRECT -> HttpResult.SuccessResult(code)
        HTTP_LOOP_DETECTED -> HttpResult.LoopDetectedResult(code)
        HTTP_UNUSED -> HttpResult.RedirectResult(code)
        APP_ERROR_CODE -> HttpResult.ServerErrorResult(code)
        else -> HttpResult.ErrorResult(code, message)
    }

    /**
     * 便捷工具方法：直接处理结果并返回业务数据
     * @param code HTTP响应状态码
     * @param message 对应的响应信息
     * @param data 成功时的业务数据
     * @param receiver 结果处理器
     * @return 处理后的结果
     */
    fun <T, R> handleResult(
        code: Int,
        message: String?,
        data: T?,
        receiver: ResultHandler<T, R>
    ): R {
        // Only the success branch casts data to T. The redirect branch passes data as possibly
        // null, the error branch passes message and code, and the server-error and loop-detected
        // branches ignore data and message.
        return when (val result = toResult(code, message)) {
            is HttpResult.SuccessResult -> receiver.onSuccess(data as T)
            is HttpResult.RedirectResult -> receiver.onRedirect(data)
            is HttpResult.ErrorResult -> receiver.onError(result.message, result.code)
            is HttpResult.ServerErrorResult -> receiver.onAppError()
            is HttpResult.LoopDetectedResult -> receiver.getCode()
        }
    }

    /**
     * HTTP响应结果类型密封类
     * @property code HTTP响应状态码
     */
    sealed class HttpResult(val code: Int) {
        // 错误类响应：包含错误信息
        class ErrorResult(code: Int, val message: String?) : HttpResult(code)

        // 服务器错误响应
        class ServerErrorResult(code: Int) : HttpResult(code)

        // 重定向响应
        class RedirectResult(code: Int) : HttpResult(code)

        // 循环检测响应
        class LoopDetectedResult(code: Int) : HttpResult(code)

        // 成功响应
        class SuccessResult(code: Int) : HttpResult(code)
    }

    /**
     * 利用接口,定制化不同状态下的处理结果
     */
    interface ResultHandler<T, R> {
        fun onSuccess(data: T): R
        fun onRedirect(data: T?): R
        fun onError(message: String?, code: Int): R
        fun onAppError(): R
        /**
         * handleResult calls this for code 508, and like the other methods it must return R.
         */
        fun getCode(): R
    }
}
