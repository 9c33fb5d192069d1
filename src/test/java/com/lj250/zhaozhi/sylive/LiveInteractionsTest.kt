/*
 * Exercises a user's actions in a live room while other users act on separate phones: red packets,
 * PK invitations and random PK with the score bar, song orders, red rain, link-mic applications
 * and invitations, and wish progress. This phone either goes live through LiveRun.goLive or enters
 * another anchor's room through LiveRun.enter. Device instances post straight to the backend to
 * act as the other anchors, viewers and fans. Their changes reach this room as messages, so each
 * step waits with AppRun.await on the room state, a view or a backend reply. tapPk and
 * startTimedPk hold the top-bar steps that several PK tests share, and tap sends real touches.
 */
package com.lj250.zhaozhi.sylive

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sylive.fragment.LiveFunctionDialogFragmentV2
import com.lj250.zhaozhi.sylive.fragment.redpack.LiveRedPackListDialog
import com.lj250.zhaozhi.sylive.fragment.redpack.LiveRedPackRobDialog
import com.lj250.zhaozhi.sylive.fragment.redpack.LiveRedPackSendDialog
import app.live.room.FunctionFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Interactions in another user's room, entered from the home list, with the anchor on a second phone. */
@RunWith(RobolectricTestRunner::class)
class LiveInteractionsTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun aRedPacketSentFromTheFunctionPanelTakesTheCoinsAndIsListed() {
        val anchor = Device.phone("13900000031").also { it.goLive() }
        // Worked: this viewer enters with 500 coins, so one 200-coin send, split into 4 packets,
        // should leave 300.
        val (_, page) = LiveRun.enter(anchor, "13800000031", coins = 500)
        LiveRun.function(page, R.string.red_pack)
        val send = page.childFragmentManager.fragments.filterIsInstance<LiveRedPackSendDialog>().single().let { LiveRun.view(it) }
        send.requireViewById<TextView>(R.id.edit_coin_pj).text = "200"
        send.requireViewById<TextView>(R.id.edit_count_pj).text = "4"
        val sendButton = send.requireViewById<View>(R.id.btn_send)
        // The send is tapped with touch events rather than performClick, so a button turned off
        // after the first send drops the second tap.
        tap(sendButton)
        // Runs the main looper's pending work, so the first tap is handled before the second
        // arrives.
        ShadowLooper.idleMainLooper()
        tap(sendButton) // again, while the first is on its way
        AppRun.await("the coins are taken") { Device.me().coins() == 300L }
        // After a further second the balance must still be 300; a second send would have left 100.
        AppRun.idle(1000)
        assertEquals("one packet is sent", 300L, Device.me().coins())
        AppRun.await("the room shows its red packet button") { page.binding.btnRedPack.visibility == View.VISIBLE }
    }

    @Test
    fun aViewerRobsTheAnchorsRedPacketAndGetsItsCoins() {
        val anchor = Device.phone("13900000032").also { it.goLive() }
        BackendServer.credit(anchor.uid, 100)
        val (_, page) = LiveRun.enter(anchor, "13800000032")
        // The anchor, credited 100 coins, sends one packet (num 1) of 100 coins, so a single
        // robber gets all of it.
        anchor.post("live/SendRedPacket", "liveUid" to anchor.uid, "amount" to 100, "num" to 1, "type" to 1, "isDelay" to 0)
        AppRun.await("the room shows its red packet button") { page.binding.btnRedPack.visibility == View.VISIBLE }
        page.binding.btnRedPack.performClick()
        AppRun.idle(500)
        val list = page.childFragmentManager.fragments.filterIsInstance<LiveRedPackListDialog>().single()
        val packs = LiveRun.layout(LiveRun.view(list).requireViewById<RecyclerView>(R.id.recyclerView))
        // The list's adapter is polled until it holds exactly one packet.
        AppRun.await("the packet is listed") { (packs.adapter?.itemCount ?: 0) == 1 }
        // The row's btn_rob opens LiveRedPackRobDialog, and the dialog's own btn_rob makes the
        // rob.
        LiveRun.layout(packs).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.btn_rob).performClick()
        AppRun.idle(500)
        val rob = page.childFragmentManager.fragments.filterIsInstance<LiveRedPackRobDialog>().single().let { LiveRun.view(it) }
        rob.requireViewById<View>(R.id.btn_rob).performClick()
        // A balance of exactly 100, the packet's whole amount, is awaited.
        AppRun.await("the whole packet is won") { Device.me().coins() == 100L }
        AppRun.await("the win is shown") { AppRun.texts(rob).any { it.contains("100") } }
    }

    @Test
    fun aPkInviteAcceptedLinksTheRoomsAndTheAnchorCannotEndMeanwhile() {
        // The other anchor has to be live to be offered in the PK entry's list.
        val other = Device.phone("13900000033").also { it.goLive() }
        val (room, page) = LiveRun.goLive("13800000033")
        val entry = tapPk(page)
        val anchors = LiveRun.layout(LiveRun.view(entry).requireViewById<RecyclerView>(R.id.searchList))
        AppRun.await("the anchors live are offered") { (anchors.adapter?.itemCount ?: 0) > 0 }
        // The row is picked by the other anchor's name among the view holders of all items.
        val row = (0 until anchors.adapter!!.itemCount).map { LiveRun.layout(anchors).findViewHolderForAdapterPosition(it)!!.itemView }
            .first { AppRun.texts(it).contains(other.name) }
        row.requireViewById<View>(R.id.inviteBtn).performClick()
        AppRun.idle(500)
        // The other anchor accepts on its own phone with status 1 for the invite from this user.
        other.post("livePk/handleInvite", "inviteUid" to com.lj250.zhaozhi.sybase.utils.AppConf.uid, "status" to 1)
        AppRun.await("the rooms are linked for PK") { page.liveState.pkOn.value == true }

        // Back on the room asks to end the live. Confirming while linked gives the in_pk toast,
        // and checkLive from the other phone still reports this room.
        room.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        AppRun.idle()
        AppRun.dialogs(room).filterIsInstance<com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog>().single()
            .let { LiveRun.view(it) }.requireViewById<View>(R.id.confirmBtn).performClick()
        AppRun.idle(500)
        assertEquals(room.getString(R.string.in_pk), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(com.lj250.zhaozhi.sybase.utils.AppConf.uid, other.post("live/checkLive", "liveUid" to com.lj250.zhaozhi.sybase.utils.AppConf.uid)["uid"].asString)
    }

    @Test
    fun aRandomPkMatchesTheWaitingAnchorAndTheScoreBarShowsTheResultOfTheGifts() {
        val other = Device.phone("13900000038").also { it.goLive() }
        // With no partner yet, randConnect leaves the other anchor waiting; this room's smashBtn
        // then matches with it.
        other.post("livePk/randConnect") // waiting for a match
        val (_, page) = LiveRun.goLive("13800000038")
        val me = com.lj250.zhaozhi.sybase.utils.AppConf.uid
        LiveRun.view(tapPk(page)).requireViewById<View>(R.id.smashBtn).performClick()
        AppRun.await("the rooms are matched: the waiting anchor red, this one blue") {
            // Worked: the waiting anchor takes seat 0 on side 1 (red), and this one takes seat 1
            // on side 2 (blue).
            page.liveState.micList.value?.map { it.uid to it.side } == listOf(other.uid to 1, me to 2)
        }
        assertEquals("no score bar before the PK starts", View.GONE, page.binding.pkProgressBar.visibility)
        val bar = startTimedPk(page)
        val viewer = Device.phone("13900000039")
        BackendServer.credit(viewer.uid, 100)
        viewer.post("live/enterRoom", "liveUid" to me)
        // Worked: the viewer is credited 100 and gives three gift-2 items at 10 coins each, which
        // is 30 points for this side.
        viewer.post("live/sendGift", "liveUid" to me, "toUid" to me, "giftId" to "2", "num" to 3)
        AppRun.await("our side scores the gifts") { bar.binding.leftValue.text == "我方 30" }
        // endPk stops the timer, but the bar stays visible with the final score until ownEndPk
        // unlinks the rooms.
        other.post("livePk/endPk")
        AppRun.await("the PK ends") { !bar.isTimerRunning }
        // win 2 is the blue side, this room's, the only one that scored.
        assertEquals(2, page.liveState.pkState.value?.win) // blue won
        assertEquals(listOf("我方 30", "对方 0", "大乱斗 结束"), listOf(bar.binding.leftValue, bar.binding.rightValue, bar.binding.tipsText).map { it.text.toString() })
        assertEquals(View.VISIBLE, bar.visibility)
        other.post("livePk/ownEndPk")
        // Once unlinked, the seat list goes back to this anchor alone.
        AppRun.await("the rooms unlink and the bar goes") { page.liveState.micList.value?.size == 1 && bar.visibility == View.GONE }
    }

    @Test
    fun aGiftInTheOtherLinkedRoomMovesThisRoomsScoreBar() {
        val other = Device.phone("13900000150").also { it.goLive() }
        other.post("livePk/randConnect")
        val (_, page) = LiveRun.goLive("13800000150")
        LiveRun.view(tapPk(page)).requireViewById<View>(R.id.smashBtn).performClick()
        val bar = startTimedPk(page)
        val fan = Device.phone("13900000151")
        BackendServer.credit(fan.uid, 100)
        // The fan gives in the other room; its 30 points show here on the right as 对方, and the
        // rooms stay linked with two seats.
        fan.post("live/enterRoom", "liveUid" to other.uid)
        fan.post("live/sendGift", "liveUid" to other.uid, "toUid" to other.uid, "giftId" to "2", "num" to 3)
        AppRun.await("their side scores the gifts") { bar.binding.rightValue.text == "对方 30" }
        assertEquals(2, page.liveState.micList.value?.size)
    }

    @Test
    fun aViewerEnteringMidPkSeesBothAnchorsAndTheRunningScore() {
        val red = Device.phone("13900000152").also { it.goLive() }
        val blue = Device.phone("13900000153").also { it.goLive() }
        // The PK is set up entirely between two other phones: red invites, blue accepts and starts
        // a 300-second PK, and a fan scores 30 in blue's room before this phone enters.
        red.post("livePk/applyConnect", "invitedUid" to blue.uid, "type" to "1")
        blue.post("livePk/handleInvite", "inviteUid" to red.uid, "status" to 1)
        blue.post("livePk/startPk", "pkTime" to 300)
        val fan = Device.phone("13900000154")
        BackendServer.credit(fan.uid, 100)
        fan.post("live/enterRoom", "liveUid" to blue.uid)
        fan.post("live/sendGift", "liveUid" to blue.uid, "toUid" to blue.uid, "giftId" to "2", "num" to 3)
        // This phone enters blue's room, so the left side, 我方, shows blue's 30.
        val (_, page) = LiveRun.enter(blue, "13800000152")
        AppRun.await("both anchors are on the seats") { page.liveState.micList.value?.map { it.uid } == listOf(red.uid, blue.uid) }
        val bar = page.binding.pkProgressBar
        AppRun.await("the score so far, the blue room's on the left") { bar.binding.leftValue.text == "我方 30" && bar.binding.rightValue.text == "对方 0" }
        // The bar is visible and counting because the PK was already running on entry.
        assertTrue(bar.visibility == View.VISIBLE && bar.isTimerRunning)
    }

    @Test
    fun anInvitedAnchorAcceptsThePkInTheAppAndStartsItForThreeMinutes() {
        val other = Device.phone("13900000133").also { it.goLive() }
        val (_, page) = LiveRun.goLive("13800000133")
        // The invite reaches this phone as LinkMicInviteDialog, which names the inviter.
        other.post("livePk/applyConnect", "invitedUid" to com.lj250.zhaozhi.sybase.utils.AppConf.uid, "type" to "1")
        val invite = LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.LinkMicInviteDialog>(page)
        assertTrue(AppRun.texts(LiveRun.view(invite)).contains(other.name))
        LiveRun.view(invite).requireViewById<View>(R.id.acceptPkMatchBtn).performClick()
        // The inviter takes seat 0.
        AppRun.await("the rooms are linked, the inviter red") { page.liveState.pkOn.value == true && page.liveState.micList.value?.first()?.uid == other.uid }
        startTimedPk(page)
        // Worked: optTime3, picked in startTimedPk, gives 180 seconds, three minutes.
        assertEquals(180, page.liveState.pkInfo.value?.pkTime)
    }

    @Test
    fun aPkInviteThatTimesOutWhileTheRoomIsInTheBackgroundIsRefusedAndCloses() {
        val other = Device.phone("13900000134").also { it.goLive() }
        val (room, page) = LiveRun.goLive("13800000134")
        other.post("livePk/applyConnect", "invitedUid" to com.lj250.zhaozhi.sybase.utils.AppConf.uid, "type" to "1")
        val invite = LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.LinkMicInviteDialog>(page)
        // Marks the room's state as saved, as when the app goes to the background; the invite
        // still has to be answered and its dialog removed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(room, android.os.Bundle())
        // 21 seconds of clock run while the state is saved.
        AppRun.idle(21_000)
        AppRun.await("the invite is answered and closes") { !invite.isAdded }
    }

    /** The anchor's PK button on the top bar, shown to the anchor, opens the PK entry. */
    private fun tapPk(page: com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment): com.lj250.zhaozhi.sylive.fragment.PkEntryDialog {
        // In a single room the anchor's pkBtn sits on liveTopGrp1 and reads PK.
        val pk = page.binding.liveTopGrp1.liveTopView.requireViewById<TextView>(R.id.pkBtn)
        AppRun.await("the PK button shows") { pk.visibility == View.VISIBLE && pk.text == "PK" }
        pk.performClick()
        // The expected return type supplies the type of dialog that LiveRun.dialog fetches.
        return LiveRun.dialog(page)
    }

    /** Linked with another anchor: the top bar's start button, three minutes, confirmed; the score bar counts down. */
    private fun startTimedPk(page: com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment): com.lj250.zhaozhi.sylive.view.PKProgressView {
        // linkMicPkBtn is awaited because it shows only once the rooms are linked.
        val start = page.binding.liveTopGrp1.liveTopView.requireViewById<View>(R.id.linkMicPkBtn)
        AppRun.await("the timed PK can be started") { start.visibility == View.VISIBLE }
        start.performClick()
        val time = LiveRun.view(LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.SelectPKTimeDialog>(page))
        // optTime3 is the three-minute choice, confirmed in the same dialog.
        time.requireViewById<View>(R.id.optTime3).performClick()
        time.requireViewById<View>(R.id.confirmBtn).performClick()
        val bar = page.binding.pkProgressBar
        AppRun.await("the score bar counts down") { bar.isTimerRunning }
        // While the PK counts down, the start button is gone.
        assertEquals(View.GONE, start.visibility)
        return bar
    }

    @Test
    fun aViewerOrdersASongForTheAnchorWithTheSongGift() {
        val anchor = Device.phone("13900000034").also { it.goLive() }
        // Worked: entering with 100 coins and seeing 80 after the order means the song gift costs
        // 20.
        val (_, page) = LiveRun.enter(anchor, "13800000034", coins = 100)
        AppRun.await("the anchor is on the seats") { page.liveState.nonEmptyMics().isNotEmpty() }
        page.binding.rightBtnGrp.chooseSongBtn.performClick()
        AppRun.idle(500)
        val order = LiveRun.view(page.childFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.sylive.fragment.ClientOrderSongDialog>().single())
        val users = LiveRun.layout(order.requireViewById<RecyclerView>(R.id.orderSongList))
        // The first row of the order list is picked before the order button is tapped.
        LiveRun.layout(users).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        order.requireViewById<View>(R.id.orderSongBtn).performClick()
        AppRun.await("the song gift's coins are taken") { Device.me().coins() == 80L }
        assertEquals(1, anchor.post("live/songList", "liveUid" to anchor.uid)["list"].asJsonArray.size())
    }

    @Test
    fun aRedRainFallsInTheRoomAndATapClaimsItsPrize() {
        val anchor = Device.phone("13900000035").also { it.goLive() }
        val (_, page) = LiveRun.enter(anchor, "13800000035")
        val opened = mutableListOf<String>()
        // Records every fragment attached to the page's own child manager. Passing false leaves
        // out nested managers, so only the room's top-level dialogs are listed.
        page.childFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, context: android.content.Context) {
                opened += f.javaClass.simpleName
            }
        }, false)
        BackendServer.startRedRain(60, 3)
        var rain: com.lj250.zhaozhi.sylive.fragment.BonusRainDialog? = null
        // The rain dialog is found by tag and awaited until its Dialog is showing, not merely
        // added.
        AppRun.await("the rain falls") { rain = page.childFragmentManager.findFragmentByTag("BonusRainDialog") as? com.lj250.zhaozhi.sylive.fragment.BonusRainDialog; rain?.dialog?.isShowing == true }
        assertEquals("the rain counts down first", listOf("BonusCountDownDialog", "BonusRainDialog"), opened.take(2))
        // a tap on the falling packets (the rain's whole view) opens one
        rain!!.dialog!!.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0).performClick()
        var result: com.dalmero.live.viewsv2.BonusResultDialog? = null
        // The result dialog is a child of the rain dialog.
        AppRun.await("the prize is shown") { result = rain!!.childFragmentManager.findFragmentByTag("BonusResultDialog") as? com.dalmero.live.viewsv2.BonusResultDialog; result != null }
        val won = Device.me().coins()
        // The prize is checked against the range 1 to 50, not a fixed amount.
        assertTrue("won $won", won in 1L..50L)
    }

    @Test
    fun aViewerAppliesToLinkMicAndTheAnchorAcceptsThem() {
        val anchor = Device.phone("13900000036").also { it.goLive() }
        val (_, page) = LiveRun.enter(anchor, "13800000036")
        AppRun.idle(500)
        // Calls the page's item-click handler the way the seat list's join button does, applying
        // to link mic.
        page.btItemClick(null, 0, null, com.lj250.zhaozhi.constant.AdatpterItemType.ITEM_TYPE_OPT_MICRO_MIC) // the seat list's join button
        AppRun.idle(500)
        // The anchor accepts the application by this user's uid.
        anchor.post("liveConnect/liveHandleApply", "applyUid" to com.lj250.zhaozhi.sybase.utils.AppConf.uid, "status" to 1)
        AppRun.await("the viewer is on a link-mic seat") { page.liveState.onMic.value == true }
        val seats = anchor.list("liveConnect/getConnectList", "liveUid" to anchor.uid).map { it.asJsonObject["uid"].asString }
        // The connect list puts the anchor first and the viewer second.
        assertEquals(listOf(anchor.uid, com.lj250.zhaozhi.sybase.utils.AppConf.uid), seats)
    }

    @Test
    fun aSingleRoomAnchorInvitesAViewerToLinkMicFromTheFunctionPanel() {
        val (_, page) = LiveRun.goLive("13800000136")
        val me = com.lj250.zhaozhi.sybase.utils.AppConf.uid
        val viewer = Device.phone("13900000136")
        // The viewer enters first, so the invite list has someone to offer.
        viewer.post("live/enterRoom", "liveUid" to me)
        LiveRun.function(page, R.string.invite_micro_mic)
        val sheet = LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.LiveInviteMicDialog>(page)
        val viewers = sheet.childFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.sylive.fragment.InviteListFragment>().first()
        val list = LiveRun.layout(viewers.requireView().requireViewById<RecyclerView>(R.id.recycler_view))
        AppRun.await("the viewer is offered") { LiveRun.row(list, viewer.name) != null }
        LiveRun.row(list, viewer.name)!!.requireViewById<View>(R.id.inviteBtn).performClick()
        AppRun.await("the invitation is sent") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "已发送邀请" }
        viewer.post("liveConnect/handleInvite", "liveUid" to me, "status" to 1) // the viewer's 上麦 on the invitation
        AppRun.await("the viewer is on a link-mic seat") {
            // ViewModelProvider on the page returns the page's own MicroMicState, so the check
            // reads the state the room uses.
            com.lj250.zhaozhi.sylive.state.MicroMicState::class.java.let { androidx.lifecycle.ViewModelProvider(page)[it] }.micList.any { it.uid == viewer.uid }
        }
        // the seat sheet lists the link-mic seats: the guest's camera goes off
        page.binding.bottom.controlMicBtn.performClick()
        val seats = LiveRun.layout(LiveRun.view(LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.LiveControlDialog>(page)).requireViewById<RecyclerView>(R.id.controlList))
        // The guest's row is found by name once the list loads; the viewer's own read of
        // getConnectList confirms cameraStatus 0.
        AppRun.await("the guest is listed") { LiveRun.row(seats, viewer.name) != null }
        LiveRun.row(seats, viewer.name)!!.requireViewById<View>(R.id.controlCamBtn).performClick()
        AppRun.await("the guest's camera is off") {
            viewer.list("liveConnect/getConnectList", "liveUid" to me).any { it.asJsonObject["uid"].asString == viewer.uid && it.asJsonObject["cameraStatus"].asInt == 0 }
        }
    }

    @Test
    fun aViewerSeesTheAnchorsWishProgressAfterAGift() {
        val anchor = Device.phone("13900000037").also { it.goLive() }
        val (_, page) = LiveRun.enter(anchor, "13800000037")
        // another viewer gives two hearts, one of the room's wishes (ten hearts)
        val fan = Device.phone("13900000137")
        // Worked: 104 coins pay for exactly 2 hearts at 52 each.
        BackendServer.credit(fan.uid, 104)
        fan.post("live/enterRoom", "liveUid" to anchor.uid)
        fan.post("live/sendGift", "giftId" to "3", "num" to "2", "toUid" to anchor.uid, "liveUid" to anchor.uid)
        page.binding.rightBtnGrp.wishlistBtn.performClick()
        AppRun.idle(500)
        val wishes = page.childFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.sylive.fragment.LiveCheckWishListDialog>().single()
        AppRun.await("the hearts' wish shows 2 of 10") {
            // one card a screen wide: each is scrolled to in turn
            val list = LiveRun.layout(wishes.binding.wishList)
            // Cards are read one at a time: each scroll lays out position i. A holder still
            // missing gives an empty list, and the next poll tries again.
            val cards = (0 until (list.adapter?.itemCount ?: 0)).map { i ->
                list.scrollToPosition(i)
                LiveRun.layout(list).findViewHolderForAdapterPosition(i)?.itemView?.let { AppRun.texts(it) }.orEmpty()
            }
            // numOfTotal formatted with "2" and "10" is the heart card's progress text.
            cards.any { it.contains("爱心") && it.contains(page.getString(R.string.numOfTotal, "2", "10")) }
        }
    }

    /** A finger's tap on [view]: a view that is turned off takes it and does nothing. */
    private fun tap(view: View) {
        // Sends a down and an up 50 ms apart at (1,1) through dispatchTouchEvent, the view's own
        // touch handling. There a disabled clickable view consumes the touch without clicking,
        // while performClick would call the listener anyway.
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
    }
}
