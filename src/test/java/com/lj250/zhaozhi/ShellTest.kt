package com.lj250.zhaozhi

import android.app.DownloadManager
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.lj250.zhaozhi.sybase.fragment.DownloadProgressDialog
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syhome.fragment.TeenModeDialog
import com.tencent.imsdk.v2.ImHub
import com.tencent.imsdk.v2.V2TIMManager
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowToast

/** What the main screen does besides its tabs: the version check, the teen-mode reminder, the unread badge, back to leave. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    /**
     * Takes the first LiveAlertDialog among the main screen's dialogs; first() throws if there is
     * none.
     */
    private fun alert(main: SyMainActivity) = AppRun.dialogs(main).filterIsInstance<LiveAlertDialog>().first().dialog!!

    @Test
    fun aNewerReleaseIsOfferedAndItsApkDownloaded() {
        // Clears the requests the shadow has recorded, so requestCount counts only this test's
        // downloads.
        ShadowDownloadManager.reset()
        BackendServer.publishRelease("9.0.0", 9000, "修复问题", byteArrayOf(0x50, 0x4b))
        val main = AppRun.mainScreen()
        // The version check's dialog appears only after the main screen is up, so the test waits
        // for it.
        AppRun.await("the update is offered") { AppRun.dialogs(main).any { it is LiveAlertDialog } }
        val alert = alert(main)
        assertEquals("版本更新：9.0.0", alert.findViewById<TextView>(R.id.titleTv)!!.text.toString())
        alert.findViewById<View>(R.id.confirmBtn)!!.performClick()
        AppRun.idle()
        // Confirming the update replaces the offer with a download progress dialog.
        assertTrue(AppRun.dialogs(main).any { it is DownloadProgressDialog })
        // the device's download manager is asked for the release's APK
        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java)!!)
        assertEquals(1, downloads.requestCount)
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().endsWith(".apk"))
    }

    @Test
    fun backTwiceLeavesTheApp() {
        val main = AppRun.mainScreen()
        // The first back press only shows the toast and starts no activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The second press starts a HOME intent, which takes the user to the launcher.
        assertTrue(shadowOf(main).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun theTeenModeReminderShowsOnceInThreeDays() {
        fun reminded(main: android.app.Activity) = AppRun.dialogs(main).any { it is TeenModeDialog }
        val main = AppRun.mainScreen()
        assertTrue(reminded(main))
        // A main screen reopened straight away does not remind again, because the last showing was
        // just recorded.
        val again = AppRun.open(Intent(main, SyMainActivity::class.java))
        assertFalse(reminded(again))
        // Backdates the last reminder to three days plus one minute ago (259,200,000 ms plus
        // 60,000), so the next main screen is past the three-day gap.
        AppConf.lastShowTeenTipsAt = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L - 60_000
        assertTrue(reminded(AppRun.open(Intent(main, SyMainActivity::class.java))))
    }

    @Test
    fun aMessageToTheUserShowsOnTheMessageTabsBadge() {
        val first = AppRun.mainScreen()
        // Logging in gives AppConf a current user whose uid the IM login and the message below
        // use.
        AppRun.logIn(first, "13800000003")
        // back on the main screen, its home tab connects the user to IM
        val main = AppRun.open(Intent(first, SyMainActivity::class.java))
        AppRun.await("IM logged in") { V2TIMManager.getInstance().loginUser == AppConf.currentUser!!.uid }
        AppRun.idle(2000) // the main screen starts listening to conversations 1.5 s after its home tab resumes
        // Sends a one-to-one text to the logged-in user from another IM id.
        ImHub.sendC2CText("20001", AppConf.currentUser!!.uid, "你好")
        // One unread message should make the messages tab show "1".
        AppRun.await("the badge counts it") { AppRun.texts(main.requireViewById(R.id.tab_im)).contains("1") }
    }
}
