package com.lj250.zhaozhi.sylogin

import android.content.pm.PackageManager
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lj250.zhaozhi.sybase.http.HttpResultMapper
import com.lj250.zhaozhi.sylogin.models.request.FetchCodeModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A new user logs in by SMS code against the backend stand-in, found through the manifest's SERVER_HOST, with
 * requests as ApiClient sends them (a JSON body, the login token in "AuthToken"): send a code, fetch it as the
 * auto-fill does, a wrong code is refused, the right one logs in (a new user: 305, asked for an invite code),
 * the invite step is skipped, the profile finished, and the user's index read; without the token it is refused (508).
 * (Through the app's ApiRequestRepository once it compiles.)
 */
@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
    private val http = OkHttpClient()
    private lateinit var host: String

    @Before
    fun start() {
        BackendServer.start()
        BackendServer.reset()
        val app = RuntimeEnvironment.getApplication()
        host = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("SERVER_HOST")!!
    }

    @After
    fun stop() = BackendServer.stop()

    private fun post(path: String, body: Map<String, Any?>, token: String = ""): JsonObject {
        val request = Request.Builder().url(host + path)
            .header("AuthToken", token)
            .post(Gson().toJson(body + mapOf("source" to "android", "page" to 1)).toRequestBody("application/json".toMediaType()))
            .build()
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun success(reply: JsonObject) =
        HttpResultMapper.toResult(reply["code"].asInt, null) is HttpResultMapper.HttpResult.SuccessResult

    @Test
    fun newUserLogsInBySmsCodeAndReadsTheirIndex() {
        val phone = "13912345678"
        assertTrue(success(post("login/sendSmsCode", mapOf("mobile" to phone))))
        val fetched = post("login/getSmsCode", mapOf("mobile" to phone))
        val code = Gson().fromJson(fetched["data"], FetchCodeModel::class.java).code
        assertTrue(code.matches(Regex("\\d{6}")))

        val wrong = post("login/verifyCodeLogin", mapOf("mobile" to phone, "code" to if (code == "000000") "111111" else "000000"))
        assertTrue(HttpResultMapper.toResult(wrong["code"].asInt, null) is HttpResultMapper.HttpResult.ErrorResult)
        assertTrue(wrong["data"] == null || wrong["data"].isJsonNull)

        val login = post("login/verifyCodeLogin", mapOf("mobile" to phone, "code" to code))
        assertEquals(305, login["code"].asInt)
        val user = login["data"].asJsonObject
        val token = user["token"].asString
        assertTrue(token.isNotEmpty())
        // the code is used up
        assertNotEquals(200, post("login/verifyCodeLogin", mapOf("mobile" to phone, "code" to code))["code"].asInt)

        assertTrue(success(post("login/setRecommendCode", mapOf("recommendCode" to ""), token)))
        val finished = post("login/updateInfo", mapOf("sex" to "2", "nickname" to "小雨"), token)
        assertTrue(success(finished))
        assertEquals("小雨", finished["data"].asJsonObject["nickname"].asString)

        val index = post("user/userIndex", emptyMap(), token)
        assertTrue(success(index))
        val me = index["data"].asJsonObject["user"].asJsonObject
        assertEquals(user["uid"].asString, me["uid"].asString)
        assertEquals("小雨", me["nickname"].asString)
        assertEquals("2", me["sex"].asString)
        assertTrue(index["data"].asJsonObject["baseMenu"].asJsonArray.size() > 0)

        assertEquals(508, post("user/userIndex", emptyMap())["code"].asInt)
        assertEquals(508, post("user/userIndex", emptyMap(), "not-a-token")["code"].asInt)
    }
}
