package com.lj250.zhaozhi.sylogin

import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylogin.activities.SyInviteCodeActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login from the main screen by SMS code, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun aNewPhoneLogsInByCodeAndIsAskedForAnInviteCode() {
        val main = AppRun.mainScreen()
        assertFalse(AppConf.isLoggedIn())
        val next = AppRun.logIn(main, "13800000001")
        assertTrue(next is SyInviteCodeActivity)
        assertTrue(AppConf.isLoggedIn())
        assertFalse(AppConf.currentUser!!.token.isNullOrEmpty())
    }
}
