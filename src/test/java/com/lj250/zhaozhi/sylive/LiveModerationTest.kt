/*
 * Tests the moderation controls on the user card that opens from a room's lists or its top bar:
 * muting a viewer, reporting the anchor, and an admin closing the room. Each test builds its
 * devices against BackendServer, enters or starts a room through LiveRun, and opens the card with
 * card(). Controls that need confirming go through confirm(), which clicks the LiveAlertDialog
 * that the card hosts. Each outcome is checked on both sides: the room's UI, and the backend's
 * refusals or records as seen by the other device's posts.
 */
package com.lj250.zhaozhi.sylive

import android.view.View
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.composeClick
import com.lj250.zhaozhi.composeType
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment
import com.lj250.zhaozhi.sylive.fragment.LiveUserPopDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user card's room controls (mute, report, an admin's close), as the card's user's role allows them. */
@RunWith(RobolectricTestRunner::class)
class LiveModerationTest {
    /**
     * The backend is started fresh for each test and stopped after it, so phones, rooms and
     * reports from one test never reach the next.
     */
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun theAnchorMutesAViewerWhoseChatIsThenRefused() {
        // Here the test device is the anchor, and AppConf.uid is the liveUid of its room. The
        // viewer enters only through the backend, with no UI of its own.
        val (_, page) = LiveRun.goLive("13800000031")
        val viewer = Device.phone("13900000031")
        viewer.post("live/enterRoom", "liveUid" to AppConf.uid)
        val card = card(page, viewer.uid)
        val mute = LiveRun.view(card).requireViewById<android.widget.TextView>(R.id.forbidSpeakBtn)
        assertEquals("禁言", mute.text.toString())
        mute.performClick()
        // The mute takes effect only after the confirm dialog nested in the card is accepted.
        confirm(card)
        AppRun.await("the card closes") { !card.isAdded }
        AppRun.await("the room is told") { LiveRun.chats(page).any { it.contains("已被禁言") } }
        // A refused post surfaces as an exception whose message carries the server's text, so
        // runCatching turns the refusal into something the test can assert on.
        val chat = runCatching { viewer.post("live/sendMsg", "liveUid" to AppConf.uid, "content" to "你好") }
        assertTrue(chat.exceptionOrNull()?.message.orEmpty().contains("你已被禁言"))
        // the card now offers to lift it
        assertEquals("解除禁言", LiveRun.view(card(page, viewer.uid)).requireViewById<android.widget.TextView>(R.id.forbidSpeakBtn).text.toString())
    }

    @Test
    fun aViewerReportsTheAnchorFromTheirCard() {
        val anchor = Device.phone("13900000032").also { it.goLive() }
        val (room, page) = LiveRun.enter(anchor, "13800000032")
        // Passing null opens the anchor's card from the top bar rather than a viewer's row.
        val card = card(page, null)
        LiveRun.view(card).requireViewById<View>(R.id.reportBtn).performClick()
        AppRun.idle()
        val report = AppRun.dialogs(room).filterIsInstance<SyFullDialog>().single()
        // The report sheet is Compose content inside the dialog's window, so clicks and typing are
        // driven by visible text on its decor view.
        val root = report.dialog!!.window!!.decorView
        composeClick(root, "诈骗欺诈")
        composeType(root, "冒充客服")
        AppRun.idle()
        composeClick(root, "提交")
        AppRun.await("the operator has the report") { BackendServer.feedbacks().isNotEmpty() }
        val sent = BackendServer.feedbacks().single()
        // The expected userCode comes from the anchor's home page as the viewer sees it, so the
        // report must name the reported anchor and not the sender.
        val code = Device.me().post("user/homePage", "toUid" to anchor.uid)["userCode"].asString
        assertEquals(listOf(Device.me().uid, "3", "冒充客服", code), listOf(sent["from"], sent["typeId"], sent["content"], sent["userCode"]))
    }

    @Test
    fun anAdminClosesTheRoomFromTheAnchorsCard() {
        val anchor = Device.phone("13900000033").also { it.goLive() }
        val (room, page) = LiveRun.enter(anchor, "13800000033")
        // The admin role is granted after entering, so it is the card opened next that has to read
        // the role and show the close control.
        BackendServer.appointAdmin(AppConf.uid)
        val card = card(page, null)
        val close = LiveRun.view(card).requireViewById<View>(R.id.endLiveBtn)
        assertEquals(View.VISIBLE, close.visibility) // an admin's card only
        close.performClick()
        confirm(card)
        // The room is taken as ended once a fragment tagged "live-endlive" is attached to the room
        // activity.
        AppRun.await("the room shows its end") { room.supportFragmentManager.findFragmentByTag("live-endlive") != null }
        val check = runCatching { anchor.post("live/checkLive", "liveUid" to anchor.uid) }
        assertTrue(check.exceptionOrNull()?.message.orEmpty().contains("直播已结束"))
    }

    /** The card of [uid] (a row of the room's lists), or of the anchor (the top bar) when null. */
    private fun card(page: LiveRoomFragment, uid: String?): LiveUserPopDialog {
        // Any earlier card is dismissed first, so the singleOrNull lookup below never sees two
        // cards and waits forever.
        page.childFragmentManager.fragments.filterIsInstance<LiveUserPopDialog>().forEach { it.dismissAllowingStateLoss() }
        AppRun.idle()
        if (uid == null) page.binding.liveTopGrp1.liveTopView.requireViewById<View>(R.id.anchorGrp).performClick()
        else page.btItemClick(null, 0, uid, com.lj250.zhaozhi.constant.AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER)
        var card: LiveUserPopDialog? = null
        // The lambda stores the card as a side effect and reports done only once exactly one card
        // is attached.
        AppRun.await("the card opens") { card = page.childFragmentManager.fragments.filterIsInstance<LiveUserPopDialog>().singleOrNull(); card != null }
        return card!!
    }

    private fun confirm(card: LiveUserPopDialog) {
        AppRun.idle()
        // single() fails the test unless the card has opened exactly one confirm dialog.
        val confirm = card.childFragmentManager.fragments.filterIsInstance<LiveAlertDialog>().single()
        LiveRun.view(confirm).requireViewById<View>(R.id.confirmBtn).performClick()
    }
}
