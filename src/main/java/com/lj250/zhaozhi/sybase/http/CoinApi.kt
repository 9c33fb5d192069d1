/*
 * Calls the server's userAccount/getCoin endpoint and reports a Boolean through a callback that
 * runs on OkHttp's dispatcher thread. checkCoin signs the POST with the three values from
 * QueryUtil.buildSignParts plus device and token headers, and sends it through one lazily created
 * OkHttpClient. FileCacheUtil.downloadWithOkHttp reuses that same client.
 */
package com.lj250.zhaozhi.sybase.http

import com.google.gson.reflect.TypeToken
import com.lj250.bt.http.ResultResponse
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.zhaozhi.sybase.utils.AppConf
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object CoinApi {
    /**
     * Built on the first read of client and then returned for every later read, so all requests
     * share one connection pool and dispatcher.
     */
    private val lazyClient: Lazy<OkHttpClient> = lazy {
        createClient()
    }

    val client: OkHttpClient
        get() = lazyClient.value

    private fun createClient(): OkHttpClient {
        return OkHttpClient()
    }


    /**
     * The callback gets false only when the parsed body's code is 508, which HttpResultMapper also
     * treats as loop detected. Network failures, a null body (the !! throws inside runCatching)
     * and JSON that fails to parse all report true.
     */
    @JvmStatic
    fun checkCoin(cb: (Boolean) -> Unit) {
        // 设置请求参数和头部
        val signParts = QueryUtil.buildSignParts()

        val httpUrl =
            (AppConf.serverHost + "userAccount/getCoin")

        val request = with(Request.Builder().url(httpUrl)) {
            header("xp1", signParts[0])
            header("xp2", signParts[1])
            header("xp3", signParts[2])
            header("xp4", AppConf.androidId)
            header("Referrer", "refer_app")
            // With no logged-in user the header is still sent, with an empty value.
            header("AuthToken", AppConf.currentUser?.token.orEmpty())
            // The body is empty, so the server relies on the headers alone.
            post("".toRequestBody("application/json".toMediaType()))
        }.build()

        val call = client.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cb(true)
            }

            override fun onResponse(call: Call, response: Response) {
                runCatching {
                    val resultType = object : TypeToken<ResultResponse<String>>() {}.type
                    cb(
                        GsonUtils.fromJsonStringWithDefaultType<ResultResponse<String>>(
                            response.body!!.string(),
                            resultType
                        ).code != 508
                    )
                }.onFailure {
                    cb(true)
                }
            }
        }
        )
    }
}
