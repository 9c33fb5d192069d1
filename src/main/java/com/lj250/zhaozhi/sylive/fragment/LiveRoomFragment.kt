package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.live.room.OnEndLiveEvent
import com.lj250.bt.http.ApiResponseTag
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.LiveActivityBinding
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.model.UserHomePageBean
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp
import com.lj250.zhaozhi.syfest.fragment.FestQixiDialog
import com.lj250.zhaozhi.sylive.model.ImChatContentBean
import com.lj250.zhaozhi.sylive.model.InviteMicBean
import com.lj250.zhaozhi.sylive.model.LivePageItemModel
import com.lj250.zhaozhi.sylive.model.LivePageItemRichModel
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.ReChatBean
import com.lj250.zhaozhi.sylive.model.ReCheckLive
import com.lj250.zhaozhi.sylive.model.ReEnterRoom
import com.lj250.zhaozhi.sylive.model.ReOperateLive
import com.lj250.zhaozhi.sylive.model.RoomContentModel
import com.lj250.zhaozhi.sylive.model.OrderSongItemBean
import com.lj250.zhaozhi.sylive.model.ReOptSong
import com.lj250.zhaozhi.sylive.model.ReSendGift
import com.lj250.zhaozhi.sylive.model.ReSendLuckyGift
import com.lj250.zhaozhi.sylive.model.ReSendProp
import com.lj250.zhaozhi.sylive.model.SendGiftModel
import com.lj250.zhaozhi.sylive.model.CoinModel
import com.lj250.bt.syutil.Constants
import com.dalmero.beauty.fu.FUDialog
import com.lj250.zhaozhi.sylive.fragment.tricky.TrickyDialog
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.util.IMBizUtil
import com.lj250.zhaozhi.sylive.view.LivePlayerView
import com.lj250.zhaozhi.sylive.view.LiveCommonTopView
import com.lj250.zhaozhi.sylive.view.LiveTopView4
import com.lj250.zhaozhi.sylive.view.LiveUserAdapter
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.syhome.models.request.ReQueryUser
import imlistener.LiveMessageListener
import listener.ItemClickListener
import loading.HttpLoadingEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.live.room.FunctionFilter
import com.lj250.zhaozhi.sylive.eventbus.OnRedPackEvent
import com.lj250.zhaozhi.sylive.fragment.redpack.LiveRedPackListDialog
import com.lj250.zhaozhi.sylive.fragment.redpack.LiveRedPackSendDialog
import com.lj250.zhaozhi.sylive.model.redpack.RedPackBean
import com.lj250.zhaozhi.sylive.state.RedPackBase
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.brivodor.fragment.ShareDialog
import com.lj250.zhaozhi.brivodor.fragment.ShareModel
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sygame.qymb.fragment.QYMBDialog
import com.lj250.zhaozhi.sylive.eventbus.OnErrorEvent
import com.lj250.zhaozhi.sylive.eventbus.OnLiveFaceChangedEvent
import com.lj250.zhaozhi.sylive.model.ApplyMicBean
import com.lj250.zhaozhi.sylive.model.IMEnterRoom
import com.lj250.zhaozhi.sylive.model.InviteUserBean
import com.lj250.zhaozhi.sylive.model.ReLinkMicPKStart
import com.lj250.zhaozhi.sylive.model.ReLinkMicSelectPKSide
import com.lj250.zhaozhi.sylive.model.ReNineRoomCamCtr
import com.lj250.zhaozhi.sylive.model.ReUpdateAlias
import com.lj250.zhaozhi.sylive.state.ReReportAudienceFace
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import com.tencent.qgame.playerproj.player.FileUtil

/**
 * One live room on screen (layout sy_layout_live_activity): enters the room, joins its IM group,
 * plays every seat and pushes the own one, and hosts the room's chat, gifts, seats and user card.
 * The room state is the activity's LiveState, shared with the room's dialogs.
 */
open class LiveRoomFragment : Fragment(), ApiResponseTag, ItemClickListener {

    lateinit var liveState: LiveState

    /** The seat control sheet open now, closed when its request went through. */
    @JvmField
    var controlDialog: DialogFragment? = null

    lateinit var binding: LiveActivityBinding

    val repository by lazy { ApiRequestRepository(this) }

    private var imBizUtil: IMBizUtil? = null

    private var entered = false

    /** The seat the current user asked for, or null. */
    private var selectedPosition: Int? = null

    private val page: LivePageItemModel?
        get() = arguments?.getSerializable(KEY_PAGE) as? LivePageItemModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveState = ViewModelProvider(requireActivity())[LiveState::class.java]
        // the room's events (stickers cleared and restored, PK and tricky updates) reach its state
        if (!EventBus.getDefault().isRegistered(liveState)) EventBus.getDefault().register(liveState)
        binding.chatView.setBtItemClickInterface(this)
        binding.bottom.chatEt.setOnClickListener { showInput() }
        binding.bottom.giftBtn.setOnClickListener { showGiftDialog(null) }
        binding.bottom.moreFuncBtn.setOnClickListener {
            LiveFunctionDialogFragmentV2.newInstance(this).safeShow(childFragmentManager, "live-function")
        }
        binding.bottom.msgBtn.setOnClickListener { LiveIMDialog().safeShow(childFragmentManager, "live-im") }
        binding.rightBtnGrp.chooseSongBtn.setOnClickListener { showOrderSong() }
        // the anchor's seat sheet (a PK shows the other anchor's mute) and the seat applications
        binding.bottom.controlMicBtn.setOnClickListener {
            showControl(if (liveState.pkOn.value == true) LiveUserAdapter.TYPE_MIC_STATUS_C else LiveUserAdapter.TYPE_MIC_STATUS_A)
        }
        binding.bottom.applyListBtn.setOnClickListener { showControl(LiveUserAdapter.TYPE_MIC_STATUS_B) }
        binding.rightBtnGrp.wishlistBtn.setOnClickListener {
            if (liveState.isAnchor) {
                LiveAddWishListDialog().safeShow(childFragmentManager, "wish-add")
            } else {
                LiveCheckWishListDialog().safeShow(childFragmentManager, "wish-check")
            }
        }
        binding.btnRedPack.setOnClickListener {
            LiveRedPackListDialog.newInstance().safeShow(childFragmentManager, "red-pack-list")
        }
        binding.qixiBtn.setOnClickListener { FestQixiDialog.newInstance().safeShow(childFragmentManager, "qixi") }
        observeRoom()
        EventBus.getDefault().register(this)
    }

    private fun showOrderSong() {
        ClientOrderSongDialog.newInstance(liveState.roomResp.value?.chooseSong)
            .also { it.clickInterface = this }
            .safeShow(childFragmentManager, "order-song")
    }

    /** The anchor's seat sheet of listType (LiveUserAdapter 8296-8298); a request that went through closes it. */
    private fun showControl(listType: Int) {
        controlDialog = LiveControlDialog.newInstance(listType, this).also { it.safeShow(childFragmentManager, "live-control") }
    }

    /** A gift animation, player, pusher or beauty failure goes to the server's log. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(event: OnErrorEvent) {
        if (isResumed) repository.emitPlayGiftError(event)
    }

    /** The face on the own stream came or went: a guest on a seat reports it to the room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFaceChangedEvent(event: OnLiveFaceChangedEvent) {
        if (!isResumed || liveState.isAnchor || !liveState.isMeOnMic()) return
        val status = if (event.hasFace) ReReportAudienceFace.FT_HAS_FACE else ReReportAudienceFace.FT_NO_FACE
        repository.reportAudienceFace(ReReportAudienceFace(status), object : HttpCallback<List<Any>>() {})
    }

    /** A red pack was sent into the room: the red-pack button shows while packs are left. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedPackEvent(event: OnRedPackEvent) = refreshRedPacks()

    /** The server's warning to the room (liveAlert), shown on the page in view. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveAlertEvent(event: com.lj250.zhaozhi.sylive.eventbus.OnLiveAlertEvent) {
        if (isResumed) LiveAlertDialog.show(childFragmentManager, "温馨提示", event.liveAlertMsg, true, ToggleListener { })
    }

    private fun refreshRedPacks() {
        val uid = liveState.roomUid() ?: return
        repository.fetchRedPacks(RedPackBase().apply { liveUid = uid }, object : HttpCallback<List<RedPackBean>>() {
            override fun onSuccess(data: List<RedPackBean>?, msg: String?, code: Int) {
                if (isAdded) binding.btnRedPack.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    /** The page shown in the pager is the room entered; a page kept beside it waits. */
    override fun onResume() {
        super.onResume()
        if (entered) return
        entered = true
        val model = page
        if (model is LivePageItemRichModel) {
            onRoomReady(model.roomData)
        } else if (model != null) {
            repository.enterRoom(ReEnterRoom(model.liveUid), object : EnterRoomCallback(this) {
                override fun onSuccess(d: CreateEnterRoomResp?, msg: String?, code: Int) {
                    if (d != null && isAdded) onRoomReady(d)
                }
            })
        }
    }

    private fun onRoomReady(resp: CreateEnterRoomResp) {
        liveState.setRoomResp(resp)
        liveState.isAnchor = resp.isMe()
        showSingleRoom(resp)
        // a viewer on the pager's last page can swipe on to the room the server names next
        if (!liveState.isAnchor && resp.nextUid.isNotEmpty() && arguments?.getInt(KEY_POSITION) == liveState.pageItems.size - 1) {
            // posted: this can run inside the pager's own fragment transaction
            binding.root.post {
                liveState.updatePageItems(null, resp.nextUid)
                (activity as? com.lj250.zhaozhi.sylive.activity.LiveContainerActivity)?.adapter?.notifyItemInserted(liveState.pageItems.size - 1)
            }
        }
        binding.qixiBtn.visibility = if (resp.isQIXIFest) View.VISIBLE else View.GONE
        // roomTitle carries the user's coin balance, which the gift panel shows.
        repository.fetchCoinBalance(object : HttpCallback<CoinModel>() {
            override fun onSuccess(data: CoinModel?, msg: String?, code: Int) {
                liveState.roomTitle.value = data?.coin
            }
        })
        // the room's gifts, which the penalty sheet's gift picker offers
        repository.fetchGiftCatalog(object : HttpCallback<List<com.lj250.zhaozhi.sylive.model.LiveGiftModel>>() {
            override fun onSuccess(data: List<com.lj250.zhaozhi.sylive.model.LiveGiftModel>?, msg: String?, code: Int) {
                liveState.giftList.run { clear(); addAll(data.orEmpty()) }
            }
        })
        liveState.initGiftAnim(binding.giftView, null)
        liveState.initEnterAnim(binding.userCarView)
        liveState.initCoronaPlayer(binding.coronaView)
        liveState.initComboPresenter(binding.comboGiftGrp, binding.sendComboGiftBtn, binding.bottomGrp)
        liveState.initFunctionItems()
        topView().let {
            it.clickInterface = this
            it.anchorInfo = resp
        }
        refreshPkButtons()
        binding.bottom.controlMicBtn.visibility = if (liveState.isAnchor) View.VISIBLE else View.GONE
        binding.bottom.applyListBtn.visibility = if (liveState.isAnchor && resp.roomType != "1") View.VISIBLE else View.GONE
        // the top bar's online count and strip, then kept by the room's messages
        liveState.onlineNum.value = resp.onlineNum
        repository.fetchLiveTopUsers(ReOperateLive().apply { liveUid = resp.uid }, object : HttpCallback<List<LiveTopUserBean>>() {
            override fun onSuccess(data: List<LiveTopUserBean>?, msg: String?, code: Int) {
                liveState.topUsers.value = data
            }
        })
        // only the top bar of the room's type shows, with its seats
        binding.liveTopGrp1.root.visibility = if (topView() === binding.liveTopGrp1.liveTopView) View.VISIBLE else View.GONE
        binding.liveTopGrp4.root.visibility = if (topView() === binding.liveTopGrp4.liveTopView) View.VISIBLE else View.GONE
        binding.liveTopGrp7.root.visibility = if (topView() === binding.liveTopGrp7.liveTopView) View.VISIBLE else View.GONE
        binding.liveTopGrp9.root.visibility = if (topView() === binding.liveTopGrp9.liveTopView) View.VISIBLE else View.GONE
        imBizUtil = IMBizUtil(resp.groupId, roomListener).also { it.joinCurrentGroup() }
        if (liveState.isAnchor) {
            liveState.mLivePusher = liveState.createPusher(context, resp.pushUrl.orEmpty(), seatViews().firstOrNull()?.renderView)
            liveState.startPush(resp.pushUrl)
            liveState.onMic.value = true
            liveState.startKeepAliveIfAnchor()
        }
        refreshData()
        refreshRedPacks()
        repository.fetchRoomContent(ReOperateLive().apply { liveUid = resp.uid }, object : HttpCallback<RoomContentModel>() {
            override fun onSuccess(data: RoomContentModel?, msg: String?, code: Int) {
                liveState.roomContent = data
                liveState.refreshFunctionItems()
            }
        })
    }

    /** The single-anchor room's seats and penalty panel (roomType "1"), in its container. */
    private var singleRoom: SingleRoomFragment? = null

    private fun showSingleRoom(resp: CreateEnterRoomResp) {
        if (resp.roomType != "1" || singleRoom != null) return
        // its link-mic seats (MicroMicState, shared with SingleRoomFragment) start from the room's connect list
        microState.liveInfo = ReOperateLive().apply { liveUid = resp.uid }
        microState.callback = this
        microState.refreshMicList()
        singleRoom = SingleRoomFragment.newInstance(this).also {
            childFragmentManager.beginTransaction().replace(binding.singleRoomContainer.id, it, "single-room").commitNowAllowingStateLoss()
        }
    }

    private val microState get() = ViewModelProvider(this)[com.lj250.zhaozhi.sylive.state.MicroMicState::class.java]

    /** The room's IM messages go to LiveState; those about the current user act here too. */
    private val roomListener: LiveMessageListener
        get() = object : LiveMessageListener by liveState {
            override fun onKickMic(bean: InviteMicBean?) {
                if (bean?.uid == AppConf.uid) liveState.stopPush()
                refreshData()
            }

            override fun onLeaveRoom(room: IMEnterRoom?) {
                room?.let { liveState.enterRoom.value = it }
            }
        }

    private fun observeRoom() {
        liveState.chatState.observe(viewLifecycleOwner) { chat ->
            chat?.chat?.let { binding.chatView.addMessage(it) }
        }
        liveState.danmakuState.observe(viewLifecycleOwner) { danmaku ->
            danmaku?.let { binding.danmakuView.showDanmaku(it) }
        }
        liveState.micList.observe(viewLifecycleOwner) { list ->
            bindSeats(list.orEmpty())
            refreshPkButtons()
            showPkScores()
        }
        // A red rain announced to the room counts down 3, 2, 1, then falls until its end time; tapping it claims a prize.
        liveState.redRain.observe(viewLifecycleOwner) { rain ->
            val end = (rain?.activeEndTime ?: 0) * 1000L
            if (end <= System.currentTimeMillis()) return@observe
            BonusCountDownDialog().also { countDown ->
                countDown.onCountDownEnd = {
                    countDown.dismissAllowingStateLoss()
                    val left = end - System.currentTimeMillis()
                    if (left > 0 && isAdded) BonusRainDialog.open(childFragmentManager, left, rain?.prizeNumber ?: 0)
                }
            }.safeShow(childFragmentManager, "BonusCountDownDialog")
        }
        // the top bar's online strip and count follow the room's gift, song, enter and leave messages
        liveState.topUsers.observe(viewLifecycleOwner) { users -> users?.let { topView().setUserList(it) } }
        liveState.onlineNum.observe(viewLifecycleOwner) { num -> topView().onlineCount = num.orEmpty() }
        liveState.enterRoom.observe(viewLifecycleOwner) { room ->
            room ?: return@observe
            topView().setUserList(room.onlineUser)
            topView().onlineCount = room.onlineNum
        }
        // another anchor's PK invitation (sendConnectInvite): this room's anchor accepts or refuses it
        liveState.currentUser.observe(viewLifecycleOwner) { inviter ->
            if (inviter != null && liveState.isAnchor && childFragmentManager.findFragmentByTag("pk-invite") == null)
                LinkMicInviteDialog.newInstance().safeShow(childFragmentManager, "pk-invite")
        }
        liveState.pkInfo.observe(viewLifecycleOwner) { refreshPkButtons() }
        // the anchor's invitation to a seat of a multi-seat room (a single room's is SingleRoomFragment's)
        liveState.inviteUid.observe(viewLifecycleOwner) { uid ->
            if (uid != AppConf.uid || liveState.isAnchor || liveState.isMicroMicRoom() || !isResumed) return@observe
            LiveAlertDialog.show(childFragmentManager, "邀请上麦", "主播邀请你上麦", true, ToggleListener { accept ->
                if (accept) toggleLinkMic(null, true) else liveState.inviteUid.value = null
            })
        }
        // The PK score bar: its countdown from the PK's start, the scores following the gifts; with no PK it
        // goes (the rooms unlinked), but a PK's end clears pkInfo just before its result, which stays on the bar.
        liveState.pkInfo.observe(viewLifecycleOwner) { pk ->
            binding.pkProgressBar.visibility = if (pk == null) View.GONE else View.VISIBLE
            if (pk != null) binding.pkProgressBar.startCountdown(pk.pkType, pk.pkTime ?: 0)
        }
        liveState.pkState.observe(viewLifecycleOwner) { pk ->
            if (pk?.pkTime == 0) binding.pkProgressBar.visibility = View.VISIBLE
            showPkScores()
        }
        liveState.endLiveState.observe(viewLifecycleOwner) { end ->
            // only the page of the room in the shared state posts the end, not the pages kept beside it
            if (end != null && isAdded && page?.liveUid == liveState.roomUid()) EventBus.getDefault().post(OnEndLiveEvent(end))
        }
    }

    /**
     * The anchor's PK buttons on the top bar: the PK entry in a single room (PkEntryDialog) or a nine room
     * (NinePkConfirmDialog), and, once linked with another anchor and no PK running, the timed PK's start.
     */
    private fun refreshPkButtons() {
        val resp = liveState.roomResp.value ?: return
        val linked = liveState.isMicroMicRoom() && (liveState.micList.value?.size ?: 0) > 1
        topView().run {
            isPKVisible = liveState.isAnchor && (resp.roomType == "1" || liveState.isNineRoom())
            pkText = if (liveState.isNineRoom()) PkEntryDialog.pkTypeNameMap[PkEntryDialog.PK_TYPE_NINE_TEAM] else "PK"
            setLinkMicPKRes(if (liveState.isAnchor && linked && liveState.pkInfo.value == null) R.drawable.link_mic_pk_btn else -1)
        }
    }

    /** The PK's scores, our side (the room's anchor's seat: red team 1, blue team 2) on the left. */
    private fun showPkScores() {
        val pk = liveState.pkState.value ?: return
        val red = liveState.micList.value?.firstOrNull { it.uid == liveState.roomUid() }?.side != 2
        val (ours, theirs) = if (red) pk.redCoin to pk.blueCoin else pk.blueCoin to pk.redCoin
        binding.pkProgressBar.setScores(ours?.toIntOrNull() ?: 0, theirs?.toIntOrNull() ?: 0)
        if (pk.pkTime == 0) binding.pkProgressBar.end()
    }

    /** The room's top bar: anchor, ranks, online users and the rule, PK and lucky-rank buttons. */
    private fun topView(): LiveCommonTopView = when (liveState.roomResp.value?.roomType) {
        "4" -> binding.liveTopGrp4.liveTopView
        "7" -> binding.liveTopGrp7.liveTopView
        "9" -> binding.liveTopGrp9.liveTopView
        else -> binding.liveTopGrp1.liveTopView
    }

    /** The seats of the room's layout, in seat order. */
    private fun seatViews(): List<LivePlayerView> = when (liveState.roomResp.value?.roomType) {
        "4" -> binding.liveTopGrp4.run { listOf(mic0View, mic1View, mic2View, mic3View, mic4View, mic5View, mic6View, mic7View, mic8View) }
        "7" -> binding.liveTopGrp7.run { listOf(mic0, mic1, mic2, mic3, mic4, mic5, mic6) }
        "9" -> binding.liveTopGrp9.run { listOf(mic0, mic1, mic2, mic3, mic4, mic5, mic6, mic7, mic8) }
        else -> singleRoom?.micViews.orEmpty()
    }

    private fun bindSeats(list: List<MicStatusBean>) {
        val views = seatViews()
        views.forEachIndexed { index, view ->
            view.tag = index
            view.setClickInterface(this)
            view.setUserData(list.getOrNull(index))
            view.bindData(null)
        }
    }

    fun dismissLoading() = HttpLoadingEvent.hide()

    /** The room's seats, online users and songs again. */
    fun refreshData() {
        val uid = liveState.roomUid() ?: return
        repository.checkLiveMicStatus(ReCheckLive(uid), object : HttpCallback<List<MicStatusBean>>() {
            override fun onSuccess(data: List<MicStatusBean>?, msg: String?, code: Int) {
                liveState.setMicList(data)
                liveState.onMic.value = liveState.isAnchor || liveState.isMeOnMic()
            }
        })
        repository.fetchOrderSongs(ReOperateLive().apply { liveUid = uid }, SongListCallback(this))
    }

    /**
     * Takes (on) or leaves the seat position; null means the own seat, a position off is the anchor closing that
     * seat. Taking one is live/autoMic: with free mic on, or invited by the anchor, the room's autoMic message
     * seats us; else the anchor gets our application.
     */
    fun toggleLinkMic(position: Int?, on: Boolean) {
        val uid = liveState.roomUid() ?: return
        if (on) {
            repository.applyMic(ApplyMicBean(if (liveState.inviteUid.value == AppConf.uid) 1 else 0).apply {
                liveUid = uid
                position?.let { this.position = it }
            })
            liveState.inviteUid.value = null
            return
        }
        val req = ReOperateLive().apply {
            liveUid = uid
            position?.let { this.position = it }
        }
        repository.operateLive(req, object : HttpCallback<Any>() {
            override fun onSuccess(data: Any?, msg: String?, code: Int) {
                if (position == null) liveState.stopPush()
                controlDialog?.dismissAllowingStateLoss()
                refreshData()
            }
        })
    }

    /** The seat the current user picked; with confirm false it is only remembered. */
    fun selectPosition(position: Int?, confirm: Boolean) {
        selectedPosition = position
        if (confirm && position != null) toggleLinkMic(position, true)
    }

    fun showUserPop(bean: UserHomePageBean?) {
        LiveUserPopDialog.newInstance(bean, this).safeShow(childFragmentManager, "live-user-pop")
    }

    fun showUserHome(bean: UserHomePageBean?) = showUserPop(bean)

    private fun showInput(text: String = "") {
        val dialog = InputChatDialog(requireContext())
        dialog.defaultContent = text
        dialog.danmakuHint = "弹幕 ${liveState.roomResp.value?.danmakuCoin.orEmpty()} 金币/条"
        dialog.clickInterface = this
        dialog.show()
    }

    private fun sendChat(text: String, danmaku: Boolean) {
        val uid = liveState.roomUid() ?: return
        val body = ReChatBean(text, if (danmaku) 1 else 0).apply { liveUid = uid }
        repository.sendChat(body, object : HttpCallback<Any>() {})
    }

    /** The gift panel open now; a send refreshes its backpack and lucky combo. */
    private var giftDialog: SendGiftDialog? = null

    private fun showGiftDialog(toUser: SyUserBean?) {
        val dialog = com.lj250.zhaozhi.sylive.adapter.GiftDialogFactoryProvider.DEFAULT.factory
            .createGiftDialog(this, liveState.isVoiceCategory())
        dialog.toUser = toUser
        giftDialog = dialog
        dialog.safeShow(childFragmentManager, "live-gift")
    }

    /**
     * Sends a gift from the panel. The backend takes the coins and posts the gift to the room,
     * where the animation comes from; here only the balance shown in the panel follows.
     */
    private fun sendGift(req: ReSendGift) {
        repository.sendGift(req, object : HttpCallback<SendGiftModel>() {
            override fun onSuccess(data: SendGiftModel?, msg: String?, code: Int) {
                data?.coin?.let { liveState.roomTitle.value = it }
                if (req.isBackpack) giftDialog?.refreshListData()
            }
        })
    }

    /** Orders a song for the chosen users; its gift's coins go to them. */
    private fun chooseSong(req: ReOperateLive) {
        repository.operateLiveRequest(req, songCallback)
    }

    /** After a song is ordered, started or ended, the song list is loaded again. */
    private val songCallback = object : HttpCallback<Any>() {
        override fun onSuccess(data: Any?, msg: String?, code: Int) {
            if (isAdded) refreshData()
        }
    }

    private fun sendLuckyGift(req: ReSendLuckyGift) {
        repository.sendLuckyGift(req, object : HttpCallback<CoinModel>() {
            override fun onSuccess(data: CoinModel?, msg: String?, code: Int) {
                data?.coin?.let { liveState.roomTitle.value = it }
                giftDialog?.onLuckyComboSendSuccess(req.luckyGiftId)
            }
        })
    }

    private fun sendProp(req: ReSendProp) {
        repository.sendProp(req, object : HttpCallback<SendGiftModel>() {
            override fun onSuccess(data: SendGiftModel?, msg: String?, code: Int) {
                data?.coin?.let { liveState.roomTitle.value = it }
            }
        })
    }

    override fun btItemClick(view: View?, position: Int, data: Any?, type: AdatpterItemType?) {
        when {
            data is FunctionFilter && type == AdatpterItemType.ITEM_TYPE_CLICK_LIVE_FUNC -> onFunctionClick(data)
            data is ReSendGift && type == AdatpterItemType.ITEM_TYPE_LIVE_SEND_GIFT -> sendGift(data)
            type == AdatpterItemType.ITEM_TYPE_LIVE_CHOOSE_SONG && data is ReOperateLive -> chooseSong(data)
            type == AdatpterItemType.ITEM_TYPE_LV_GET_SONG -> refreshData()
            data is OrderSongItemBean && type == AdatpterItemType.ITEM_TYPE_LIVE_START_SONG ->
                repository.optSong(ReOptSong(data.id).apply { liveUid = liveState.roomUid() }, songCallback)
            data is OrderSongItemBean && type == AdatpterItemType.ITEM_TYPE_LIVE_END_SONG ->
                repository.optSongAction(ReOptSong(data.id).apply { liveUid = liveState.roomUid() }, songCallback)
            data is ReSendLuckyGift && type == AdatpterItemType.ITEM_TYPE_SEND_LUCKY -> sendLuckyGift(data)
            data is ReSendProp && type == AdatpterItemType.ITEM_TYPE_LIVE_SEND_PROP -> sendProp(data)
            // a seat's givers are that seat's (its bean), the top bar's lists the room's
            type == AdatpterItemType.ITEM_TYPE_VIEW_AUD -> showUserList(position, (data as? MicStatusBean)?.uid ?: data as? String)
            type == AdatpterItemType.ITEM_TYPE_CLICK_LIVE_RULE -> WebViewDialog.forward(
                childFragmentManager,
                if (liveState.roomResp.value?.roomType == "7") WebUrls.sevenPeopleRulePage else WebUrls.angelListRulePage
            )
            type == AdatpterItemType.ITEM_TYPE_VIEW_LUCKY ->
                LuckyRankDialog.newInstance().also { it.liveClickInterface = this }.safeShow(childFragmentManager, "lucky-rank")
            // in a nine room the anchor's PK is between the room's own seats: sides and time first
            type == AdatpterItemType.ITEM_TYPE_CLICK_LIVE_PK && liveState.isNineRoom() ->
                com.lj250.zhaozhi.sylive.fragment.ninepk.NinePkConfirmDialog().safeShow(childFragmentManager, "nine-pk")
            type == AdatpterItemType.ITEM_TYPE_CLICK_LIVE_PK -> PkEntryDialog().safeShow(childFragmentManager, "pk-entry")
            // linked with another anchor: the PK's time, then both rooms' startPk message starts the score bar
            type == AdatpterItemType.ITEM_TYPE_START_LINK_MIC_PK -> SelectPKTimeDialog.newInstance { seconds ->
                repository.startLinkMicPk(ReLinkMicPKStart(seconds), object : HttpCallback<List<Any>>() {})
            }.safeShow(childFragmentManager, "pk-time")
            // the own seat's side label: red (confirm) or blue; the room's selectTeam message shows it on the seats
            type == AdatpterItemType.ITEM_TYPE_LINK_MIC_CHOOSE_SIDE -> LiveAlertDialog.show(
                childFragmentManager, "选择阵营", null, getString(R.string.red_side), getString(R.string.blue_side), true,
                ToggleListener { red ->
                    val team = if (red) ReLinkMicSelectPKSide.RED_SIDE else ReLinkMicSelectPKSide.BLUE_SIDE
                    repository.selectPkSide(ReLinkMicSelectPKSide(team), object : HttpCallback<List<Any>>() {})
                })
            type == AdatpterItemType.ITEM_TYPE_OPT_MICRO_MIC -> microState.requestMic()
            type == AdatpterItemType.ITEM_TYPE_BACK -> requireActivity().onBackPressedDispatcher.onBackPressed()
            type == AdatpterItemType.ITEM_TYPE_SWITCH_ANIME -> {
                AppConf.isAnimeSwitchOn = data != true
                topView().enableAnime = AppConf.isAnimeSwitchOn
                liveState.applyAnimSwitch()
            }
            type == AdatpterItemType.ITEM_TYPE_SWITCH_ANIME_SOUND -> {
                AppConf.isAnimeSoundOn = data != true
                topView().enableAnimeSound = AppConf.isAnimeSoundOn
                liveState.applyAnimSound()
            }
            type == AdatpterItemType.ITEM_TYPE_LIVE_FOLLOW_USER -> followAnchor()
            // the user card's buttons: a gift to that user, @ in the chat, into the room of that anchor
            type == AdatpterItemType.ITEM_TYPE_LIVE_SEND_GIFT_TO && data is SyUserBean -> showGiftDialog(data)
            type == AdatpterItemType.ITEM_TYPE_CLICK_LIVE_AT && data is String -> showInput("@$data ")
            type == AdatpterItemType.ITEM_TYPE_TO_ROOM && data is SyUserBean ->
                (activity as? com.lj250.zhaozhi.sylive.activity.LiveContainerActivity)?.followLive(data.uid)
            // a red-pack line in the chat: the room's packs to rob
            type == AdatpterItemType.ITEM_TYPE_CLICK_LIVE_RED_PACK ->
                LiveRedPackListDialog.newInstance().safeShow(childFragmentManager, "red-pack-list")
            // the refresh item's long press sends the players' and IM's logs
            type == AdatpterItemType.ITEM_TYPE_SEND_LOG -> FileUtil.sendLog(requireContext(), FileUtil.logPath ?: return)
            // the seat sheet's rows and the seats' own buttons
            data is ReOperateLive && type == AdatpterItemType.ITEM_TYPE_LIVE_HANDLE_APPLY ->
                repository.operateLiveAction(data.apply { liveUid = liveState.roomUid() }, DismissDialogCallback(this))
            data is MicStatusBean && type == AdatpterItemType.ITEM_TYPE_LIVE_CTR_MIC -> repository.operateLiveSession(ReOperateLive().apply {
                liveUid = liveState.roomUid()
                toUid = data.uid
                status = data.changePKMicMuteStatus()
            }, DismissDialogCallback(this))
            data is MicStatusBean && type == AdatpterItemType.ITEM_TYPE_LIVE_CLOSE_MIC ->
                LiveAlertDialog.show(childFragmentManager, "提示", "确定让${data.displayName()}下麦吗？", ConfirmPositionListener(this, data.position))
            data is FunctionFilter && type == AdatpterItemType.ITEM_TYPE_OPT_MICRO_FUNC -> onSeatFunction(data)
            data is ReUpdateAlias && type == AdatpterItemType.ITEM_TYPE_SET_ALIAS -> repository.updateAlias(data, DismissDialogCallback(this))
            type == AdatpterItemType.ITEM_TYPE_LV_ORDER_SONG -> showOrderSong()
            // the anchor's double tap enlarges a seat, or restores it
            type == AdatpterItemType.ITEM_TYPE_LIVE_DOUBLE_CLICK -> if (liveState.isAnchor) repository.operateLiveItem(
                ReOperateLive().apply { liveUid = liveState.roomUid(); this.position = position }, object : HttpCallback<Any>() {})
            // an empty seat: the anchor invites someone to it, a viewer takes it or applies for it
            type == AdatpterItemType.ITEM_TYPE_LIVE_UP_MIC -> if (liveState.isAnchor) showInviteMic() else toggleLinkMic(position, true)
            data is InviteUserBean && type == AdatpterItemType.ITEM_TYPE_LV_INVITE -> inviteToSeat(data.uid)
            type == AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER && data is String -> openUserCard(data)
            type == AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER && data is SyUserBean -> openUserCard(data.uid)
            view is InputChatDialog && data is String -> sendChat(data, position == 1)
            data is ImChatContentBean -> openUserCard(data.uid)
            data is MicStatusBean -> openUserCard(data.uid)
        }
    }

    /**
     * The room's people lists: the gift ranks (8294), a seat's givers (8293, for uid), the
     * online users (8295) and the crowned users (8292).
     */
    private fun showUserList(listType: Int, uid: String?) {
        if (listType == LiveUserAdapter.TYPE_TOP_USER_RANKED) {
            SyLiveGiftRankDialog.newInstance().also { it.mClickInterface = this }.safeShow(childFragmentManager, "gift-rank")
        } else {
            SyLiveAudDialog.newInstance(listType, uid, this).safeShow(childFragmentManager, "live-aud-$listType")
        }
    }

    /** A seat row's function: 643910 hangs up a link-mic guest, 643909 switches a guest's camera. */
    private fun onSeatFunction(item: FunctionFilter) {
        val uid = item.targetUid() ?: return
        val dismiss = object : HttpCallback<List<Any>>() {
            override fun onSuccess(data: List<Any>?, msg: String?, code: Int) {
                controlDialog?.dismissAllowingStateLoss()
            }
        }
        when (item.functionId()) {
            FUNC_HANG_UP -> microState.stopMicFor(uid) { controlDialog?.dismissAllowingStateLoss() }
            // a link-mic seat's camera (liveConnect), else a nine room seat's
            FUNC_SEAT_CAMERA -> if (liveState.isMicroMicRoom()) repository.fetchOperateRecords(ReOperateLive().apply {
                liveUid = liveState.roomUid()
                toUid = uid
                status = if (item.hasVideo) 0 else 1
            }, dismiss) else repository.controlNineRoomCamera(ReNineRoomCamCtr(uid, if (item.hasVideo) 0 else 1), dismiss)
        }
    }

    /** The anchor's 邀请上麦 sheet: the room's viewers and the anchor's friends, each to be invited. */
    private fun showInviteMic() {
        LiveInviteMicDialog().also { it.clickInterface = this }.safeShow(childFragmentManager, "invite-mic")
    }

    /** The anchor invites uid: in a single room to link mic (liveConnect/inviteUserConnect), else to a seat (live/inviteMic). */
    private fun inviteToSeat(uid: String?) {
        val sent = object : HttpCallback<Any>() {
            override fun onSuccess(data: Any?, msg: String?, code: Int) {
                ToastUtils.showShortMessage(AppConf.rootApp, "已发送邀请")
            }
        }
        if (liveState.isMicroMicRoom()) {
            repository.fetchUserItems(ReQueryUser(uid.orEmpty()), object : HttpCallback<List<Any>>() {
                override fun onSuccess(data: List<Any>?, msg: String?, code: Int) = sent.onSuccess(data, msg, code)
            })
        } else {
            repository.submitLiveRequest(ReOperateLive().apply {
                liveUid = liveState.roomUid()
                toUid = uid
            }, sent)
        }
    }

    /** Follows the room's anchor (the follow button of the top bar). */
    private fun followAnchor() {
        val uid = liveState.roomUid() ?: return
        repository.queryUser(ReQueryUser(uid).apply { addType = 2 }, object : HttpCallback<Any>() {
            override fun onSuccess(data: Any?, msg: String?, code: Int) {
                if (isAdded) (topView() as? LiveTopView4)?.followBtnVisible = false
            }
        })
    }

    /** An item of the function panel. */
    private fun onFunctionClick(item: FunctionFilter) {
        when (item.functionId()) {
            FUNC_RED_PACK -> LiveRedPackSendDialog.newInstance().safeShow(childFragmentManager, "red-pack-send")
            FUNC_FLIP -> liveState.switchCamera()
            FUNC_MIRROR -> liveState.switchMirror()
            FUNC_REFRESH -> refreshData()
            // rhythm on or off: the room's rhythmStatus message then sets it for everyone in the room
            FUNC_RHYTHM -> repository.setRhythm(liveState.rhythmOn.value != true, object : HttpCallback<List<Any>>() {})
            // free mic: viewers then take a seat without the anchor's consent; the item shows what a tap will do
            Constants.FUNC_FREE_MIC -> repository.setAutoMic(ReOperateLive().apply {
                liveUid = liveState.roomUid()
                status = if (liveState.freeMicOn.value == true) 0 else 1
            }, object : HttpCallback<com.lj250.zhaozhi.syhome.models.SetAutoMicModel>() {
                override fun onSuccess(data: com.lj250.zhaozhi.syhome.models.SetAutoMicModel?, msg: String?, code: Int) {
                    liveState.freeMicOn.value = data?.autoMicStatus == "1"
                    liveState.refreshFunctionItems()
                }
            })
            Constants.FUNC_BEAUTY -> FUDialog().safeShow(childFragmentManager, "beauty")
            Constants.FUNC_TRICKY -> TrickyDialog.newInstance().safeShow(childFragmentManager, "tricky")
            Constants.FUNC_LIVE_BONUS -> liveState.roomContent?.timeReward?.let {
                LiveMissionDialog.newInstance(it).safeShow(childFragmentManager, "live-mission")
            }
            FUNC_INVITE_MIC -> showInviteMic()
            Constants.FUNC_SHARE -> liveState.roomResp.value?.let { room ->
                ShareDialog.newInstance(ShareModel(WebUrls.buildLiveUrl(room), room.title.ifBlank { room.name }, "快来看直播吧！", null))
                    .safeShow(childFragmentManager, "live-share")
            }
            // the server's games: a game with a page opens it, the treasure box is the app's own
            else -> liveState.roomContent?.gameList?.firstOrNull { it.id == item.functionId() }?.let { game ->
                if (game.url.isNullOrEmpty()) QYMBDialog().safeShow(childFragmentManager, "qymb")
                else WebViewDialog.forward(childFragmentManager, game.url, game.name)
            }
        }
    }

    private fun openUserCard(uid: String?) {
        if (uid.isNullOrEmpty()) return
        repository.fetchUserHomePage(
            ReQueryUser(uid),
            UserHomePageCallback(this)
        )
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        imBizUtil?.unregisterListeners()
        imBizUtil = null
        seatViews().forEach { runCatching { it.release() } }
        repository.detachView()
        super.onDestroyView()
    }

    companion object {
        const val KEY_PAGE = "livePage"
        const val KEY_POSITION = "livePosition"

        /** The function panel's items without a Constants name (LiveState.initFunctionItems). */
        const val FUNC_RED_PACK = "643913"
        const val FUNC_FLIP = "643911"
        const val FUNC_MIRROR = "643912"
        const val FUNC_REFRESH = "643906"
        const val FUNC_RHYTHM = "643914"
        const val FUNC_INVITE_MIC = "643907"
        const val FUNC_SEAT_CAMERA = "643909"
        const val FUNC_HANG_UP = "643910"
    }
}
