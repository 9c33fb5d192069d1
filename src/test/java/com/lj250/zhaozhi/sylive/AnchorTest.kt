/*
 * Covers the anchor side of a live room. It creates the room from the preview after the real-name
 * gate, ends a live to its summary, and uses the time mission. It also exercises beauty and camera
 * controls from the function panel, free mic and seat control in a multi-seat room, sticker gifts,
 * keep-alive and log sharing. Most tests start with LiveRun.goLive, which gives the room Activity
 * and its LiveRoomFragment. Viewers then act through backend calls aimed at AppConf.uid, the uid
 * the room runs under. Results are read from the page's liveState, toasts, the backend's checkLive
 * and the beauty library's state. endLive holds the back-key and confirm steps that end a live.
 */
package com.lj250.zhaozhi.sylive

import android.Manifest
import android.view.ViewGroup
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.brivodor.activity.RealNameAuthActivity
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.activity.LiveContainerActivity
import com.lj250.zhaozhi.sylive.activity.LivePreviewActivity
import com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Going live from the main screen's centre button, against the backend, IM and pusher stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AnchorTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    private fun preview(phone: String) = LiveRun.preview(phone)
    private fun goLive(phone: String) = LiveRun.goLive(phone)

    @Test
    fun endingTheLiveShowsTheBackendsSummary() {
        // A viewer with 100 coins enters and sends one gift with id 2, so the summary has numbers
        // to show.
        val (room, page) = goLive("13800000012")
        val viewer = Device.phone("13900000012")
        BackendServer.credit(viewer.uid, 100)
        viewer.post("live/enterRoom", "liveUid" to AppConf.uid)
        viewer.post("live/sendGift", "liveUid" to AppConf.uid, "toUid" to AppConf.uid, "giftId" to "2", "num" to 1)
        // The back key on the room asks to end the live through a LiveAlertDialog, and confirming
        // it ends the live.
        room.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        AppRun.idle()
        val confirm = AppRun.dialogs(room).filterIsInstance<com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog>().single()
        LiveRun.view(confirm).requireViewById<android.view.View>(R.id.confirmBtn).performClick()
        // Once the backend has closed the room, checkLive fails, so its failure is the signal to
        // wait for.
        AppRun.await("the room is closed") { runCatching { viewer.post("live/checkLive", "liveUid" to AppConf.uid) }.isFailure }
        // isPushing is compared with 1: a null pusher or any other value counts as stopped.
        AppRun.await("pushing stops") { page.liveState.mLivePusher?.isPushing != 1 }
        var end: com.lj250.zhaozhi.sylive.fragment.LiveEndFragment? = null
        // The summary is the LiveEndFragment tagged live-endlive. It is waited for first as added
        // and then as showing its dialog.
        AppRun.await("the summary is opened") { end = room.supportFragmentManager.findFragmentByTag("live-endlive") as? com.lj250.zhaozhi.sylive.fragment.LiveEndFragment; end != null }
        AppRun.await("the summary shows") { end!!.dialog?.isShowing == true }
        val texts = AppRun.texts(LiveRun.view(end!!))
        // The summary's texts must include both 1 and 10. The assertion message lists all the
        // texts when they don't.
        assertTrue(texts.toString(), texts.contains("1") && texts.contains("10"))
    }

    @Test
    fun theTimeMissionRefusesTheRewardBeforeAnHourLive() {
        val (_, page) = goLive("13800000013")
        // The mission dialog reads timeReward from the room's content, so that must be loaded
        // first.
        AppRun.await("the room's content is loaded") { page.liveState.roomContent?.timeReward != null }
        LiveRun.function(page, R.string.live_bonus)
        val mission = page.childFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.sylive.fragment.LiveMissionDialog>().single()
        LiveRun.view(mission).requireViewById<android.view.View>(R.id.get_bonus_btn).performClick()
        // The live has only just started, well under an hour, so the claim is refused with this
        // toast.
        AppRun.await("the claim is refused") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "直播满1小时可领取时长奖励" }
    }

    @Test
    fun theBeautySettingsFromThePreviewAreKept() {
        val preview = preview("13800000014")
        // The preview's beauty button opens SetBeautyActivity over it.
        preview.binding.beautyBtn.performClick()
        val beauty = AppRun.next(preview) as com.lj250.zhaozhi.brivodor.activity.SetBeautyActivity
        AppRun.idle()
        // Saving must finish that Activity with 保存成功 and leave beauty data on disk for
        // loadFaceBeautyData to read back.
        beauty.requireViewById<android.view.View>(R.id.saveBtn).performClick()
        AppRun.idle()
        assertTrue(beauty.isFinishing)
        assertEquals("保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(com.faceunity.nama.data.disksource.facebeauty.FUDiskFaceBeautyUtils.loadFaceBeautyData() != null)
    }

    @Test
    fun theFunctionPanelFlipsTheCameraAndOpensTheBeautyPanel() {
        val (_, page) = goLive("13800000015")
        AppRun.await("the room's content is loaded") { page.liveState.roomContent != null }
        // The front camera is on at start. Flipping turns it off and leaves mirroring off.
        assertTrue(page.liveState.isFrontCamera)
        LiveRun.function(page, R.string.flip)
        assertTrue(!page.liveState.isFrontCamera && !page.liveState.isMirror)
        LiveRun.function(page, R.string.beauty)
        // The beauty panel is an FUDialog added to the page under the tag beauty.
        AppRun.await("the beauty panel opens") { page.childFragmentManager.findFragmentByTag("beauty") is com.dalmero.beauty.fu.FUDialog }
    }

    private fun endLive(room: LiveContainerActivity) {
        // The same back key and confirm as in the summary test, reused by the tests that only need
        // the live ended.
        room.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        AppRun.idle()
        val confirm = AppRun.dialogs(room).filterIsInstance<com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog>().single()
        LiveRun.view(confirm).requireViewById<android.view.View>(R.id.confirmBtn).performClick()
    }

    @Test
    fun theFunctionPanelMirrorsTheBackCamera() {
        val (_, page) = goLive("13800000016")
        AppRun.await("the room's content is loaded") { page.liveState.roomContent != null }
        LiveRun.function(page, R.string.flip)
        LiveRun.function(page, R.string.mirror) // offered once the back camera is on
        // Turning mirroring on shows the toast 已开启镜像.
        assertTrue(page.liveState.isMirror)
        assertEquals("已开启镜像", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun freeMicFromTheFunctionPanelLetsAViewerTakeASeatUnasked() {
        val (_, page) = LiveRun.goLive("13800000019", kind = 1) // a multi-seat room, its first kind
        AppRun.await("the room's content is loaded") { page.liveState.roomContent != null }
        // The backend must report roomType 4 for this kind of room.
        assertEquals("4", page.liveState.roomResp.value?.roomType)
        // This item is found by its label 开启自由麦 rather than a string resource.
        LiveRun.function(page, "开启自由麦")
        AppRun.await("free mic is on") { page.liveState.freeMicOn.value == true }
        val viewer = Device.phone("13900000019")
        viewer.post("live/enterRoom", "liveUid" to AppConf.uid)
        // With free mic on, autoMic seats the viewer at once, with no application for the anchor
        // to accept.
        viewer.post("live/autoMic", "liveUid" to AppConf.uid)
        AppRun.await("the viewer is seated") { page.liveState.micList.value.orEmpty().any { it.uid == viewer.uid } }
    }

    @Test
    fun aStickerGiftShowsOnTheStreamAndEndingTheLiveClearsIt() {
        val (room, page) = goLive("13800000017")
        val viewer = Device.phone("13900000017")
        BackendServer.credit(viewer.uid, 100)
        viewer.post("live/enterRoom", "liveUid" to AppConf.uid)
        viewer.post("live/sendGift", "liveUid" to AppConf.uid, "toUid" to AppConf.uid, "giftId" to "7", "num" to 1)
        val props = com.faceunity.core.faceunity.FURenderKit.getInstance().propContainer
        // Gift 7 must put exactly one prop on the FURenderKit, and that prop must be a Sticker.
        AppRun.await("the sticker is on the stream") { props.allProp.singleOrNull() is com.faceunity.core.model.prop.sticker.Sticker }
        endLive(room)
        // Ending the live clears mLivePusher to null. An extra idle then lets the props be removed
        // before the check.
        AppRun.await("pushing stops") { page.liveState.mLivePusher == null }
        AppRun.idle()
        assertTrue(props.allProp.isEmpty())
    }

    @Test
    fun theAnchorKeepsTheRoomAliveUntilTheLiveEnds() {
        val (room, _) = goLive("13800000018")
        // Real time passes as well as looper time: 1.5 s of it before the 10 s idle below.
        Thread.sleep(1500)
        AppRun.idle(10_000) // the next keep-alive goes out
        AppRun.idle()
        // Rooms silent for 1000 ms are closed. The anchor's room must survive, so checkLive still
        // answers with the anchor's uid.
        BackendServer.closeSilentRooms(1000)
        assertEquals(AppConf.uid, Device.me().post("live/checkLive", "liveUid" to AppConf.uid)["uid"].asString)
        endLive(room)
        AppRun.await("the summary is opened") { room.supportFragmentManager.findFragmentByTag("live-endlive") != null }
        // After the end, 30 s more of looper time runs. No 你没有在直播 toast may follow from a
        // keep-alive sent after the live ended.
        AppRun.idle(30_000)
        AppRun.idle()
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != "你没有在直播")
    }

    @Test
    fun previewCreatesTheRoomAfterTheRealNameGateAndPushesAsAnchor() {
        val preview = preview("13800000011")
        // Before approval, the first tap sends the unverified user to RealNameAuthActivity.
        preview.binding.createRoomBtn.performClick()
        var gate: android.app.Activity? = null
        AppRun.await("an unverified user is sent to real-name authentication") { gate = AppRun.next(preview); gate != null }
        assertTrue(gate is RealNameAuthActivity)

        // With real name approved in the backend, the second tap creates the room.
        BackendServer.approveRealName(AppConf.uid)
        preview.binding.createRoomBtn.performClick()
        var room: LiveContainerActivity? = null
        AppRun.await("the room opens") { room = AppRun.next(preview) as? LiveContainerActivity; room != null }
        val page = room!!.supportFragmentManager.fragments.filterIsInstance<LiveRoomFragment>().single()
        // The anchor pushes with isPushing 1. The page must be in anchor mode, with the room under
        // the user's own uid.
        AppRun.await("the anchor pushes") { page.liveState.mLivePusher?.isPushing == 1 }
        assertTrue(page.liveState.isAnchor)
        assertEquals(AppConf.uid, page.liveState.roomUid())
    }

    @Test
    fun aMultiSeatAnchorAcceptsAnApplicationThenMutesAndClosesThatSeat() {
        val (_, page) = LiveRun.goLive("13800000014", kind = 1)
        val viewer = Device.phone("13900000014")
        viewer.post("live/enterRoom", "liveUid" to AppConf.uid)
        viewer.post("live/autoMic", "liveUid" to AppConf.uid) // free mic is off: an application
        // sheet taps a bottom-bar button, lays out the LiveControlDialog's list and waits until
        // the viewer's row is in it.
        fun sheet(button: android.view.View): androidx.recyclerview.widget.RecyclerView {
            button.performClick()
            val list = LiveRun.layout(LiveRun.view(LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.LiveControlDialog>(page))
                .requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.controlList))
            AppRun.await("the sheet lists the viewer") { LiveRun.row(list, viewer.name) != null }
            return list
        }
        // applyListBtn lists the applications, and agreeBtn seats the viewer and closes the sheet.
        LiveRun.row(sheet(page.binding.bottom.applyListBtn), viewer.name)!!.requireViewById<android.view.View>(R.id.agreeBtn).performClick()
        AppRun.await("the viewer is seated") { page.liveState.micList.value.orEmpty().any { it.uid == viewer.uid } }
        AppRun.await("the sheet closes") { page.controlDialog?.isAdded != true }
        // controlBtn on the seat sheet mutes the viewer's seat, so its voice becomes 1.
        LiveRun.row(sheet(page.binding.bottom.controlMicBtn), viewer.name)!!.requireViewById<android.view.View>(R.id.controlBtn).performClick()
        AppRun.await("the viewer's seat is muted") { page.liveState.micList.value.orEmpty().any { it.uid == viewer.uid && it.voice == 1 } }
        // closeMicBtn asks for confirmation and then empties the seat. The anchor keeps pushing
        // throughout.
        LiveRun.row(sheet(page.binding.bottom.controlMicBtn), viewer.name)!!.requireViewById<android.view.View>(R.id.closeMicBtn).performClick()
        LiveRun.view(LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog>(page)).requireViewById<android.view.View>(R.id.confirmBtn).performClick()
        AppRun.await("the seat is empty") { page.liveState.micList.value.orEmpty().none { it.uid == viewer.uid } }
        assertEquals(1, page.liveState.mLivePusher?.isPushing)
    }

    @Test
    fun theAnchorPicksASideOnTheOwnSeat() {
        val (_, page) = goLive("13800000015")
        // mic0 of the single-room fragment is the anchor's own seat, and its name label opens the
        // side choice.
        val seat = (page.childFragmentManager.findFragmentByTag("single-room") as com.lj250.zhaozhi.sylive.fragment.SingleRoomFragment).mic0
        AppRun.await("the anchor's seat is bound") { seat.userData?.uid == AppConf.uid }
        seat.requireViewById<android.view.View>(R.id.cellNameTv).performClick()
        LiveRun.view(LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog>(page)).requireViewById<android.view.View>(R.id.confirmBtn).performClick()
        // Confirming puts the first seat on side 1, and the label then reads the red_side string.
        AppRun.await("the seat is on the red side") { page.liveState.micList.value?.first()?.side == 1 }
        assertEquals(page.getString(R.string.red_side), seat.requireViewById<android.widget.TextView>(R.id.cellNameTv).text.toString())
    }

    @Test
    fun holdingTheRefreshItemSharesThePlayersLogs() {
        val (room, page) = goLive("13800000010")
        AppRun.await("the room's content is loaded") { page.liveState.roomContent != null }
        // A long press on the refresh item, not a tap, offers the player's logs for sharing.
        LiveRun.function(page, R.string.refresh, longPress = true)
        var sent: android.content.Intent? = null
        AppRun.await("the logs are offered to share") { sent = shadowOf(room).nextStartedActivity; sent != null }
        // The share must be an ACTION_SEND of type application/zip.
        assertEquals(android.content.Intent.ACTION_SEND to "application/zip", sent!!.action to sent!!.type)
    }
}
