/*
 * Tests what reaches a viewer in a room from outside the room's chat: a private IM message
 * answered from the room's messages panel, a server warning when the anchor reports the face gone,
 * a banner for a red packet sent in another room, and the card for a recommended room shown
 * outside any room. The tests drive the UI through its fragments and dialogs and wait with
 * AppRun.await. Outcomes are checked on the IM server through received(), and on the banner
 * player's last banner through banner(), both of which read private members by reflection.
 */
package com.lj250.zhaozhi.sylive

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.composeClick
import com.lj250.zhaozhi.sybase.fragment.BannerPlayer
import com.lj250.zhaozhi.sybase.fragment.ChatWithFragment
import com.lj250.zhaozhi.sybase.fragment.GlobalMsgDialog
import com.lj250.zhaozhi.sybase.fragment.LiveRoomCardDialog
import com.lj250.zhaozhi.syhome.find
import com.lj250.zhaozhi.syhome.loggedInMain
import com.lj250.zhaozhi.syhome.row
import com.lj250.zhaozhi.sylive.activity.LiveContainerActivity
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylive.fragment.LiveIMDialog
import com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment
import com.lj250.zhaozhi.sylive.presenter.LiveBannerBean
import com.lj250.zhaozhi.sylive.presenter.LiveBannerPresenter
import com.tencent.imsdk.v2.ImHub
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What reaches a viewer in a room besides the room's own chat: private messages, the server's warnings, banners and recommended rooms. */
@RunWith(RobolectricTestRunner::class)
class LiveNoticeTest {
    /**
     * A fresh backend for each test keeps each room's online users and messages separate from
     * other tests.
     */
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun aPrivateMessageIsAnsweredFromTheRoomsMessagesAndTheSenderGetsTheAnswer() {
        val anchor = Device.phone("13900000035").also { it.goLive() }
        val friend = Device.phone("13900000135")
        val (room, page) = LiveRun.enter(anchor, "13800000035")
        val me = Device.me()
        // The friend's message is put on the IM side straight to the viewer's account, before the
        // messages panel is opened, so the panel has to list a conversation that already exists.
        ImHub.sendC2CText(friend.uid, me.uid, "在看直播吗")
        page.binding.bottom.msgBtn.performClick()
        AppRun.idle(500)
        val messages = page.childFragmentManager.fragments.filterIsInstance<LiveIMDialog>().single()
        val list = LiveRun.view(messages).requireViewById<RecyclerView>(R.id.recycler_view)
        // LiveRun.layout makes the list lay out its rows before row() looks for the text. The
        // click on the next line reuses that same laid-out list.
        AppRun.await("the conversation is listed") { row(LiveRun.layout(list), "在看直播吗") != null }
        row(list, "在看直播吗")!!.performClick()
        var chat: TUIC2CChatFragment? = null
        // The chat is a TUIC2CChatFragment inside a ChatWithFragment dialog on the room activity.
        // The wait only ends once its view exists, because the EditText and the send button are
        // looked up in that view.
        AppRun.await("the chat opens") {
            chat = AppRun.dialogs(room).filterIsInstance<ChatWithFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<TUIC2CChatFragment>()?.singleOrNull()
            chat?.view != null
        }
        (find(chat!!.requireView()) { it is EditText } as EditText).setText("在看呢")
        find(chat!!.requireView()) { (it as? Button)?.text == "发送" }!!.performClick()
        // The conversation must hold exactly the friend's question followed by the answer, oldest
        // first. Any other text in it fails the wait.
        AppRun.await("the friend receives the answer") { received(friend.uid, me.uid) == listOf("在看直播吗", "在看呢") }
    }

    @Test
    fun theAnchorsNoFaceReportWarnsTheRoom() {
        val anchor = Device.phone("13900000036").also { it.goLive() }
        val (_, page) = LiveRun.enter(anchor, "13800000036")
        // The warning reaches the viewer's room asynchronously, so the test waits for the
        // LiveAlertDialog instead of idling for a fixed time.
        anchor.post("live/liveStatus", "type" to 1, "liveUid" to anchor.uid) // the anchor's face left the camera
        var alert: LiveAlertDialog? = null
        AppRun.await("the room shows the warning") { alert = page.childFragmentManager.fragments.filterIsInstance<LiveAlertDialog>().singleOrNull(); alert != null }
        assertEquals("主播暂时离开，马上回来", LiveRun.view(alert!!).requireViewById<TextView>(R.id.contentTv).text.toString())
    }

    @Test
    fun aRedPacketInAnotherRoomFloatsABannerLeadingThere() {
        val anchor = Device.phone("13900000037").also { it.goLive() }
        val other = Device.phone("13900000137").also { it.goLive() }
        val (room, _) = LiveRun.enter(anchor, "13800000037")
        // The other anchor is credited exactly the 100 coins that the single-share packet below
        // takes.
        BackendServer.credit(other.uid, 100)
        other.post("live/SendRedPacket", "liveUid" to other.uid, "amount" to 100, "num" to 1, "type" to 1, "isDelay" to 0)
        // banner() returns null until the room has a banner player, so the wait tolerates a room
        // that has shown no banner yet.
        AppRun.await("the room plays the banner of the other room") { banner(room)?.liveUid == other.uid }
        assertTrue(banner(room)!!.nickName!!.contains(other.name))
        assertEquals(LiveBannerBean.BANNER_5, banner(room)!!.animationType) // the red-packet banner
    }

    @Test
    fun aRecommendedRoomShowsItsCardOutsideTheRoomsAndOpensTheRoom() {
        val anchor = Device.phone("13900000038").also { it.goLive("一起唱歌") }
        // The viewer is logged in on the main screen and is not inside any room, which is where
        // the recommendation card is expected.
        val main = loggedInMain("13800000038")
        BackendServer.recommendRoom(anchor.uid)
        AppRun.await("the card shows") { AppRun.dialogs(main).any { it is LiveRoomCardDialog } }
        val card = AppRun.dialogs(main).filterIsInstance<LiveRoomCardDialog>().single()
        composeClick(card.dialog!!.window!!.decorView, "进入房间")
        var room: LiveContainerActivity? = null
        // AppRun.next(main) yields the activity that main started, and only a
        // LiveContainerActivity ends the wait.
        AppRun.await("the room opens") { room = AppRun.next(main) as? LiveContainerActivity; room != null }
        val page = room!!.supportFragmentManager.fragments.filterIsInstance<LiveRoomFragment>().first()
        AppRun.await("the recommended room is entered") { page.liveState.roomUid() == anchor.uid }
        // inside a room no card is shown
        BackendServer.recommendRoom(anchor.uid)
        AppRun.idle(1000)
        assertTrue(AppRun.dialogs(room!!).none { it is LiveRoomCardDialog })
    }

    /** The texts [uid]'s conversation with [peer] holds on the IM server, oldest first. */
    @Suppress("UNCHECKED_CAST")
    private fun received(uid: String, peer: String): List<String> =
        (ImHub::class.java.getDeclaredMethod("history", String::class.java, String::class.java, Int::class.java, V2TIMMessage::class.java)
            .apply { isAccessible = true }.invoke(null, uid, peer, 10, null) as List<V2TIMMessage>)
            .mapNotNull { it.textElem?.text }.reversed()

    /** The banner the room's banner player played last. */
    private fun banner(room: LiveContainerActivity): LiveBannerBean? {
        // No banner player on the room yet means no banner has been played, so the result is null.
        val player = room.globalMsgHelper ?: return null
        // The player's dialog and that dialog's presenter are private fields, read here by
        // reflection. A renamed field makes getDeclaredField throw and fails the test.
        val dialog = BannerPlayer::class.java.getDeclaredField("dialog").apply { isAccessible = true }.get(player) as GlobalMsgDialog
        val presenter = GlobalMsgDialog::class.java.getDeclaredField("liveBannerPresenter").apply { isAccessible = true }.get(dialog)
        // The presenter can still be null before any banner has been shown. Its bean is the banner
        // it was given last.
        return (presenter as LiveBannerPresenter?)?.bean
    }
}
