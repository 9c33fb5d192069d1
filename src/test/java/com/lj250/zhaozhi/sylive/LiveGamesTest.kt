/*
 * Drives a live room's games through the app under Robolectric, against a backend started fresh
 * for each test. This phone's user either goes live itself through LiveRun.goLive or enters
 * another anchor's room through LiveRun.enter, while Device objects post straight to the backend
 * to act as the other anchors, viewers and fans. The tests mix taps on the app's Views and Compose
 * semantics nodes with backend requests. Changes reach the room as messages, so each step waits
 * with AppRun.await until the room state, a view or a backend reply shows the result. The
 * tricky-wheel tests pause the Choreographer and close the wheel dialog before they end.
 */
package com.lj250.zhaozhi.sylive

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.composeClick
import com.lj250.zhaozhi.composeType
import com.lj250.zhaozhi.nodes
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.fragment.SingleRoomFragment
import com.lj250.zhaozhi.sylive.fragment.tricky.TrickyDialog
import com.lj250.zhaozhi.sylive.view.penalty.SySinglePenaltyEditSheet
import com.lj250.zhaozhi.sylive.view.penalty.SySinglePenaltyGiftPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's games: penalty, tricky wheel, music and nine-room PK. */
@RunWith(RobolectricTestRunner::class)
class LiveGamesTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun theAnchorSetsAPenaltyWithAGiftAndTheRoomShowsIt() {
        // Only the room page, the second part of the returned pair, is used here.
        val (_, page) = LiveRun.goLive("13800000071")
        val single = page.childFragmentManager.findFragmentByTag("single-room") as SingleRoomFragment
        // The gift picker chooses among the room's gifts, so the gift list is awaited before the
        // panel is opened.
        AppRun.await("the gifts are loaded") { page.liveState.giftList.isNotEmpty() }
        single.binding.penaltyPanel.performClick()
        AppRun.idle(500)
        val sheet = LiveRun.view(single.childFragmentManager.fragments.filterIsInstance<SySinglePenaltyEditSheet>().single())
        // The sheet is Compose, so its text field exists only once a node with SetText is
        // composed; composeType then writes into the first such node.
        AppRun.await("the sheet has a row") { nodes(sheet).any { SemanticsActions.SetText in it.config } }
        composeType(sheet, "唱一首歌")
        AppRun.idle()
        // The row's gift slot reads 未选 while no gift is picked, and tapping it opens
        // SySinglePenaltyGiftPicker as another child of the single-room fragment.
        composeClick(sheet, "未选")
        val picker = LiveRun.view(single.childFragmentManager.fragments.filterIsInstance<SySinglePenaltyGiftPicker>().single())
        composeClick(picker, "点歌") // the combo (20) and runway (2) gifts are not offered
        // The picked gift's name appears only in the Compose sheet, so it is read with the local
        // texts helper from semantics.
        AppRun.await("the row names its gift") { texts(sheet).contains("点歌") }
        composeClick(sheet, "保存")
        // the panel follows the room's livePenalty message, the one every viewer gets
        AppRun.await("the panel shows the penalty") { AppRun.texts(single.binding.penaltyPanel).contains("点歌: 唱一首歌") }
        // A second phone checks what the backend stored: entering the room returns penaltyList,
        // and single() fails unless it holds exactly one entry.
        val viewer = Device.phone("13900000071")
        val seen = viewer.post("live/enterRoom", "liveUid" to AppConf.uid)["penaltyList"].asJsonArray.single().asJsonObject
        // The picked 点歌 gift is stored as gift id 6, beside the typed content.
        assertEquals(listOf("6", "唱一首歌"), listOf(seen["giftId"].asString, seen["penaltyContent"].asString))
    }

    @Test
    fun aViewerSpinsTheTrickyWheelForTheAnchorWhoAcceptsTheOrderAndSwitchesTheWheelOff() {
        // Here the anchor is the other phone. Its wheel item (学猫叫, gift 2) is saved and the wheel
        // is switched on before this phone enters with 100 coins.
        val anchor = Device.phone("13900000072").also { it.goLive() }
        anchor.post("live/editTrickyWheelContent", "liveUid" to anchor.uid, "content" to "学猫叫", "giftId" to "2")
        anchor.post("live/trickyWheelStatus", "liveUid" to anchor.uid, "status" to true)
        val (_, page) = LiveRun.enter(anchor, "13800000072", coins = 100)
        AppRun.await("the anchor is on the seats") { page.liveState.nonEmptyMics().isNotEmpty() }
        // frames only when the clock moves: the wheel's background animates for ever
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        LiveRun.function(page, R.string.tricky)
        val wheel = LiveRun.view(page.childFragmentManager.fragments.filterIsInstance<TrickyDialog>().single())
        // Both the wheel's items and the anchor's on switch must have reached this room's state
        // before the spin.
        AppRun.await("the wheel is loaded and on") { page.liveState.wheelItems.isNotEmpty() && page.liveState.trickyGameOn.value }
        // the anchor, alone on the seats, is the target; the pointer spins the wheel, which orders when it stops
        var pointer: SemanticsNode? = null
        // The pointer is a clickable node found by its content description. It is retried because
        // the dialog composes after it is added.
        AppRun.await("the pointer is shown") {
            pointer = nodes(wheel).firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("转盘中间的开始指针") == true }
            pointer != null
        }
        // Invoking the OnClick action runs the tap without touch handling; the clock is then run
        // for 4000 ms so the spin can stop.
        pointer!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle(4000)
        // Worked: the 100 coins given on entry, minus the 10-coin lollipop of the only item, leave
        // 90.
        AppRun.await("the item's gift (a lollipop, 10 coins) is paid") { Device.me().coins() == 90L }
        val order = anchor.post("live/trickyWheelList", "liveUid" to anchor.uid)["notBeginList"].asJsonArray.single().asJsonObject
        // The order records the spinner as uid, the seated anchor as micUid and the item's text;
        // all three are compared as strings.
        assertEquals(listOf(AppConf.uid, anchor.uid, "学猫叫"), listOf("uid", "micUid", "content").map { order[it].asString })
        // Status 1 takes the order, which is then counted in beginList.
        anchor.post("live/editTrickyWheelListStatus", "liveUid" to anchor.uid, "listId" to order["listId"].asString, "status" to 1)
        assertEquals(1, anchor.post("live/trickyWheelList", "liveUid" to anchor.uid)["beginList"].asJsonArray.size())
        anchor.post("live/trickyWheelStatus", "liveUid" to anchor.uid, "status" to false)
        // The switch-off reaches this phone only as a room message, so the flag is polled until it
        // is false.
        AppRun.await("the viewer's wheel goes off with the room's message") { !page.liveState.trickyGameOn.value }
        // closed while frames still wait for the clock: its endless animation must not outlive the test
        page.childFragmentManager.fragments.filterIsInstance<TrickyDialog>().single().dismissNow()
        AppRun.idle()
    }

    @Test
    fun theAnchorsMusicPkShowsOnTheViewersSeatsAndAGiftPutsTheAnchorFirst() {
        val anchor = Device.phone("13900000073").also { it.goLive() }
        val (_, page) = LiveRun.enter(anchor, "13800000073")
        AppRun.await("the anchor is on the seats") { page.liveState.nonEmptyMics().isNotEmpty() }
        // The switch is posted from the anchor's phone; this phone learns of it only from the
        // room's message.
        anchor.post("live/musicPkSwitch", "liveUid" to anchor.uid, "status" to 1)
        AppRun.await("the room's musicPk message starts it") { page.liveState.isMusicPk() }
        val fan = Device.phone("13900000173")
        // Worked: 30 coins buy exactly three gift-2 items at 10 each, which makes the anchor's PK
        // figure of 30 checked below.
        BackendServer.credit(fan.uid, 30)
        fan.post("live/enterRoom", "liveUid" to anchor.uid)
        fan.post("live/sendGift", "liveUid" to anchor.uid, "toUid" to anchor.uid, "giftId" to "2", "num" to 3)
        val seat = (page.childFragmentManager.findFragmentByTag("single-room") as SingleRoomFragment).mic0
        AppRun.await("the anchor's seat shows its 30 coins and leads") {
            // The coin figure and the ready-to-show label must match in the same poll.
            seat.requireViewById<TextView>(R.id.pkCoinTv).text.toString() == "30" &&
                seat.requireViewById<TextView>(R.id.pkShowTv).text.toString() == page.getString(R.string.sy_pk_ready_to_show)
        }
    }

    @Test
    fun theAnchorTurnsTheRhythmOnFromTheFunctionPanelForTheWholeRoom() {
        val (_, page) = LiveRun.goLive("13800000074")
        AppRun.await("the room's content is loaded") { page.liveState.roomContent != null }
        LiveRun.function(page, R.string.rhytm)
        AppRun.await("the room's rhythmStatus message turns it on") { page.liveState.rhythmOn.value == true }
        val viewer = Device.phone("13900000074")
        // Another phone reads the seat list: seat 0 carries rhythmStatus 1. The switch is
        // therefore stored by the backend for the room, not just shown on this phone.
        val seats = viewer.list("live/getMicList", "liveUid" to AppConf.uid)
        assertEquals(1, seats[0].asJsonObject["rhythmStatus"].asInt)
    }

    @Test
    fun aNineRoomTeamPkSplitsTheSeatsAndTheAnchorTurnsAGuestsCameraOff() {
        val anchor = Device.phone("13900000075")
        // 700 coins are credited before the nine-room purchase with buyId 1, and roomTypeId 91
        // then opens a nine room.
        BackendServer.credit(anchor.uid, 700)
        anchor.post("live/buyNineRoom", "buyId" to "1")
        anchor.goLive(roomTypeId = "91")
        val guest = Device.phone("13900000175")
        // With auto mic on, the guest's enterRoom and then its autoMic request for position 1 seat
        // it; the await below checks micList index 1.
        anchor.post("live/setAutoMicStatus", "liveUid" to anchor.uid, "status" to 1)
        guest.post("live/enterRoom", "liveUid" to anchor.uid)
        guest.post("live/autoMic", "liveUid" to anchor.uid, "position" to 1)
        val (_, page) = LiveRun.enter(anchor, "13800000075")
        AppRun.await("the guest is on seat 1") { page.liveState.micList.value?.getOrNull(1)?.uid == guest.uid }
        // teams gives one side per seat. List(9) yields [1,2,2,2,2,2,2,2,2]: seat 0, the anchor,
        // is red and the other eight are blue.
        anchor.post("live/ninePkCheckTeam", "teams" to List(9) { if (it == 0) 1 else 2 }, "pkTime" to 5)
        AppRun.await("the nine-room PK starts: anchor red, guest blue") {
            // Worked: the posted pkTime 5 shows as 300 in the PK info, 5 × 60 seconds; the first
            // two seats' sides read [1, 2].
            page.liveState.ninePkInfo.value?.pkTime == 300 && page.liveState.micList.value!!.take(2).map { it.side } == listOf(1, 2)
        }
        // Status 0 turns the guest's camera off, and the change reaches this phone's micList at
        // index 1.
        anchor.post("live/setMicCamera", "micUid" to guest.uid, "status" to 0)
        AppRun.await("the guest's seat shows no camera") { page.liveState.micList.value!![1].cameraStatus == 0 }
        anchor.post("live/closeNineTeamPk")
        AppRun.await("the PK ends") { page.liveState.ninePkInfo.value == null }
    }

    @Test
    fun aNineRoomAnchorConfirmsTheTeamsAndTimeAndTheTeamPkStarts() {
        // This test creates the nine room from the preview screen instead of a backend call, so
        // real-name approval, coins and the purchase are all made for AppConf.uid.
        val preview = LiveRun.preview("13800000076")
        BackendServer.approveRealName(AppConf.uid)
        BackendServer.credit(AppConf.uid, 700)
        Device.me().post("live/buyNineRoom", "buyId" to "1") // the preview's buy option, seven days
        preview.binding.liveTypeList.getChildAt(2).performClick() // 九宫格
        AppRun.idle()
        LiveRun.layout(preview.binding.liveTypeSubList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        preview.binding.createRoomBtn.performClick()
        var room: com.lj250.zhaozhi.sylive.activity.LiveContainerActivity? = null
        // The next Activity is polled until it is a LiveContainerActivity; the safe cast gives
        // null for anything else.
        AppRun.await("the room opens") { room = AppRun.next(preview) as? com.lj250.zhaozhi.sylive.activity.LiveContainerActivity; room != null }
        val page = room!!.supportFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment>().single()
        AppRun.await("the nine room's seats are loaded") { page.liveState.isNineRoom() && page.liveState.micList.value?.size == 9 }
        val pk = page.binding.liveTopGrp9.liveTopView.requireViewById<TextView>(R.id.pkBtn)
        // In a nine room the top bar's pkBtn reads 团队PK, while a single room's reads PK (see
        // tapPk).
        AppRun.await("the top bar offers the team PK") { pk.visibility == View.VISIBLE && pk.text == "团队PK" }
        pk.performClick()
        val sheet = LiveRun.view(LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.ninepk.NinePkConfirmDialog>(page))
        composeClick(sheet, "主播") // the anchor's card: red
        // Worked: 10分钟 gives pkTime 600, 10 × 60 seconds, checked below along with side 1 for the
        // first seat.
        composeClick(sheet, "10分钟")
        composeClick(sheet, "确定")
        AppRun.await("the room's nineCheckTeam message starts a ten-minute PK, the anchor red") {
            page.liveState.ninePkInfo.value?.pkTime == 600 && page.liveState.micList.value?.first()?.side == 1
        }
    }

    /**
     * Collects the Text values of every semantics node under root, in walk order. Nodes without
     * text add nothing, through orEmpty.
     */
    private fun texts(root: View): List<String> = nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun theAnchorEditsTheWheelAndTakesAViewersOrderFromItsList() {
        // This phone is the anchor. Both gifts and room content are awaited because the saved item
        // is priced at the room's first gift.
        val (_, page) = LiveRun.goLive("13800000077")
        AppRun.await("the room's gifts are loaded") { page.liveState.giftList.isNotEmpty() && page.liveState.roomContent != null }
        // Frames are held as in the viewer's wheel test, which is why this test also ends with
        // dismissNow.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        LiveRun.function(page, R.string.tricky)
        val dialog = LiveRun.dialog<TrickyDialog>(page)
        // The dialogs nest: 编辑 opens TrickyEditSheet under TrickyDialog, and 无 on the sheet opens
        // LiveSetMicNickNameDialog under the sheet.
        composeClick(LiveRun.view(dialog), "编辑")
        val sheet = LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.tricky.TrickyEditSheet>(dialog)
        val edit = LiveRun.view(sheet)
        composeClick(edit, "无")
        val text = LiveRun.view(LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.LiveSetMicNickNameDialog>(sheet))
        // The text dialog is View-based, so its field is set directly and then confirmed.
        text.requireViewById<TextView>(R.id.nickNameEdit).text = "学猫叫"
        text.requireViewById<View>(R.id.confirmBtn).performClick()
        AppRun.idle()
        composeClick(edit, "保存") // priced at the first gift
        val me = Device.me()
        // The save reaches the backend asynchronously, so the wheel is polled until it holds
        // exactly one item.
        AppRun.await("the wheel has the item") { me.post("live/trickyWheel", "liveUid" to AppConf.uid)["trickyWheelContent"].asJsonArray.size() == 1 }
        val item = me.post("live/trickyWheel", "liveUid" to AppConf.uid)["trickyWheelContent"].asJsonArray.single().asJsonObject
        // The saved item holds the typed text and the id of the room's first gift.
        assertEquals(listOf("学猫叫", page.liveState.giftList.first().id), listOf(item["content"].asString, item["giftId"].asString))

        // The wheel is switched on from the backend. The viewer, credited 1000 coins, orders the
        // item by its id.
        me.post("live/trickyWheelStatus", "liveUid" to AppConf.uid, "status" to true)
        val viewer = Device.phone("13900000077")
        BackendServer.credit(viewer.uid, 1000)
        viewer.post("live/enterRoom", "liveUid" to AppConf.uid)
        viewer.post("live/addTrickyWheelList", "liveUid" to AppConf.uid, "contentId" to item["id"].asString)
        // 整蛊单 opens TrickyOrderSheet under the wheel dialog, and 接单 takes the viewer's order.
        composeClick(LiveRun.view(dialog), "整蛊单")
        val orders = LiveRun.view(LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.tricky.TrickyOrderSheet>(dialog))
        composeClick(orders, "接单")
        AppRun.await("the order has begun") { me.post("live/trickyWheelList", "liveUid" to AppConf.uid)["beginList"].asJsonArray.size() == 1 }
        // Closes the wheel while frames are still paused.
        dialog.dismissNow()
        AppRun.idle()
    }

    @Test
    fun theRoomsTreasureBoxOpensABoxForItsCoins() {
        // The anchor is another phone; this phone enters with 100 coins.
        val anchor = Device.phone("13900000078").also { it.goLive() }
        val (_, page) = LiveRun.enter(anchor, "13800000078", coins = 100)
        AppRun.await("the room's games are loaded") { page.liveState.roomContent?.gameList?.isNotEmpty() == true }
        // The treasure box is found in the function panel by its label 宝箱, not by a string
        // resource.
        LiveRun.function(page, "宝箱")
        val game = LiveRun.dialog<com.lj250.zhaozhi.sygame.qymb.fragment.QYMBDialog>(page)
        AppRun.await("the price and the coins show") { LiveRun.view(game).requireViewById<TextView>(R.id.balance_txt).text == "100" }
        // Worked: one hunt on group_hunt_1 takes the balance from 100 to 80 and puts one gift in
        // the backpack.
        LiveRun.view(game).requireViewById<View>(R.id.group_hunt_1).performClick()
        // The result dialog, a child of the game dialog, is fetched only to show that it opened;
        // its content is not read.
        LiveRun.dialog<com.lj250.zhaozhi.sygame.qymb.fragment.TreasureBoxResultDialog>(game)
        assertEquals(80L, Device.me().coins())
        assertEquals(1, Device.me().list("live/backpackGift").size())
    }
}
