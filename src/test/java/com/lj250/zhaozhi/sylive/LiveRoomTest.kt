/*
 * Tests a viewer inside another user's room: entering and leaving, password rooms, chat and
 * danmaku, gifts paid in coins, beans or as lucky gifts, the rank dialogs, user cards, kicking,
 * the online list, swiping to the next room, the effect switches, sharing, and seats. Most tests
 * take an anchor Device through goLive, enter as a viewer through enter(), which returns the room
 * activity and its LiveRoomFragment, then click views and wait with AppRun.await. Each result is
 * checked twice: in the UI, through liveState values and listed texts, and on the backend, through
 * posts such as live/checkLive and coins(). giftGrid() opens the gift panel with the anchor picked
 * and is shared by the gift tests.
 */
package com.lj250.zhaozhi.sylive

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syhome.activitys.SquareFragment
import com.lj250.zhaozhi.sylive.activity.LiveContainerActivity
import com.lj250.zhaozhi.sylive.fragment.GiftListFragment
import com.lj250.zhaozhi.sylive.fragment.InputChatDialog
import com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment
import com.lj250.zhaozhi.sylive.fragment.LiveUserPopDialog
import com.lj250.zhaozhi.sylive.fragment.SendGiftDialog
import com.lj250.zhaozhi.sylive.fragment.SyLiveGiftRankDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Watching another user's room, entered from the home list, against the backend, IM and player stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    /**
     * Each test gets a freshly started backend, so counts such as onlineNum begin from the test's
     * own devices only.
     */
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    /**
     * Short forwards to LiveRun. With coins at its default of 0, the viewer enters with no
     * balance.
     */
    private fun enter(anchor: Device, viewerPhone: String, coins: Long = 0) = LiveRun.enter(anchor, viewerPhone, coins)
    private fun <V : View> layout(v: V): V = LiveRun.layout(v)
    private fun chats(page: LiveRoomFragment) = LiveRun.chats(page)

    @Test
    fun enterFromTheHomeListPlaysTheAnchorJoinsTheGroupAndLeaves() {
        val anchor = Device.phone("13900000021").also { it.goLive() }
        val (room, page) = enter(anchor, "13800000021")
        assertFalse(page.liveState.isAnchor)
        // onlineNum is "1" here and "0" after this viewer leaves, so the count covers viewers only
        // and never the anchor.
        assertEquals("1", anchor.post("live/checkLive", "liveUid" to anchor.uid)["onlineNum"].asString)
        // the room's IM group is joined: the anchor's chat reaches the viewer's chat list
        anchor.post("live/sendMsg", "liveUid" to anchor.uid, "content" to "欢迎", "type" to 0)
        AppRun.idle(1000)
        // chatState holds only the latest chat. It is checked after a fixed idle, while the
        // rendered chat row is waited for separately below.
        assertEquals("欢迎", page.liveState.chatState.value?.chat?.contentChat)
        AppRun.await("the anchor's chat is shown") { chats(page).any { it.contains("欢迎") } }
        // The first seat is mic0 of the fragment tagged "single-room". The cast fails if this room
        // uses another layout.
        val seat = (page.childFragmentManager.findFragmentByTag("single-room") as com.lj250.zhaozhi.sylive.fragment.SingleRoomFragment).mic0
        AppRun.await("the anchor's stream plays in the first seat") { seat.userData?.uid == anchor.uid && playing(seat) }

        // The back key goes through the activity's onKeyDown rather than finish(), so the room's
        // own leaving path runs, and that path is what brings onlineNum back to "0".
        room.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        AppRun.await("the room is left") { room.isFinishing }
        assertEquals("0", anchor.post("live/checkLive", "liveUid" to anchor.uid)["onlineNum"].asString)
    }

    /** The seat's player (the streaming stand-in) plays. */
    private fun playing(seat: com.lj250.zhaozhi.sylive.view.LivePlayerView): Boolean =
        (com.lj250.zhaozhi.sylive.view.LivePlayerView::class.java.getDeclaredField("player").apply { isAccessible = true }
            .get(seat) as com.tencent.live2.V2TXLivePlayer?)?.isPlaying() == 1

    @Test
    fun aPasswordRoomAsksForItsPasswordAndRefusesAWrongOne() {
        val anchor = Device.phone("13900000025").also { it.goLive(password = "1234") }
        // The room is opened through watchLive with the anchor's uid directly, not through the
        // home list, because the password prompt comes up before any room activity exists.
        val main = AppRun.mainScreen()
        AppRun.logIn(main, "13800000025")
        com.lj250.zhaozhi.sylive.presenter.LiveRoomEnterPresenter(main).watchLive(anchor.uid, false)
        // XPopup attaches its popups as children of the window's decor view, so scanning those
        // children finds every password prompt that is currently shown.
        fun asks() = (main.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .filterIsInstance<com.lxj.xpopup.impl.InputConfirmPopupView>()
        AppRun.await("the password is asked") { asks().size == 1 }
        asks().last().editText.setText("0000")
        asks().last().tv_confirm.performClick()
        // Wrong password "0000" against "1234": the refusal shows only as the latest toast, and
        // the next line checks that no room activity was started.
        AppRun.await("a wrong password is refused") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "房间密码错误" }
        assertTrue(AppRun.next(main) == null)
        // After a refusal the prompt comes back. last() picks the newest prompt in case an older
        // one is still attached.
        AppRun.await("the password is asked again") { asks().isNotEmpty() }
        asks().last().editText.setText("1234")
        asks().last().tv_confirm.performClick()
        var room: LiveContainerActivity? = null
        AppRun.await("the room opens") { room = AppRun.next(main) as? LiveContainerActivity; room != null }
        // Only the right password lets the viewer in, and onlineNum then counts this viewer as the
        // one entry.
        assertEquals("1", anchor.post("live/checkLive", "liveUid" to anchor.uid)["onlineNum"].asString)
    }

    @Test
    fun chatAndPaidDanmakuGoThroughTheRoomGroup() {
        val anchor = Device.phone("13900000022").also { it.goLive() }
        val (room, page) = enter(anchor, "13800000022", coins = 100)
        for ((text, danmaku) in listOf("大家好" to false, "弹幕来了" to true)) {
            // Each round opens a fresh InputChatDialog on the decor view. last() takes the newest,
            // since an earlier one may still be attached.
            page.binding.bottom.chatEt.performClick()
            AppRun.idle()
            val input = (room.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
                .filterIsInstance<InputChatDialog>().last()
            input.findViewById<TextView>(R.id.chatEt)!!.text = text
            input.findViewById<android.widget.CompoundButton>(R.id.danmakuSwitch)!!.isChecked = danmaku
            input.findViewById<View>(R.id.sendBtn)!!.performClick()
            // The send only counts once its text comes back into the chat list through the room's
            // IM group, not just as an echo added locally by the input.
            AppRun.await("'$text' comes back through the group") { chats(page).any { it.contains(text) } }
        }
        // The viewer entered with 100 coins, and the two sends together took 10 of them.
        assertEquals(90L, Device.me().coins())
    }

    @Test
    fun aGiftToTheAnchorTakesTheCoinsAndRanksTheSender() {
        val anchor = Device.phone("13900000023").also { it.goLive() }
        val (_, page) = enter(anchor, "13800000023", coins = 2000)
        // Here roomTitle carries the viewer's balance as text, so "2000" confirms the starting
        // coins reached the room.
        AppRun.await("the balance is shown") { page.liveState.roomTitle.value == "2000" }
        val grid = giftGrid(page)
        // The gift at position 3 costs 1314: the balance goes 2000 − 1314 = 686, and the next
        // test's 1314 coins fall to 0. The first click selects it and the second sends it.
        val car = layout(grid).findViewHolderForAdapterPosition(3)!!.itemView.requireViewById<View>(R.id.sendBtn)
        car.performClick() // selects
        car.performClick() // sends
        AppRun.await("the balance falls by the gift's price") { page.liveState.roomTitle.value == "686" }
        assertEquals(686L, Device.me().coins())

        // roomResp has to be loaded, or the !! fails. The click type ITEM_TYPE_VIEW_AUD is what
        // opens the gift rank dialog checked below.
        page.liveState.roomResp.value!!.let { page.btItemClick(null, 8294, null, com.lj250.zhaozhi.constant.AdatpterItemType.ITEM_TYPE_VIEW_AUD) }
        AppRun.idle(500)
        val rank = page.childFragmentManager.fragments.filterIsInstance<SyLiveGiftRankDialog>().single()
        // its first page ranks the receivers by the gifts' worth
        val name = anchor.name
        // Texts are read after LiveRun.layout so that the rank's rows exist to be read.
        AppRun.await("the anchor heads the room's gift rank") { AppRun.texts(layout(LiveRun.view(rank))).any { it.contains(name) } }
    }

    @Test
    fun theGiftRankAndTheAnchorsContributionRankListTheGiverWithTheAmount() {
        val anchor = Device.phone("13900000030").also { it.goLive() }
        // The viewer starts with exactly the gift's price, so the balance must end at 0.
        val (_, page) = enter(anchor, "13800000030", coins = 1314)
        val car = layout(giftGrid(page)).findViewHolderForAdapterPosition(3)!!.itemView.requireViewById<View>(R.id.sendBtn)
        car.performClick() // selects
        car.performClick() // sends
        // The wait reads the balance from the backend, so it passes only once the server has
        // charged the gift.
        AppRun.await("the gift is paid") { Device.me().coins() == 0L }
        val me = Device.me().name
        // the top bar's gift rank: its second page ranks the givers by what they gave
        page.binding.liveTopGrp1.liveTopView.requireViewById<View>(R.id.live_send_gift_rank).performClick()
        // The 1.5-second idle lets the rank dialog open and load before its pager is turned.
        AppRun.idle(1500)
        val rank = page.childFragmentManager.fragments.filterIsInstance<SyLiveGiftRankDialog>().single()
        // Page 1 is the second page, the givers' rank.
        rank.binding.vpContent.currentItem = 1
        AppRun.await("each rank has this and last month") { AppRun.texts(layout(rank.binding.vpContent)).containsAll(listOf("本月", "上月")) }
        AppRun.await("the giver heads the wealth rank with 1314") {
            layout(rank.binding.vpContent).let { AppRun.texts(it).containsAll(listOf(me, "1314")) }
        }
        // The rank dialog is closed before the anchor's card is opened from the same top bar.
        rank.dismissAllowingStateLoss()
        // the anchor's card: who gave to the anchor, and the total
        page.binding.liveTopGrp1.liveTopView.requireViewById<View>(R.id.anchorGrp).performClick()
        var card: LiveUserPopDialog? = null
        AppRun.await("the anchor's card opens") { card = page.childFragmentManager.fragments.filterIsInstance<LiveUserPopDialog>().singleOrNull(); card != null }
        LiveRun.view(card!!).requireViewById<View>(R.id.contributionGrp).performClick()
        AppRun.idle(500)
        // The contribution dialog is a child of the card's fragment manager, not the page's, so it
        // is looked up there.
        val contribution = card!!.childFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.sylive.fragment.LiveContributeDialog>().single()
        AppRun.await("the giver is listed with 1314, the total 1314") {
            val rows = AppRun.texts(layout(contribution.binding.vpContent))
            // One gift of 1314 makes both the giver's row and the total equal 1314.
            contribution.binding.totalValue.text.toString() == "1314" && rows.containsAll(listOf(me, "1314"))
        }
    }

    @Test
    fun aBackpackGiftIsSentFromTheBackpackAndItsCountGoesDown() {
        val anchor = Device.phone("13900000040").also { it.goLive() }
        val (_, page) = enter(anchor, "13800000040")
        // beans from a friend's hearts buy a car into the backpack
        Device.phone("13900000140").hearts(Device.me().uid, 26)
        // The car is bought with beans, so it lands in the backpack while the coin balance stays
        // at 0, as checked below.
        Device.me().post("game/lucky/beanBuyGift", "giftId" to "4", "number" to 1)
        // giftGrid is called only to open the panel with the anchor picked. The grid it returns is
        // the first page's and is not used here.
        giftGrid(page)
        val panel = page.childFragmentManager.fragments.filterIsInstance<SendGiftDialog>().single()
        panel.binding.vpContent.currentItem = 2 // 背包
        // The backpack's list fragment is taken from the pager's adapter at index 2, the page
        // selected above.
        val backpack = (panel.binding.vpContent.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(2) as GiftListFragment
        val grid = layout(backpack.requireView().requireViewById<RecyclerView>(R.id.recycler_view))
        // The backpack must hold exactly the one bought car before it is sent.
        AppRun.await("the car is in the backpack") { (grid.adapter?.itemCount ?: 0) == 1 }
        val car = layout(grid).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.sendBtn)
        car.performClick() // selects
        car.performClick() // sends
        // Sending from the backpack uses up the item on the backend and takes no coins.
        AppRun.await("the backpack is empty on the backend") { Device.me().list("live/backpackGift").size() == 0 }
        assertEquals(0L, Device.me().coins())
        // Paid with beans, the car still reaches the anchor's gift list at its price of 1314.
        AppRun.await("the anchor's charm counts the car") { anchor.list("live/sendGiftList", "liveUid" to anchor.uid, "type" to "2")
            .any { it.asJsonObject["coin"].asString == "1314" } }
    }

    /** The gift panel (the bottom bar's gift button) with the anchor picked: its first page's gift grid. */
    private fun giftGrid(page: LiveRoomFragment): RecyclerView {
        // The half-second idle lets the gift panel attach before it is looked up with single().
        page.binding.bottom.giftBtn.performClick()
        AppRun.idle(500)
        val panel = page.childFragmentManager.fragments.filterIsInstance<SendGiftDialog>().single()
        val users = layout(LiveRun.view(panel).requireViewById<RecyclerView>(R.id.userList))
        // The recipient list loads asynchronously. Its first row is clicked to pick the anchor as
        // the receiver.
        AppRun.await("the anchor is a recipient") { (users.adapter?.itemCount ?: 0) > 0 }
        users.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first GiftListFragment is taken to be the panel's first page.
        val gifts = panel.childFragmentManager.fragments.filterIsInstance<GiftListFragment>().first()
        val grid = layout(gifts.requireView().requireViewById<RecyclerView>(R.id.recycler_view))
        // More than 3 gifts are required, so position 3, used by the gift tests, exists.
        AppRun.await("the gifts are listed") { (grid.adapter?.itemCount ?: 0) > 3 }
        return grid
    }

    @Test
    fun aComboGiftGoesAsALuckyGiftAndItsWinningsComeBack() {
        val anchor = Device.phone("13900000026").also { it.goLive() }
        val (_, page) = enter(anchor, "13800000026", coins = 1000)
        val grid = giftGrid(page)
        // Position 0 is the rose, a 1-coin gift that goes as a lucky gift.
        val rose = layout(grid).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.sendBtn)
        rose.performClick() // selects
        rose.performClick() // sends
        // luckyAmount is set once the room announces the winnings, and the test waits on that
        // before reading the balance.
        AppRun.await("the room announces the winnings") { !page.liveState.luckyAmount.value.isNullOrEmpty() }
        val won = page.liveState.luckyAmount.value!!.toLong()
        // The new balance is 1000 minus the rose's 1 plus the winnings. For example, a win of 50
        // gives 1000 − 1 + 50 = 1049, on the backend and in roomTitle alike.
        assertEquals(1000L - 1 + won, Device.me().coins())
        assertEquals((1000L - 1 + won).toString(), page.liveState.roomTitle.value)
    }

    @Test
    fun theLuckyRankListsTheLuckyGiftSenderWithWhatTheyGave() {
        val anchor = Device.phone("13900000034").also { it.goLive() }
        val (_, page) = enter(anchor, "13800000034", coins = 1000)
        val rose = layout(giftGrid(page)).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.sendBtn)
        rose.performClick() // selects
        rose.performClick() // sends, as a lucky gift
        AppRun.await("the lucky gift is sent") { !page.liveState.luckyAmount.value.isNullOrEmpty() }
        // The gift panel is closed before the top bar's lucky-rank button is used, so the rank
        // dialog found below is the one just opened.
        page.childFragmentManager.fragments.filterIsInstance<SendGiftDialog>().forEach { it.dismissAllowingStateLoss() }
        page.binding.liveTopGrp1.liveTopView.requireViewById<View>(R.id.luckyRankBtn).performClick()
        AppRun.idle(500)
        val rank = page.childFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.sylive.fragment.LuckyRankDialog>().single()
        val me = Device.me().name
        AppRun.await("the day's lucky rank lists the sender with 1 coin given") {
            // The 1-coin rose puts the sender on the day's rank, with "1" and "累计贡献 1" both among
            // the texts.
            AppRun.texts(layout(rank.binding.viewPager)).containsAll(listOf("1", me, "累计贡献 1"))
        }
    }

    @Test
    fun theAnchorsUserCardKicksAViewerOut() {
        // The test device is the anchor, and AppConf.uid is its room's liveUid. The viewer enters
        // through the backend alone.
        val (_, page) = LiveRun.goLive("13800000027")
        val viewer = Device.phone("13900000027")
        viewer.post("live/enterRoom", "liveUid" to AppConf.uid)
        // a viewer's row in the room's lists (chat, online users) opens their card
        page.btItemClick(null, 0, viewer.uid, com.lj250.zhaozhi.constant.AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER)
        var card: LiveUserPopDialog? = null
        AppRun.await("the viewer's card opens") { card = page.childFragmentManager.fragments.filterIsInstance<LiveUserPopDialog>().singleOrNull(); card != null }
        LiveRun.view(card!!).requireViewById<View>(R.id.kickOutBtn).performClick()
        AppRun.idle()
        val confirm = card!!.childFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog>().single()
        LiveRun.view(confirm).requireViewById<View>(R.id.confirmBtn).performClick()
        // The card closes only after the kick has been confirmed.
        AppRun.await("the card closes") { !card!!.isAdded }
        val back = runCatching { viewer.post("live/enterRoom", "liveUid" to AppConf.uid) }
        // A kicked viewer is refused on re-entry, and the refusal arrives as the exception message
        // of the post.
        assertTrue(back.exceptionOrNull()?.message.orEmpty().contains("你已被踢出该直播间"))
    }

    @Test
    fun theTopBarListsTheUsersOnline() {
        val anchor = Device.phone("13900000028").also { it.goLive() }
        val other = Device.phone("13900000128")
        // The other viewer enters before this one, so the count is 2 when this viewer arrives.
        other.post("live/enterRoom", "liveUid" to anchor.uid)
        val (_, page) = enter(anchor, "13800000028")
        val top = page.binding.liveTopGrp1.liveTopView
        AppRun.await("the count and the strip show both viewers") {
            // The count text and the online strip must both show two viewers.
            top.requireViewById<TextView>(R.id.live_aud_count).text == "2" && layout(top.requireViewById<RecyclerView>(R.id.rankList)).adapter?.itemCount == 2
        }
        // A third viewer enters through the backend only, and the room's count has to update
        // without this viewer entering again.
        Device.phone("13900000228").post("live/enterRoom", "liveUid" to anchor.uid)
        AppRun.await("a third viewer's entry counts") { top.requireViewById<TextView>(R.id.live_aud_count).text == "3" }
        top.requireViewById<View>(R.id.userCountGrp).performClick()
        var online: com.lj250.zhaozhi.sylive.fragment.SyLiveAudDialog? = null
        AppRun.await("the online list opens") { online = page.childFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.sylive.fragment.SyLiveAudDialog>().singleOrNull(); online != null }
        val name = other.name
        AppRun.await("the other viewer is online") { AppRun.texts(layout(LiveRun.view(online!!))).any { it.contains(name) } }
    }

    @Test
    fun swipingGoesOnToTheNextRoom() {
        val first = Device.phone("13900000029").also { it.goLive() }
        // A second live room is needed so that roomResp can name a next room other than the first.
        Device.phone("13900000129").goLive()
        val (room, page) = enter(first, "13800000029")
        // nextUid must be set, and must differ from the current room.
        val next = page.liveState.roomResp.value!!.nextUid
        assertTrue(next.isNotEmpty() && next != first.uid)
        AppRun.idle(500)
        (room.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as androidx.viewpager2.widget.ViewPager2).currentItem = 1
        AppRun.await("the next room is entered") { page.liveState.roomUid() == next }
        // Swiping away leaves the first room on the backend, so its count returns to "0".
        assertEquals("0", first.post("live/checkLive", "liveUid" to first.uid)["onlineNum"].asString)
    }

    @Test
    fun theUserCardFollowsTheAnchor() {
        val anchor = Device.phone("13900000024").also { it.goLive() }
        val (_, page) = enter(anchor, "13800000024")
        page.binding.liveTopGrp1.liveTopView.requireViewById<View>(R.id.anchorGrp).performClick()
        var card: LiveUserPopDialog? = null
        AppRun.await("the anchor's card opens") { card = page.childFragmentManager.fragments.filterIsInstance<LiveUserPopDialog>().singleOrNull(); card != null }
        LiveRun.view(card!!).requireViewById<View>(R.id.followBtn).performClick()
        AppRun.await("the anchor is followed") {
            // attention is read from the viewer's own checkLive, so it reflects this viewer's
            // follow.
            Device.me().post("live/checkLive", "liveUid" to anchor.uid)["attention"].asInt == 1
        }
    }

    @Test
    fun theEffectsButtonsTurnTheGiftAnimationsAndTheirSoundOffAndOn() {
        val anchor = Device.phone("13900000039").also { it.goLive() }
        val (_, page) = enter(anchor, "13800000039")
        val top = page.binding.liveTopGrp1.liveTopView
        // The starting value is captured, not assumed. Two clicks must flip the switch and then
        // restore it.
        val anime = AppConf.isAnimeSwitchOn
        top.requireViewById<View>(R.id.animeEffectCtrBtn).performClick()
        assertEquals(!anime, AppConf.isAnimeSwitchOn)
        top.requireViewById<View>(R.id.animeEffectCtrBtn).performClick()
        assertEquals(anime, AppConf.isAnimeSwitchOn)
        val sound = AppConf.isAnimeSoundOn
        top.requireViewById<View>(R.id.soundEffectCtrBtn).performClick()
        assertEquals(!sound, AppConf.isAnimeSoundOn)
    }

    @Test
    fun theTopBarsRuleButtonOpensTheRoomsRules() {
        val anchor = Device.phone("13900000041").also { it.goLive() }
        val (_, page) = enter(anchor, "13800000041")
        page.binding.liveTopGrp1.liveTopView.requireViewById<View>(R.id.live_rule).performClick()
        val web = LiveRun.dialog<com.lj250.zhaozhi.sywallet.fragment.WebViewDialog>(page)
        val view = com.lj250.zhaozhi.syhome.find(web.dialog!!.window!!.decorView) { it is android.webkit.WebView } as android.webkit.WebView
        // The web dialog's WebView is found by type, and its last loaded URL, read through the
        // Robolectric shadow, must contain the rules path.
        assertTrue(org.robolectric.Shadows.shadowOf(view).lastLoadedUrl.orEmpty().contains("/pages/mine/angel-list-rule"))
    }

    @Test
    fun theUserCardsGiftAndAtButtonsAimAtThatUser() {
        val anchor = Device.phone("13900000042").also { it.goLive() }
        val (room, page) = enter(anchor, "13800000042")
        // The anchor's card is reopened from the top bar on each call. LiveRun.dialog returns the
        // card once it is attached.
        fun card(): LiveUserPopDialog {
            page.binding.liveTopGrp1.liveTopView.requireViewById<View>(R.id.anchorGrp).performClick()
            return LiveRun.dialog(page)
        }
        LiveRun.view(card()).requireViewById<View>(R.id.sendGiftBtn).performClick()
        val panel = LiveRun.dialog<SendGiftDialog>(page)
        // The gift panel opened from the card targets the anchor as toUser.
        assertEquals(anchor.uid, panel.toUser?.uid)
        // dismissNow closes the panel at once, before the card is opened again.
        panel.dismissNow()
        LiveRun.view(card()).requireViewById<View>(R.id.atBtn).performClick()
        AppRun.idle()
        val input = (room.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .filterIsInstance<InputChatDialog>().last()
        // The at button fills the input with "@", the anchor's name and one trailing space.
        assertEquals("@${anchor.name} ", input.findViewById<TextView>(R.id.chatEt)!!.text.toString())
    }

    @Test
    fun aChatLineOpensItsSendersCardAndARedPacketLineTheRoomsPackets() {
        val anchor = Device.phone("13900000043").also { it.goLive() }
        // The anchor gets exactly the 100 coins that the red packet below takes.
        BackendServer.credit(anchor.uid, 100)
        val (_, page) = enter(anchor, "13800000043")
        anchor.post("live/sendMsg", "liveUid" to anchor.uid, "content" to "欢迎", "type" to 0)
        anchor.post("live/SendRedPacket", "liveUid" to anchor.uid, "amount" to 100, "num" to 1, "type" to 1, "isDelay" to 0)
        val rows = page.binding.chatView
        // The wait is on the red-packet line, posted after the welcome. The welcome row is then
        // looked up on the same list without laying it out again.
        AppRun.await("both lines are shown") { LiveRun.row(layout(rows) as RecyclerView, "发了一个红包") != null }
        LiveRun.row(rows as RecyclerView, "欢迎")!!.performClick()
        val card = LiveRun.dialog<LiveUserPopDialog>(page)
        AppRun.await("the sender's card shows") { AppRun.texts(LiveRun.view(card)).contains(anchor.name) }
        // The sender's card is closed at once so that the red-packet click opens its own dialog.
        card.dismissNow()
        LiveRun.row(layout(rows) as RecyclerView, "发了一个红包")!!.performClick()
        // LiveRun.dialog fails the test unless the red-packet list dialog opens. The dialog itself
        // is not used.
        LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.redpack.LiveRedPackListDialog>(page)
    }

    @Test
    fun theShareItemCopiesTheRoomsLink() {
        // An avatar URL with a query string and a nickname with "&", "#" and a space check that
        // the share link encodes its parameters.
        val avatar = BackendServer.HOST + "file/a.png?v=2"
        val anchor = Device.phone("13900000044").also { it.post("user/updateUserInfo", "nickname" to "夜 & 歌#1", "avatar" to avatar); it.goLive() }
        val (_, page) = enter(anchor, "13800000044")
        LiveRun.function(page, R.string.share)
        // The first group of the share dialog copies the link to the clipboard.
        LiveRun.dialog<com.lj250.zhaozhi.brivodor.fragment.ShareDialog>(page).binding.firstGroup.performClick()
        val clip = page.requireContext().getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains("/pages/live/live?uid=${anchor.uid}"))
        val link = android.net.Uri.parse(clip.getItemAt(0).text.toString())
        // getQueryParameter decodes the values, so equality with the originals shows that the name
        // and avatar were encoded and came back intact.
        assertEquals(listOf("夜 & 歌#1", avatar), listOf(link.getQueryParameter("name"), link.getQueryParameter("avatar")))
    }

    @Test
    fun aViewerTapsAnEmptySeatToApplyAndWithFreeMicIsSeated() {
        // The seats in this room are read from liveTopGrp4, and mic1View is the seat tapped below.
        val anchor = Device.phone("13900000045").also { it.goLive(roomTypeId = "41") }
        val (_, page) = enter(anchor, "13800000045")
        val seat = page.binding.liveTopGrp4.mic1View
        AppRun.await("the seats are bound") { seat.userData != null }
        var windowWork = false
        // The delayed task is work already queued on the window when the seat is tapped.
        seat.postDelayed({ windowWork = true }, 400) // work the window has pending when the seat is tapped
        seat.requireViewById<View>(R.id.videoGrp).performClick()
        // With free mic off, the tap only files an application, which shows up on the anchor's
        // list of applications.
        AppRun.await("the anchor has the application") { anchor.list("live/applyMicList").any { it.asJsonObject["uid"].asString == AppConf.uid } }
        AppRun.idle(500)
        // The task posted for 400 ms must still have run within the waits, so the tap does not
        // hold up the window's other work.
        assertTrue("the tap leaves the window's other work", windowWork)
        // With auto mic turned on by the anchor, the same tap seats the viewer instead of
        // applying.
        anchor.post("live/setAutoMicStatus", "liveUid" to anchor.uid, "status" to 1)
        seat.requireViewById<View>(R.id.videoGrp).performClick()
        // Index 1 of micList is the seat behind mic1View, the one tapped.
        AppRun.await("the viewer is seated") { page.liveState.micList.value?.getOrNull(1)?.uid == AppConf.uid }
    }

    @Test
    fun aViewerAcceptsTheAnchorsInvitationToASeat() {
        val anchor = Device.phone("13900000046").also { it.goLive(roomTypeId = "41") }
        val (_, page) = enter(anchor, "13800000046")
        // The invitation reaches the viewer as a LiveAlertDialog in the room, and accepting it
        // seats the viewer.
        anchor.post("live/inviteMic", "liveUid" to anchor.uid, "toUid" to AppConf.uid)
        val ask = LiveRun.dialog<com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog>(page)
        LiveRun.view(ask).requireViewById<View>(R.id.confirmBtn).performClick()
        AppRun.await("the viewer is seated though free mic is off") { page.liveState.isMeOnMic() }
    }
}
