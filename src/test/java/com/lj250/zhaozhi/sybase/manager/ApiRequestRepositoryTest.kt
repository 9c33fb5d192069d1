/*
 * Exercises ApiRequestRepository against a local BackendServer, which is started and reset before
 * each test and stopped after it. Each request's HttpCallback sets a local variable, and await
 * pumps the main looper until that variable shows the callback ran. The first test walks a phone
 * login from sending the code through a refused code, a successful login, a profile update and
 * reading the index back. The second test stops the server first to reach the failure path.
 */
package com.lj250.zhaozhi.sybase.manager

import backend.BackendServer
import com.lj250.bt.http.ApiResponseTag
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.brivodor.model.MyIndexModel
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylogin.models.request.ReUpdateInfo
import com.lj250.zhaozhi.sylogin.models.request.FetchCodeModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The app's request layer against the backend stand-in (SERVER_HOST in the manifest): a reply goes
 * through ApiClient, ResultSubscriber and HttpResultMapper to the screen's HttpCallback.
 */
@RunWith(RobolectricTestRunner::class)
class ApiRequestRepositoryTest {
    /**
     * The ApiResponseTag is an anonymous object that overrides nothing.
     */
    private val repository = ApiRequestRepository(object : ApiResponseTag {})

    @Before
    fun start() {
        BackendServer.start()
        // Every test begins against a freshly reset server.
        BackendServer.reset()
    }

    @After
    fun stop() = BackendServer.stop()

    /** Runs the main looper until the callback has finished (the reply comes back on the main thread). */
    private fun await(done: () -> Boolean) {
        // Polls for up to ten seconds. Each pass idles the main looper, where the callback runs,
        // then sleeps 20 ms so the request thread can make progress. The final assert fails the
        // test if the callback never came.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("no reply", done())
    }

    @Test
    fun smsCodeLogsANewUserInAndAWrongCodeIsRefused() {
        val phone = "13912345670"
        var sent = false
        repository.sendPhoneCode(phone, object : HttpCallback<Any>() {
            override fun onFinish() {
                sent = true
            }
        })
        await { sent }

        var code: String? = null
        repository.requestSmsCode(phone, object : HttpCallback<FetchCodeModel>() {
            override fun onSuccess(data: FetchCodeModel?, message: String?, replyCode: Int) {
                code = data?.code
            }
        })
        await { code != null }

        var refused: Int? = null
        // The wrong code is picked to differ from the real one: 000000, unless that is the real
        // code, in which case 111111. Any refusal code other than 200 passes.
        repository.loginWithCode(phone, if (code == "000000") "111111" else "000000", object : HttpCallback<SyUserBean>() {
            override fun onError(data: SyUserBean?, message: String?, code: Int) {
                refused = code
            }
        })
        await { refused != null }
        assertTrue(refused != 200)

        var loggedIn: SyUserBean? = null
        var loginCode = 0
        // A new user's successful login still arrives in onError, so both the code and the user
        // are captured there.
        repository.loginWithCode(phone, code!!, object : HttpCallback<SyUserBean>() {
            override fun onError(data: SyUserBean?, message: String?, code: Int) {
                loginCode = code
                loggedIn = data
            }
        })
        await { loggedIn != null }
        // A new user is asked for an invite code (305), with the user and its token.
        assertEquals(305, loginCode)
        assertTrue(loggedIn!!.token!!.isNotEmpty())
        AppConf.currentUser = loggedIn

        var updated = false
        // From here on, requests run as the user just stored in AppConf.currentUser.
        repository.updateUserInfo(ReUpdateInfo("1", "小明"), object : HttpCallback<SyUserBean>() {
            override fun onSuccess(data: SyUserBean?, message: String?, code: Int) {
                updated = true
            }
        })
        await { updated }

        var index: MyIndexModel? = null
        repository.fetchMyIndex(object : HttpCallback<MyIndexModel>() {
            override fun onSuccess(data: MyIndexModel?, message: String?, code: Int) {
                index = data
            }
        })
        await { index != null }
        // The name sent in ReUpdateInfo must come back in the index's user.
        assertEquals("小明", index!!.user!!.name)
    }

    @Test
    fun aDroppedConnectionEndsInTheCallbacksErrorPath() {
        // With the server stopped, the request cannot connect. onFailure must receive −100 and
        // onFinish must still run, which is what await waits for. If onSuccess ran instead, failed
        // would be 0 and the assert would fail.
        BackendServer.stop()
        var failed: Int? = null
        var finished = false
        repository.sendPhoneCode("13912345671", object : HttpCallback<Any>() {
            override fun onSuccess(data: Any?, message: String?, code: Int) {
                failed = 0
            }

            override fun onFailure(data: Any?, message: String?, code: Int) {
                failed = code
            }

            override fun onFinish() {
                finished = true
            }
        })
        await { finished }
        assertEquals(-100, failed)
    }
}
