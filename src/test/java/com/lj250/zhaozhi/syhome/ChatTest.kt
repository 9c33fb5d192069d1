/*
 * Drives the messages tab of a logged-in main screen through the conversation list, the friends
 * page and the C2C chat, including red packets and gifts sent in chat. Each test checks results
 * both on screen and in the backend's own answers: the friend list and the coin balance. The
 * @Before and @After hooks start and stop the backend around every test. The private helpers at
 * the bottom build on the shared ones in HomeRun. dialog waits for the single dialog of a type.
 * chatPage and openChatWith reach the chat fragment inside ChatWithFragment. laidOut forces a
 * layout on the gift grids, and composeClick works the Compose-based red packet dialogs through
 * their semantics tree.
 */
package com.lj250.zhaozhi.syhome

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.sybase.fragment.ChatWithFragment
import com.lj250.zhaozhi.syhome.fragment.IMSendRedPackDialog
import com.lj250.zhaozhi.syhome.fragment.IMShowRedPackDialog
import com.lj250.zhaozhi.syhome.state.ImSendPropState
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.sylive.fragment.GiftListFragment
import com.lj250.zhaozhi.sylive.fragment.SendGiftDialog
import com.tencent.imsdk.v2.ImHub
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPropMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.PropMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Messages tab: conversations, C2C chat, friends, red packets and gifts in chat, against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun aMessageIsListedWithItsUnreadCountTheChatAnswersAndTheConversationIsDeleted() {
        // Each test uses its own pair of phone numbers: the 139 number is the other party and the
        // 138 number logs into the app.
        val friend = Device.phone("13900000101")
        val main = loggedInMain("13800000102")
        // Read after loggedInMain, as that helper does before calling its meanwhile block, since
        // the app's user comes from that login.
        val me = Device.me()
        // The friend messages this user through the IM hub, and then the main looper runs 500 ms
        // forward so the conversation list can take it in.
        ImHub.sendC2CText(friend.uid, me.uid, "在吗")
        AppRun.idle(500)

        // Page 0 of the messages tab is the conversation list.
        val list = msgTab(main, 0).requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // The row must show both the last message and an unread badge of 1, for the one message
        // received so far.
        AppRun.await("the conversation is listed") { row(list, "在吗")?.let { "1" in AppRun.texts(it) } == true }
        // Tapping the row opens the chat inside a ChatWithFragment dialog, and chatPage finds the
        // chat fragment in it.
        row(list, "在吗")!!.performClick()
        val chat = chatPage(main)
        // The first visible EditText in the chat view is taken as the input.
        val input = find(chat.requireView()) { it is EditText } as EditText
        input.setText("在的")
        // The send button is found by its label 发送, not by an id.
        find(chat.requireView()) { (it as? Button)?.text == "发送" }!!.performClick()
        // A reply arriving after the sent line gives three lines whose order can be checked.
        ImHub.sendC2CText(friend.uid, me.uid, "好的")
        AppRun.await("both lines are in the chat") {
            // The presenter's message list is compared rather than the views. Its order must be
            // received, sent, received: 在吗, 在的, 好的.
            chat.presenter.messages.map { it.onGetDisplayString() } == listOf("在吗", "在的", "好的")
        }
        // Dismissing the chat dialog returns to the conversation list, whose row must now show the
        // last line 好的 instead of 在吗.
        AppRun.dialogs(main).filterIsInstance<ChatWithFragment>().single().dismiss()

        AppRun.await("the list shows the last line") { row(list, "好的") != null }
        // A long press opens the row's menu, and its 删除 deletes the conversation.
        row(list, "好的")!!.performLongClick()
        tap(main, "删除")
        AppRun.await("the conversation is gone") { row(list, "好的") == null }
    }

    @Test
    fun theFriendsListChatsWatchesAndUnfriends() {
        val friend = Device.phone("13900000111")
        // The meanwhile block runs right after login and before the app reopens. The friendship
        // and the friend's live room therefore already exist when the main screen loads.
        val main = loggedInMain("13800000112") { me ->
            BackendServer.credit(friend.uid, 100)
            friend.post("user/addFriend", "toUid" to me.uid)
            // The friend goes live in a room titled 一起唱歌, which the row's toLiveBtn later enters.
            friend.goLive("一起唱歌")
        }
        val list = msgTab(main, 1).requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        AppRun.await("the friend is listed") { row(list, friend.name) != null }

        // openChatWith goes through the friend's page and its 私聊 button. The opened chat's id must
        // be the friend's uid.
        assertEquals(friend.uid, openChatWith(main, friend).chatInfo.id)
        // Both the chat dialog and any SyFullDialog opened on the way are dismissed, so the
        // friends list is on top again.
        AppRun.dialogs(main).filter { it is ChatWithFragment || it is SyFullDialog }.forEach { it.dismiss() }
        AppRun.idle()

        // toLiveBtn in the friend's row starts the live room. openedRoom sees it as the next
        // started LiveContainerActivity.
        row(list, friend.name)!!.requireViewById<View>(R.id.toLiveBtn).performClick()
        AppRun.await("their room opens") { openedRoom() != null }

        // Unfriending needs two taps: 删除 in the row's menu, then 确定 to confirm.
        row(list, friend.name)!!.performLongClick()
        tap(main, "删除")
        tap(main, "确定")
        AppRun.await("the friend is gone") { row(list, friend.name) == null }
        // The backend must agree: the user's friend list comes back empty.
        assertEquals(0, Device.me().call("user/myFriend").asJsonArray.size())
    }

    @Test
    fun aRedPacketSentInChatTakesTheCoinsAndTheFriendOpensTheirs() {
        val friend = Device.phone("13900000121")
        // Both sides get 100 coins: the friend to pay for the friendship, and this user to pay for
        // the packet.
        val main = loggedInMain("13800000122") { me ->
            BackendServer.credit(friend.uid, 100)
            friend.post("user/addFriend", "toUid" to me.uid)
            BackendServer.credit(me.uid, 100)
        }
        val me = Device.me()
        val chat = openChatWith(main, friend)

        // The chat's 红包 button opens IMSendRedPackDialog.
        tap(main, "红包")
        val send = dialog<IMSendRedPackDialog>(main)
        // The amount is set on the view model obtained for the dialog. The looper is then idled so
        // the Compose content takes it in before 发送 is clicked.
        ViewModelProvider(send)[ImSendPropState::class.java].inputText.value = "30" // typed into the amount field
        AppRun.idle()
        // The dialog's content is Compose, so its send button is reached through the semantics
        // tree under the dialog window's decor view.
        composeClick(send.dialog!!.window!!.decorView, "发送")
        AppRun.await("the packet is in the chat") { chat.presenter.messages.any { it is CustomPropMessage } }
        // 100 coins credited minus the 30 sent leaves 70.
        assertEquals(70, me.coins())

        // the friend sends one back: the backend takes their coins, their app posts the packet message
        val redId = friend.post("userMessage/sendRedPack", "toUid" to me.uid, "amount" to "20")["redId"].asString
        // The PropMessage is serialised with Gson and sent as custom IM bytes with businessID
        // redBag_message. The chat then lists it as a CustomPropMessage.
        ImHub.sendC2CCustom(friend.uid, me.uid, Gson().toJson(PropMessage().apply {
            businessID = "redBag_message"; this.redId = redId; coin = "20"; text = "恭喜发财"; toUid = me.uid; redSendUser = friend.name
        }).toByteArray())
        // Two packet messages are now expected: this user's at 30 and the friend's at 20.
        AppRun.await("their packet arrives") { chat.presenter.messages.count { it is CustomPropMessage } == 2 }
        AppRun.idle()
        // The chat's message list is the first visible RecyclerView in the chat view, and the
        // friend's packet row is found by its text 恭喜发财.
        val list = find(chat.requireView()) { it is RecyclerView } as RecyclerView
        row(list, "恭喜发财")!!.requireViewById<View>(R.id.redPackContent).performClick()
        // The looper runs 1100 ms forward after the tap before IMShowRedPackDialog is looked for.
        AppRun.idle(1100)
        val open = dialog<IMShowRedPackDialog>(main)
        // 开按钮 can match as a content description, because composeClick checks descriptions as well
        // as texts.
        composeClick(open.dialog!!.window!!.decorView, "开按钮")
        // 70 plus the friend's 20 gives 90. The balance is compared as a Long.
        AppRun.await("the packet is taken") { me.coins() == 90L }
    }

    @Test
    fun aGiftSentInChatTakesItsCoinsAndShowsInTheChat() {
        val friend = Device.phone("13900000131")
        val main = loggedInMain("13800000132") { me ->
            BackendServer.credit(friend.uid, 100)
            friend.post("user/addFriend", "toUid" to me.uid)
            BackendServer.credit(me.uid, 100)
        }
        val chat = openChatWith(main, friend)
        // 礼物 opens SendGiftDialog. Its first GiftListFragment holds the gift grid.
        tap(main, "礼物")
        val panel = dialog<SendGiftDialog>(main)
        val grid = panel.childFragmentManager.fragments.filterIsInstance<GiftListFragment>().first()
            .requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // The grid is laid out on every check, because the dialog window leaves it unmeasured and
        // it would otherwise have no rows to search.
        AppRun.await("the gifts are listed") { row(laidOut(grid), "点歌") != null }
        // The adapter position is kept so the same gift can be found again after the grid is laid
        // out anew.
        val at = grid.getChildAdapterPosition(row(grid, "点歌")!!)
        grid.findViewHolderForAdapterPosition(at)!!.itemView.requireViewById<View>(R.id.sendBtn).performClick() // picks it
        AppRun.idle()
        // The first tap picks the gift and the second tap on the same position sends it. The grid
        // is laid out again in between so the view holder is current.
        laidOut(grid).findViewHolderForAdapterPosition(at)!!.itemView.requireViewById<View>(R.id.sendBtn).performClick() // sends it
        // The chat line reads 送了1个(点歌20钻): one 点歌 at 20.
        AppRun.await("the gift is in the chat") { chat.presenter.messages.any { it.onGetDisplayString() == "送了1个(点歌20钻)" } }
        // 100 coins credited minus the gift's 20 leaves 80.
        assertEquals(80, Device.me().coins())
    }

    @Test
    fun sendAllFromTheBackpackSendsTheWholeCountToTheChatPartner() {
        val friend = Device.phone("13900000141")
        val main = loggedInMain("13800000142") { me ->
            BackendServer.credit(friend.uid, 100)
            friend.post("user/addFriend", "toUid" to me.uid)
            friend.hearts(me.uid, 1) // 52 beans
            me.post("game/lucky/beanBuyGift", "giftId" to "6", "number" to 2) // two 点歌 in the backpack
        }
        val chat = openChatWith(main, friend)
        tap(main, "礼物")
        val panel = dialog<SendGiftDialog>(main)
        // 背包 switches the gift panel to its backpack page.
        tap(main, "背包")
        // Item 1 of the panel's FragmentPagerAdapter is the backpack page, after the gift page at
        // 0.
        val backpack = (panel.binding.vpContent.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(1) as GiftListFragment
        val grid = backpack.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        AppRun.await("the 点歌 are in the backpack") { row(laidOut(grid), "点歌") != null }
        // The send-all switch is set before the gift is picked, so the send that follows covers
        // the whole count.
        panel.binding.sendAllGrp.performClick() // 全部送出
        // The backpack's 点歌 is taken from adapter position 0, its first item.
        val send = { laidOut(grid).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.sendBtn).performClick() }
        send() // picks it
        AppRun.idle()
        send() // asks to confirm
        // Sending everything asks for confirmation in a LiveAlertDialog. Its confirmBtn is found
        // inside that dialog.
        dialog<com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog>(main).dialog!!.findViewById<View>(R.id.confirmBtn)!!.performClick()
        // Both gifts go out in one message: 送了2个(点歌20钻).
        AppRun.await("the whole count is in the chat") { chat.presenter.messages.any { it.onGetDisplayString() == "送了2个(点歌20钻)" } }
        // An empty backpack list from the backend shows that the whole count left it.
        assertEquals(0, Device.me().list("live/backpackGift").size())
    }

    /** The panel sits in a dialog window Robolectric leaves unmeasured: measured and laid out as a screen would. */
    private fun <V : View> laidOut(v: V): V = v.also {
        // EXACTLY specs of 1080 by 1920 give the view a fixed screen size. layout then places it
        // at 0,0 with those bounds, so a RecyclerView can bind rows for what fits.
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    private inline fun <reified T : DialogFragment> dialog(main: SyMainActivity): T {
        // T is reified, so the type check works at run time in both the wait and the filter.
        // single fails the test if two dialogs of T are showing.
        AppRun.await("${T::class.simpleName} shows") { AppRun.dialogs(main).any { it is T } }
        // One more idle lets the found dialog create its views before it is returned.
        AppRun.idle()
        return AppRun.dialogs(main).filterIsInstance<T>().single()
    }

    /** The chat page of the ChatWithFragment dialog the app opened. */
    private fun chatPage(main: SyMainActivity): TUIC2CChatFragment {
        val dialog = dialog<ChatWithFragment>(main)
        // The chat is a child fragment of the ChatWithFragment dialog, and single fails unless
        // there is exactly one.
        return dialog.childFragmentManager.fragments.filterIsInstance<TUIC2CChatFragment>().single()
    }

    /** From the friends page of the messages tab: [friend]'s page, its chat button, the chat. */
    private fun openChatWith(main: SyMainActivity, friend: Device): TUIC2CChatFragment {
        // Page 1 of the messages tab is the friends list. A row tap opens the friend's page, and
        // its 私聊 opens the chat dialog.
        val list = msgTab(main, 1).requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        AppRun.await("the friend is listed") { row(list, friend.name) != null }
        row(list, friend.name)!!.performClick()
        tap(main, "私聊")
        return chatPage(main)
    }

    /** Clicks the Compose element under [root] that shows [label] (its text or its description). */
    private fun composeClick(root: View, label: String) {
        // has matches a node whose text entries include the label exactly, or whose content
        // descriptions contain it.
        fun has(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
        // clickable searches depth first. It returns a node that has an OnClick action and shows
        // the label itself or in a direct child; otherwise it searches the children in order. A
        // button wrapping a Text therefore matches at the button.
        fun clickable(n: SemanticsNode): SemanticsNode? =
            if (n.config.contains(SemanticsActions.OnClick) && (has(n) || n.children.any { has(it) })) n
            else n.children.firstNotNullOfOrNull { clickable(it) }
        var node: SemanticsNode? = null
        // The search is repeated inside await, because the Compose host and its semantics may not
        // exist yet. node carries the last result out of the lambda.
        AppRun.await("'$label' is shown") {
            // The Compose host is the first visible view that implements ViewRootForTest. While
            // there is none, owner is null and the wait goes on.
            val owner = (find(root) { it is ViewRootForTest } as? ViewRootForTest)?.semanticsOwner
            node = owner?.let { clickable(it.rootSemanticsNode) }
            node != null
        }
        // The OnClick action is invoked directly instead of sending a touch event, then the looper
        // is idled for its effects.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }
}
