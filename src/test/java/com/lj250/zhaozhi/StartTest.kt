package com.lj250.zhaozhi

import android.view.View
import backend.BackendServer
import com.lj250.zhaozhi.sybase.activity.AppStartActivity
import com.lj250.zhaozhi.syhome.activitys.HomeTabFragment
import com.lj250.zhaozhi.sylogin.fragment.OnShelfLoginTipDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.lj250.zhaozhi.sybase.utils.WeChatHelper2
import com.lj250.zhaozhi.sylive.util.ImUtil

/** The app's start: splash, the first-run policy dialog, then the main screen with its four tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    private fun policyDialog(screen: android.app.Activity) =
        AppRun.dialogs(screen).filterIsInstance<OnShelfLoginTipDialogFragment>().single()

    @Test
    fun agreeingOpensTheMainScreenOnTheHomeTab() {
        val splash = AppRun.launch()
        assertTrue(splash is AppStartActivity)
        AppRun.idle()
        assertEquals("来找知遇见你的TA", splash.requireViewById<android.widget.TextView>(R.id.title).text.toString())
        policyDialog(splash).dialog!!.findViewById<View>(R.id.btn_confirm)!!.performClick()
        AppRun.idle(2000)

        val main = AppRun.next(splash) as SyMainActivity
        AppRun.idle(1000)
        assertEquals(4, main.mVpContent.adapter!!.count)
        assertEquals(0, main.mVpContent.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeTabFragment && it.isResumed })
        assertEquals(View.GONE, main.requireViewById<View>(R.id.fullFuncCover).visibility)

        // a second start goes straight to the main screen
        val again = AppRun.launch()
        AppRun.idle(2000)
        assertTrue(AppRun.dialogs(again).isEmpty())
        assertTrue(AppRun.next(again) is SyMainActivity)
    }

    @Test
    fun disagreeingKeepsTheBrowseCoverWhichAsksAgain() {
        val splash = AppRun.launch()
        AppRun.idle()
        policyDialog(splash).dialog!!.findViewById<View>(R.id.btn_cancel)!!.performClick()
        AppRun.idle(2000)
        val main = AppRun.next(splash) as SyMainActivity
        AppRun.idle(1000)
        val cover = main.requireViewById<View>(R.id.fullFuncCover)
        assertEquals(View.VISIBLE, cover.visibility)
        main.requireViewById<View>(R.id.fullFuncBtn).performClick()
        AppRun.idle()
        policyDialog(main).dialog!!.findViewById<View>(R.id.btn_confirm)!!.performClick()
        AppRun.idle()
        assertEquals(View.GONE, cover.visibility)
    }

    /** What consent starts in the background: every SDK set up in turn, none throwing. */
    @Test
    fun theSdkInitRunsToItsEnd() {
        ImUtil.imLoggedIn = false
        WeChatHelper2.wxApi = null
        var failure: Throwable? = null
        val init = Thread { runCatching { AppStartActivity.initOtherLibs(RuntimeEnvironment.getApplication()) }.onFailure { failure = it } }
        init.start()
        AppRun.await("init ends") { !init.isAlive }
        assertEquals(null, failure)
        assertTrue(ImUtil.imLoggedIn)
        assertTrue(WeChatHelper2.wxApi != null)
    }
}
