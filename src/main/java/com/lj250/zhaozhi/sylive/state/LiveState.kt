/*
 * Keeps the shared state of one live-room screen as a view model: instant-message callbacks from
 * LiveMessageListener and main-thread EventBus handlers are turned into LiveData and Compose state
 * that the UI observes. Room data enters through setRoomResp, and the room-type checks read
 * roomResp from then on. micList is the central list: gift, PK, mic-control and up-mic messages
 * either replace it or change its items in place and then publish it again. The pusher made by
 * createPusher is stored in mLivePusher before startPush, and stopPush releases it and cancels the
 * keep-alive loop. The animation presenters from initGiftAnim and initEnterAnim must exist before
 * messages that dereference them with !! arrive.
 */
package com.lj250.zhaozhi.sylive.state

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import com.lj250.bt.syutil.Constants
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.activity.BaseViewModel
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.sylive.eventbus.ClearStickerEvent
import com.lj250.zhaozhi.sylive.eventbus.NinePkEvent
import com.lj250.zhaozhi.sylive.eventbus.OnLiveFaceChangedEvent
import com.lj250.zhaozhi.sylive.eventbus.RestoreStickerEvent
import com.lj250.zhaozhi.sylive.fragment.tricky.TrickyEvent
import com.lj250.zhaozhi.sylive.fragment.tricky.TrickyInfo
import com.lj250.zhaozhi.sylive.fragment.tricky.WheelItem
import com.lj250.zhaozhi.sylive.model.ChosenSongBean
import com.lj250.zhaozhi.sylive.model.ControlMicBean
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp
import com.lj250.zhaozhi.sylive.model.DanmakuRichInfo
import com.lj250.zhaozhi.sylive.model.EndLiveModel
import com.lj250.zhaozhi.sylive.model.EnlargeMicBean
import com.lj250.zhaozhi.sylive.model.IMAddCorona
import com.lj250.zhaozhi.sylive.model.IMChatBean
import com.lj250.zhaozhi.sylive.model.IMEnterRoom
import com.lj250.zhaozhi.sylive.model.IMGlobalMsg
import com.lj250.zhaozhi.sylive.model.IMMsgBean
import com.lj250.zhaozhi.sylive.model.IMNinePKStart
import com.lj250.zhaozhi.sylive.model.IMNineTeamPKEnd
import com.lj250.zhaozhi.sylive.model.IMRecGiftBean
import com.lj250.zhaozhi.sylive.model.IMSendLuckyGiftModel
import com.lj250.zhaozhi.sylive.model.ImChatContentBean
import com.lj250.zhaozhi.sylive.model.InPkBean
import com.lj250.zhaozhi.sylive.model.InviteMicBean
import com.lj250.zhaozhi.sylive.model.LiveGiftModel
import com.lj250.zhaozhi.sylive.model.LivePageItemModel
import com.lj250.zhaozhi.sylive.model.LiveResolution
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.MicroInvite
import com.lj250.zhaozhi.sylive.model.OrderSongListModel
import com.lj250.zhaozhi.sylive.model.PkBean
import com.lj250.zhaozhi.sylive.model.ReNineRoomCamCtr
import com.lj250.zhaozhi.sylive.model.ReOperateLive
import com.lj250.zhaozhi.sylive.model.ReSendLuckyGift
import com.lj250.zhaozhi.sylive.model.RhythmStatusInfo
import com.lj250.zhaozhi.sylive.model.RoomContentModel
import com.lj250.zhaozhi.sylive.model.UpMicInfoBean
import com.lj250.zhaozhi.sylive.model.ninepk.ReNinePkConfirm
import com.lj250.zhaozhi.sylive.model.tricky.ReAddTrickyOrder
import com.lj250.zhaozhi.sylive.model.tricky.ReEditTrickyContent
import com.lj250.zhaozhi.sylive.model.tricky.ReOperateOrder
import com.lj250.zhaozhi.sylive.model.tricky.ReOptTrickySwitch
import com.lj250.zhaozhi.sylive.model.tricky.TrickyOrderData
import com.lj250.zhaozhi.sylive.model.tricky.TrickyOrderWrapper
import com.lj250.zhaozhi.sylive.presenter.ComboGiftPresenter
import com.lj250.zhaozhi.sylive.presenter.GlobalTipsPresenter
import com.lj250.zhaozhi.sylive.util.ChatSender
import com.lj250.zhaozhi.sylive.util.ResolutionHelper
import com.lj250.zhaozhi.sylive.util.SendCallback
import com.lj250.zhaozhi.sylive.util.StickerUtil
import com.lj250.zhaozhi.sylive.view.ComboButton
import com.lj250.zhaozhi.sywallet.model.PKConnectBean
import com.lj250.zhaozhi.sywallet.model.RedRainBean
import com.orhanobut.logger.Logger
import com.dalmero.beauty.fu.FaceUnityManager
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.live2.V2TXLiveDef
import com.tencent.qgame.animplayer.AnimView
import com.tencent.rtmp.ui.TXCloudVideoView
import imlistener.LiveMessageListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import livemodel.LiveFunctionModel
import livemodel.LiveMessageState
import livemodel.RoomTypeUtil
import loading.HttpLoadingEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Optional
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.stream.Collectors

open class LiveState : BaseViewModel(), LiveMessageListener {
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private val tag: String = javaClass.simpleName

    /**
     * Mirror flag for both encoder and preview. switchCamera sets it to the new front-camera flag,
     * and switchMirror flips it on the back camera only.
     */
    var isMirror = false

    var isAdmin: Boolean? = null

    /**
     * Caller-owned pusher: createPusher returns it without storing it here. stopPush releases it
     * and sets this to null. Most methods skip while it is null, but startPush dereferences it.
     */
    @JvmField
    var mLivePusher: LivePusher? = null

    /**
     * Created by initGiftAnim over giftQueue. onReceiveGift, onChosenSong, applyAnimSwitch and
     * disableAnims dereference it with !!, so initGiftAnim has to run first.
     */
    private var animeProcessor: GiftAnimPresenter? = null

    /**
     * Combo and lucky gifts go here instead of animeProcessor. It is replaced by
     * initComboPresenter and is null after releaseComboPresenter, and while null those gifts are
     * dropped.
     */
    var giftProcessor: ComboGiftPresenter? = null

    /**
     * Created by initCoronaPlayer over coronaQueue. onAddCorona drops messages while it is null.
     */
    private var coronaProcessor: AddCoronaPresenter? = null

    /**
     * Plays entry effects from enterGiftQueue. It is created by initEnterAnim, and
     * onEnterRoomMessage, applyAnimSwitch and disableAnims dereference it with !!.
     */
    private var enterRoomProcessor: GiftAnimPresenter? = null

    var messageVisitor: GlobalTipsPresenter? = null

    /**
     * Last sticker assigned to the current user, kept so that startPush and RestoreStickerEvent
     * can apply it again. It is seeded by setRoomResp, updated by onSendSticker, and cleared by
     * clearStickers only while off the mic.
     */
    private var latestStickerUrl: String? = null

    /**
     * Duration kept as the raw string. onSendSticker parses it and uses 0 when it does not parse.
     */
    private var latestStickerTime: String? = null

    /**
     * Gates keep-alive, the bonus countdown, the rhythm button and several function items.
     * onAutoUpMic returns at once for anchors.
     */
    @JvmField
    var isAnchor = false

    private var keepAliveJob: Job? = null

    /**
     * Read only by refreshFunctionItems, to decide which function buttons are visible.
     */
    @JvmField
    var roomContent: RoomContentModel? = null

    /**
     * Starts true, so the mirror item stays hidden and switchMirror refuses until switchCamera
     * moves to the back camera.
     */
    var isFrontCamera = true

    /**
     * Uids of the rooms in the pager, kept in order. updatePageItems replaces the second-to-last
     * entry and appends new entries.
     */
    val pageItems = ArrayList<LivePageItemModel>()

    val loadingState = MutableLiveData<Boolean?>(null)

    @JvmField
    val functionItems = MutableLiveData<List<LiveFunctionModel>>(emptyList())

    /**
     * Mic seats in display order, and the state most IM callbacks update. Some handlers change
     * items in place and then set the same list again to notify observers.
     */
    @JvmField
    val micList = MutableLiveData<List<MicStatusBean>?>(ArrayList())

    @JvmField
    val chatMessage = MutableLiveData<IMMsgBean<*>?>(null)

    @JvmField
    val songInfo = MutableLiveData<String?>("")

    @JvmField
    val wishInfo = MutableLiveData<String?>("")

    @JvmField
    val globalMsg = MutableLiveData<IMGlobalMsg?>(null)

    @JvmField
    val currentUser = MutableLiveData<SyUserBean?>(null)

    @JvmField
    val redRain = MutableLiveData<RedRainBean?>(null)

    @JvmField
    val freeMicOn = MutableLiveData(false)

    @JvmField
    val micInvited = MutableLiveData(false)

    @JvmField
    val giftSwf = MutableLiveData<String?>(null)

    @JvmField
    val pkInfo = MutableLiveData<InPkBean?>(null)

    @JvmField
    val ninePkInfo = MutableLiveData<InPkBean?>(null)

    @JvmField
    val pkState = MutableLiveData<InPkBean?>(null)

    @JvmField
    val pkOn = MutableLiveData(false)

    /**
     * PK type for the room's own PK, starting at "0" and later set by onPkType.
     */
    @JvmField
    val pkType = MutableLiveData<String?>("0")

    @JvmField
    val luckyGift = MutableLiveData<ReSendLuckyGift?>(null)

    @JvmField
    val hideEnterEffect = MutableLiveData(false)

    @JvmField
    val luckyAmount = MutableLiveData<String?>("")

    /**
     * Combo progress forwarded from ComboGiftPresenter's progressListener.
     */
    val progressRatio = MutableLiveData(0.0f)

    /**
     * Compose list of wheel cells, rebuilt on each successful fetchTrickyInfo with alternating
     * colors.
     */
    val wheelItems = mutableStateListOf<WheelItem>()

    /**
     * Compose state the wheel reads. It is set by fetchTrickyInfo, setTrickySwitch and the tricky
     * refresh event.
     */
    val trickyGameOn = mutableStateOf(false)

    val trickyInfo = MutableLiveData(TrickyInfo())

    /**
     * LiveData twin of trickyGameOn, set only from the tricky refresh event.
     */
    val trickySwitchOn = MutableLiveData(false)

    val trickyLoading = MutableLiveData(false)

    /**
     * Orders already begun, replaced as a whole by fetchTrickyOrderList.
     */
    val beginOrders = mutableStateListOf<TrickyOrderData>()

    /**
     * Orders not yet begun, replaced together with beginOrders.
     */
    val notBeginOrders = mutableStateListOf<TrickyOrderData>()

    val stickerUtil by lazy { StickerUtil() }

    // 单位毫秒，null 表示不显示
    @JvmField
    val bonusCountdownMs = MutableLiveData<Long?>(null)

    /**
     * Free-mic value from onUpMic, set only when the message's uid is the current user.
     */
    val freeMic = MutableLiveData<String?>(null)

    /**
     * Pending gift animations that GiftAnimPresenter consumes. clearQueues empties it together
     * with the other two queues.
     */
    private val giftQueue = ConcurrentLinkedQueue<LiveGiftModel>()

    /**
     * Pending corona animations handed to AddCoronaPresenter.
     */
    private val coronaQueue = ConcurrentLinkedQueue<IMAddCorona>()

    /**
     * Pending entry effects played by enterRoomProcessor.
     */
    private val enterGiftQueue = ConcurrentLinkedQueue<LiveGiftModel>()

    @JvmField
    val endLiveInfo = MutableLiveData<EndLiveModel?>(null)

    @JvmField
    val giftList = ArrayList<LiveGiftModel>()

    @JvmField
    val messageState = MutableLiveData<LiveMessageState>()

    @JvmField
    val endLiveState = MutableLiveData<EndLiveModel?>(null)

    @JvmField
    val roomTitle = MutableLiveData<String?>("")

    /**
     * Read once when the view model is built. It is 1 when there is no current user or no level.
     */
    @JvmField
    val userLevel = MutableLiveData<Int>(
        UserManager.currentUser?.level?.toInt() ?: 1
    )

    @JvmField
    val onMic = MutableLiveData<Boolean?>(null)

    @JvmField
    val micAllowed = MutableLiveData(false)

    @JvmField
    val topUsers = MutableLiveData<List<LiveTopUserBean>?>()

    @JvmField
    val onlineNum = MutableLiveData<String?>("0")

    @JvmField
    val orderSongs = MutableLiveData(OrderSongListModel())

    @JvmField
    val inviteUid = MutableLiveData<String?>(null)

    /**
     * Room data set by setRoomResp. Room-type checks read roomType and category from it, and while
     * it is null they return false.
     */
    @JvmField
    var roomResp = MutableLiveData<CreateEnterRoomResp?>(null)

    @JvmField
    var enterRoom = MutableLiveData<IMEnterRoom?>(null)

    /**
     * Seat index being enlarged, where -1 means none. updateResolutionForEnlarge uses the same
     * convention.
     */
    @JvmField
    var enlargePosition = MutableLiveData<Int?>(-1)

    val rhythmOn = MutableLiveData(false)

    @JvmField
    var chatState = MutableLiveData(IMChatBean())

    @JvmField
    var danmakuState = MutableLiveData<DanmakuRichInfo?>(null)

    /**
     * Does nothing until a pusher exists.
     */
    private fun updatePusherResolution(resolution: LiveResolution?) {
        mLivePusher?.let {
            ResolutionHelper.applyResolution(it, resolution)
        }
    }

    /**
     * Builds the chat from the current user's profile but marks it SYSTEM. Null or empty text is
     * ignored.
     */
    private fun addSystemChat(text: String?) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        val chat = IMChatBean()
        val content = ImChatContentBean.fromUserBean(UserManager.currentUser)
        content.msgType = ImChatContentBean.SYSTEM
        content.contentChat = text
        chat.chat = content
        chatState.setValue(chat)
    }

    /**
     * Shared by the gift and song handlers. A null mic list becomes an empty list, and the wish is
     * only overwritten when it is non-empty, so messages without one keep the previous wish.
     * onChosenSong passes "" and so never touches it.
     */
    private fun updateRoomInfo(
        mics: List<MicStatusBean>?,
        num: String?,
        users: List<LiveTopUserBean>?,
        wish: String?,
    ) {
        micList.setValue(mics ?: emptyList())
        onlineNum.setValue(num)
        topUsers.setValue(users)
        if (!TextUtils.isEmpty(wish)) {
            wishInfo.setValue(wish)
        }
    }

    /**
     * Coins apply only while pkState holds a bean whose pkTime is above 1. onPkResult stores
     * pkTime 0, so coins arriving after the result are ignored. The same bean is changed and set
     * again. Any exception, such as from the conversion, is only logged.
     */
    private fun updatePkCoin(blueCoin: String?, redCoin: String?) {
        try {
            val bean = pkState.value
            if (bean != null) {
                val pkTime = bean.pkTime
                if (pkTime != null && pkTime.toInt() > 1) {
                    bean.blueCoin = blueCoin
                    bean.redCoin = redCoin
                    pkState.setValue(bean)
                }
            }
        } catch (e: Exception) {
            Logger.e(tag, "NO PK INFO " + e.message)
        }
    }

    /**
     * Reached from the ClearStickerEvent posted by stopPush. Failures are swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearStickersEvent(event: ClearStickerEvent) {
        runCatching {
            clearStickers()
        }
    }

    /**
     * Clearing ninePkInfo makes isNinePk and isInPk false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNinePkEnd(end: IMNineTeamPKEnd?) {
        if (end == null) {
            return
        }
        ninePkInfo.setValue(null)
    }

    /**
     * Null coins become "" before updatePkCoin, which writes them to pkState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNinePkEvent(event: NinePkEvent) {
        if (event is NinePkEvent.UpdatePkCoinEvent) {
            updatePkCoin(event.blueCoin ?: "", event.redCoin ?: "")
        }
    }

    /**
     * Builds a new bean from the start message, and pkType falls back to "4" when missing. The
     * bean is published as ninePkInfo, which makes isNinePk true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNinePkStart(start: IMNinePKStart?) {
        if (start != null) {
            val bean = InPkBean()
            bean.blueCoin = start.blueCoin
            bean.redCoin = start.redCoin
            bean.pkTime = start.pkTime
            bean.pkType = start.pkType ?: "4"
            ninePkInfo.setValue(bean)
        }
    }

    /**
     * Needs both URL and time. onSendSticker then still skips rendering when the user is off the
     * mic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestoreStickersEvent(event: RestoreStickerEvent) {
        runCatching {
            if (!latestStickerUrl.isNullOrEmpty() && !latestStickerTime.isNullOrEmpty()) {
                Log.d(
                    "stickerUtil",
                    "RestoreStickerEvent: latestStickerUrl:$latestStickerUrl, latestStickerTime:$latestStickerTime"
                )
                onSendSticker(latestStickerUrl, latestStickerTime)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrickyGameEvent(trickyEvent: TrickyEvent) {
        // Both the LiveData switch and the Compose state get the same value.
        if (trickyEvent is TrickyEvent.OnRefreshTrickyInfoEvent) {
            trickySwitchOn.setValue(trickyEvent.isOn())
            trickyGameOn.value = trickyEvent.isOn() // the wheel (TrickyContent) reads this one
        }
    }

    /**
     * Clears pkInfo and pkOn first, then publishes a result bean with pkTime 0 so updatePkCoin
     * ignores later coins. A null bean or info throws after that clearing, and the exception is
     * printed.
     */
    override fun onPkResult(bean: IMMsgBean<PKConnectBean>?) {
        try {
            onPkCancel()
            micList.setValue(bean!!.info!!.micList)
            val result = InPkBean()
            result.redCoin = bean.info?.redCoin
            result.blueCoin = bean.info?.blueCoin
            result.win = bean.info?.win
            result.pkTime = 0
            pkState.setValue(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Publishing the end model also marks the user as off the mic.
     */
    override fun onLiveEnd(bean: IMMsgBean<EndLiveModel>?) {
        endLiveState.setValue(bean?.info)
        onMic.setValue(false)
    }

    /**
     * Dropped when info is null or before initCoronaPlayer has run.
     */
    override fun onAddCorona(bean: IMMsgBean<IMAddCorona>?) {
        bean?.info?.let { coronaProcessor?.enqueue(it) }
    }

    /**
     * Each callback is optional. onComplete runs from onFinish, so it follows either onSuccess or
     * onFailure.
     */
    fun addTrickyOrder(
        content: String?,
        giftId: String?,
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ) {
        val order = ReAddTrickyOrder(roomUid(), content, giftId)
        apiManager().addTrickyOrder(order, object : HttpCallback<Any>() {
            override fun onSuccess(data: Any?, msg: String?, code: Int) {
                onSuccess?.invoke()
            }

            override fun onFailure(data: Any?, msg: String?, code: Int) {
                onFailure?.invoke()
            }

            override fun onFinish() {
                super.onFinish()
                onComplete?.invoke()
            }
        })
    }

    /**
     * Chooses the push resolution from who is enlarged. For example, position 2 with micList[2]
     * being me uses resolution2, while another user at 2, an index past the end, or -1/null uses
     * resolution.
     */
    fun updateResolutionForEnlarge(position: Int?) {
        if (micList.value == null) {
            return
        }
        if (position != null && position != -1) {
            val bean = micList.value?.getOrNull(position)
            if (bean != null && bean.isMe()) {
                Log.d("ENLARGE", "放大的是我")
                updatePusherResolution(roomResp.value?.resolution2)
                return
            }
            Log.d("ENLARGE", "放大的是别人")
            updatePusherResolution(roomResp.value?.resolution)
            return
        }
        Log.d("ENLARGE", "没有人放大")
        updatePusherResolution(roomResp.value?.resolution)
    }

    /**
     * Shown for anchors only when the response allows it and the seconds are positive. For
     * example, 90 seconds becomes 90000 ms, and every other case publishes null, which hides it.
     */
    fun updateBonusCountdown() {
        val resp = roomResp.value ?: return
        if (isAnchor && resp.shouldShowBonusCountdown()) {
            if ((resp.bonusCountdownSeconds ?: 0L) > 0L) {
                bonusCountdownMs.setValue((resp.bonusCountdownSeconds ?: 0L) * 1000L)
                return
            }
        }
        bonusCountdownMs.setValue(null)
    }

    fun isNinePk(): Boolean {
        return ninePkInfo.value != null
    }

    /**
     * Pending items are dropped, but the presenters keep their references to the same queues.
     */
    fun clearQueues() {
        listOf(giftQueue, coronaQueue, enterGiftQueue).forEach { it.clear() }
    }

    fun releaseComboPresenter() {
        giftProcessor?.release()
        giftProcessor = null
    }

    /**
     * Stickers are always removed from the renderer. The remembered sticker survives while the
     * user is on the mic so it can be applied again.
     */
    fun clearStickers() {
        Log.d("stickerUtil", "clearStickers")
        stickerUtil.removeAllStickers()
        if (onMic.value != true) {
            latestStickerUrl = null
            latestStickerTime = null
        }
    }

    fun disableEnterAnim() {
        enterRoomProcessor?.onVisibilityChanged(false)
    }

    /**
     * The loading dialog is shown before the request and hidden in onFinish. onSuccess runs only
     * on success.
     */
    fun confirmNinePk(bean: ReNinePkConfirm, onSuccess: () -> Unit) {
        loadingDialogState().value = true
        apiManager().confirmNinePk(bean, object : HttpCallback<Any>() {
            override fun onSuccess(data: Any?, msg: String?, code: Int) {
                onSuccess.invoke()
            }

            override fun onFinish() {
                super.onFinish()
                loadingDialogState().value = false
            }
        })
    }

    fun createPusher(context: Context?, pushUrl: String, view: TXCloudVideoView?): LivePusher {
        val mode = if (pushUrl.startsWith("trtc://")) {
            V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC
        } else {
            V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP
        }
        val pusher = LivePusher(context, mode, view)
        Logger.t(tag).e("创建Pusher")
        ResolutionHelper.applyResolution(pusher, roomResp.value?.resolution)
        if (roomResp.value?.resolution?.audioRoute != "DEFAULT") {
            pusher.applyAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityMusic)
            pusher.applyAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone)
        }
        return pusher
    }

    /**
     * onFinished runs only on success, so a failed request leaves the caller waiting.
     */
    fun preEndLive(onFinished: () -> Unit) {
        apiManager().fetchAllList(object : HttpCallback<List<Any>>() {
            override fun onSuccess(data: List<Any>?, msg: String?, code: Int) {
                onFinished.invoke()
            }
        })
    }

    /**
     * pkState is left alone, so the last score or result stays visible.
     */
    override fun onPkCancel() {
        pkInfo.setValue(null)
        pkOn.setValue(false)
    }

    /**
     * onFinish hides the loading dialog even when showLoading was false. Both lists are replaced
     * only when data is not null.
     */
    fun fetchTrickyOrderList(showLoading: Boolean) {
        if (showLoading) {
            loadingDialogState().value = true
        }
        apiManager().createTrickyOrder(roomUid(), object : HttpCallback<TrickyOrderWrapper>() {
            override fun onFinish() {
                super.onFinish()
                loadingDialogState().value = false
            }

            override fun onSuccess(data: TrickyOrderWrapper?, msg: String?, code: Int) {
                if (data != null) {
                    notBeginOrders.clear()
                    notBeginOrders.addAll(data.notBeginList)
                    beginOrders.clear()
                    beginOrders.addAll(data.beginList)
                }
            }
        })
    }

    fun fetchTrickyInfo() {
        // HttpLoadingEvent.hide runs in onFinish for both outcomes. Cells at even indexes get the
        // purple-tinted background and odd ones the yellow one, for example cells 0 and 2 purple
        // and cell 1 yellow.
        apiManager().fetchTrickyInfo(roomResp.value?.uid, object : HttpCallback<TrickyInfo>() {
            override fun onFinish() {
                super.onFinish()
                HttpLoadingEvent.hide()
            }

            override fun onSuccess(data: TrickyInfo?, msg: String?, code: Int) {
                if (data != null) {
                    trickyInfo.setValue(data)
                    wheelItems.clear()
                    // 转盘格子交替着色
                    data.trickyWheelContent.mapIndexed { index, item ->
                        wheelItems.add(
                            item.copy(
                                backgroundColor = if (index % 2 == 0) Color(0xFFF3E5F5) else Color(0xFFFFF9C4),
                                textColor = Color(0xFF6A1B9A),
                            )
                        )
                    }
                    trickyGameOn.value = data.isTrickyGameOn()
                }
            }
        })
    }

    /**
     * Expects a non-null bean. The SWF is shown only when this room's uid is among toUids, and
     * errors there, such as a null roomResp, are swallowed before the PK coins are applied.
     */
    override fun onRoomGift(bean: IMRecGiftBean?) {
        bean!!
        updateRoomInfo(bean.micList, bean.onlineNum, bean.onlineUser, bean.wishInfo)
        try {
            if (bean.type == Constants.GIFT_TYPE_SWF) {
                if (bean.toUids.contains(roomResp.value!!.uid)) {
                    giftSwf.setValue(bean.swf)
                }
            }
        } catch (e: Exception) {
        }
        updatePkCoin(bean.blueCoin, bean.redCoin)
    }

    /**
     * True for a nine room when my seat has no video, or in a group room when my seat index is
     * above 3. For example, index 5 in a group room gives true. Any exception gives false.
     */
    fun isAudioOnlyForMe(): Boolean {
        return runCatching {
            val me = micList.value?.firstOrNull { it.uid == UserManager.getUserId() }
            val outOfFirstFour = me != null && (micList.value?.indexOf(me) ?: -1) > 3
            val groupRoomOutOfFirstFour = outOfFirstFour && isGroupRoom()
            val meHasVideo = micList.value?.firstOrNull { it.uid == UserManager.getUserId() }?.hasVideo == true
            (!meHasVideo && isNineRoom()) || groupRoomOutOfFirstFour
        }.getOrNull() == true
    }

    /**
     * True only when category is "4". A null roomResp gives false.
     */
    fun isVoiceCategory(): Boolean {
        var result = false
        try {
            result = roomResp.value?.category == "4"
        } catch (e: Exception) {
        }
        return result
    }

    fun roomUid(): String? {
        return roomResp.value?.uid
    }

    /**
     * Empty when there is no room response. Otherwise only liveUid is filled in.
     */
    fun operateLiveParam(): Optional<ReOperateLive> {
        return Optional.ofNullable(roomResp.value).map { resp ->
            val live = ReOperateLive()
            live.liveUid = resp!!.uid
            live
        }
    }

    /**
     * roomType "9" or category "4", excluding special rooms. A null roomResp throws inside
     * runCatching and gives false.
     */
    fun isAudioRoom(): Boolean {
        return runCatching {
            val resp = roomResp.value!!
            (listOf("9").contains(resp.roomType) || resp.category == "4") && !RoomTypeUtil.isSpecialRoom(resp)
        }.getOrDefault(false)
    }

    /**
     * Requires micList to be non-null. Seats for which checkEmpty is true are left out.
     */
    fun nonEmptyMics(): List<MicStatusBean> {
        return micList.value!!.stream().filter { !it.checkEmpty() }.collect(Collectors.toList())
    }

    /**
     * Fixed button order, with every item built fresh. Visibility and checked state are left to
     * refreshFunctionItems, which calls this first.
     */
    fun initFunctionItems() {
        val list = listOf(
            LiveFunctionModel(
                Constants.FUNC_FREE_MIC,
                R.drawable.sy_ic_auto_mic,
                R.drawable.sy_ic_auto_mic_1,
                R.string.free_mic
            ),
            LiveFunctionModel(
                "643907",
                R.drawable.micro_mic_btn_0,
                R.drawable.micro_mic_btn_1,
                R.string.invite_micro_mic
            ),
            LiveFunctionModel(Constants.FUNC_BEAUTY, R.drawable.sy_live_beauty, R.string.beauty),
            LiveFunctionModel("643911", R.drawable.sy_switch_cam, R.string.flip),
            LiveFunctionModel("643912", R.drawable.sy_mirror_cam, R.string.mirror),
            LiveFunctionModel("643913", R.drawable.icon_red_pack_4, R.string.red_pack),
            LiveFunctionModel(Constants.FUNC_LIVE_BONUS, R.drawable.sy_icon_live_reward, R.string.live_bonus),
            LiveFunctionModel(
                "643914",
                R.drawable.ic_rhythm_off,
                R.drawable.ic_rhythm_on,
                R.string.disable_rhytm,
                R.string.rhytm
            ),
            LiveFunctionModel("643906", R.drawable.sy_refresh_mic, R.string.refresh),
            LiveFunctionModel(Constants.FUNC_SHARE, R.drawable.sy_live_share, R.string.share),
            LiveFunctionModel(Constants.FUNC_TRICKY, R.drawable.turnable_icon, R.string.tricky),
        )
        functionItems.setValue(list)
    }

    override fun onImMessage(bean: IMMsgBean<*>?) {
        if (bean != null) {
            chatMessage.setValue(bean)
        }
    }

    /**
     * True only for roomType "4".
     */
    fun isGroupRoom(): Boolean {
        var result = false
        try {
            result = roomResp.value?.roomType == "4"
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Only nine-PK and music-PK count here. pkInfo and pkOn are not consulted.
     */
    fun isInPk(): Boolean {
        return isNinePk() || isMusicPk()
    }

    /**
     * Reads the first seat's flag. An empty or null list gives false.
     */
    fun isMusicPk(): Boolean {
        return micList.value?.firstOrNull()?.musicPkStatus == "1"
    }

    /**
     * roomType "9" and a category that is not voice.
     */
    fun isNineRoom(): Boolean {
        return "9" == roomResp.value?.roomType && !isVoiceCategory()
    }

    /**
     * Looks up my uid in micList and does not read the onMic LiveData.
     */
    fun isMeOnMic(): Boolean {
        val list = micList.value ?: return false
        return list.stream().anyMatch { it.uid == UserManager.getUserId() }
    }

    /**
     * Anchors only. In a micro-mic room it needs fewer than 2 seats, so 1 seat gives true and 2
     * give false. In any other room it needs a non-voice roomType "9".
     */
    fun canShowRhythm(show: Boolean): Boolean {
        var result = false
        if (show && isAnchor) {
            val allowed = if (isMicroMicRoom()) {
                (micList.value?.size ?: 0) < 2
            } else {
                "9" == roomResp.value?.roomType && !isVoiceCategory()
            }
            if (allowed) {
                result = true
            }
        }
        return result
    }

    /**
     * True only for roomType "1".
     */
    fun isMicroMicRoom(): Boolean {
        var result = false
        try {
            result = roomResp.value?.roomType == "1"
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Fire-and-forget: the response is ignored.
     */
    fun keepAlive() {
        apiManager().triggerAction(object : HttpCallback<Any>() {
            override fun onSuccess(data: Any?, msg: String?, code: Int) {
            }
        })
    }

    /**
     * An IMRecGiftBean carries only the SWF into the animation queue. The song's liveCoin list
     * goes in as the mic list, and "" leaves the wish unchanged.
     */
    override fun onChosenSong(bean: IMMsgBean<ChosenSongBean>?) {
        val model: LiveGiftModel = IMRecGiftBean()
        if (bean != null && bean.info != null) {
            val info = bean.info!!
            model.swf = info.swf
            animeProcessor!!.enqueue(model)
            songInfo.setValue(info.info)
            updateRoomInfo(info.liveCoin, info.onlineNum, info.onlineUser, "")
        }
    }

    /**
     * The sticker is remembered before the mic check, so a later push or restore can apply it. The
     * return inside the inline runCatching leaves the whole method. A time that does not parse
     * becomes 0.
     */
    fun onSendSticker(stickerUrl: String? = null, stickerTime: String?) {
        runCatching {
            latestStickerUrl = stickerUrl
            latestStickerTime = stickerTime
            if (onMic.value != true) {
                Log.d("stickerUtil", "不在麦上，跳过")
                StickerUtil.clearPermanentStickers()
                return
            }
            stickerUtil.replaceSticker(stickerUrl, stickerTime?.toIntOrNull() ?: 0)
        }
    }

    /**
     * onFinish re-fetches the orders whether or not the operation succeeded.
     */
    fun operateTrickyOrder(orderId: String?, agree: Boolean) {
        apiManager().operateOrder(ReOperateOrder(roomUid(), orderId, agree), object : HttpCallback<Any>() {
            override fun onSuccess(data: Any?, msg: String?, code: Int) {
            }

            override fun onFinish() {
                super.onFinish()
                fetchTrickyOrderList(false)
            }
        })
    }

    /**
     * Acts only for that function id. A checked item sends 0 and an unchecked one sends 1, and the
     * reply is ignored.
     */
    fun toggleNineCamera(item: LiveFunctionModel?) {
        if (item?.functionId() == "643909") {
            apiManager().controlNineRoomCamera(
                ReNineRoomCamCtr(item?.targetUid(), if (item?.isChecked() == true) 0 else 1),
                object : HttpCallback<List<Any>>() {
                    override fun onSuccess(data: List<Any>?, msg: String?, code: Int) {
                    }
                }
            )
        }
    }

    /**
     * A null list is ignored, unlike updateRoomInfo, which turns null into an empty list.
     */
    fun setMicList(list: List<MicStatusBean>?) {
        if (list == null) {
            return
        }
        micList.setValue(list)
    }

    /**
     * Rebuilds the list from scratch, then sets checked state and visibility per id, with visible
     * as the default. For example, an anchor in roomType "1" sees the two ids 643907 and 643911
     * but not free mic. Game entries replace matches, and the edited copy is published.
     */
    fun refreshFunctionItems() {
        functionItems.setValue(emptyList())
        initFunctionItems()
        val items = functionItems.value?.toMutableList()
        if (items != null) {
            for (item in items) {
                var visible = false
                when (item.functionId()) {
                    "643914" -> {
                        item.setChecked(rhythmOn.value == true)
                        visible = canShowRhythm(roomContent?.showRhythmBtn == true)
                    }

                    Constants.FUNC_GAME -> {
                        // The game button is visible only when roomContent has a non-empty game
                        // list.
                        if (roomContent?.gameList != null) {
                            val gameList = roomContent?.gameList
                            if (gameList == null || !gameList.isEmpty()) {
                                visible = true
                            }
                        }
                    }

                    Constants.FUNC_BEAUTY -> {
                        Log.d("REFRESH_MORE", "up status: " + onMic.value.toString() + ", isAnchor: " + isAnchor)
                        if (onMic.value == true || isAnchor) {
                            visible = true
                        }
                    }

                    Constants.FUNC_LIVE_BONUS -> {
                        if (roomContent?.timeReward != null) {
                            visible = true
                        }
                    }

                    Constants.FUNC_FREE_MIC -> {
                        item.setChecked(freeMicOn.value == true)
                        // Free mic is for anchors in any roomType other than "1".
                        if (isAnchor && roomResp.value?.roomType != "1") {
                            visible = true
                        }
                    }

                    "643907" -> {
                        if (isAnchor && roomResp.value?.roomType == "1") {
                            visible = true
                        }
                    }

                    "643911" -> {
                        item.setChecked(isFrontCamera)
                        if (isAnchor && roomResp.value?.roomType == "1") {
                            visible = true
                        }
                    }

                    "643912" -> {
                        item.setChecked(isMirror)
                        // Mirroring is offered only to anchors on the back camera, matching
                        // switchMirror's refusal.
                        if (isAnchor && !isFrontCamera) {
                            visible = true
                        }
                    }

                    "643913" -> {
                        if (roomContent?.canSendRedbag == 1) {
                            visible = true
                        }
                    }

                    Constants.FUNC_TRICKY -> {
                        if (roomContent?.trickyGameOn == true) {
                            visible = true
                        }
                    }

                    else -> {
                        visible = true
                    }
                }
                item.setVisible(visible)
            }
        }
        // 游戏入口替换同 id 的功能按钮
        roomContent?.gameList?.forEach { game ->
            if (!items.isNullOrEmpty()) {
                items.removeIf { it.functionId() == game.id }
                items.add(game.getToLiveFunctionModel())
            }
        }
        functionItems.setValue(items!!)
    }

    /**
     * Success adds a local system chat line. Each error schedules another attempt 1 second later
     * in viewModelScope, so retries stop when the view model is cleared. A null sender does
     * nothing.
     */
    fun sendLeaveResumeChat(sender: ChatSender?, text: String?, isLeave: Boolean) {
        sender?.send(text, isLeave, object : SendCallback {
            override fun onSuccess() {
                addSystemChat(text)
            }

            override fun onError(code: Int, msg: String?) {
                viewModelScope.launch {
                    delay(1000L)
                    sendLeaveResumeChat(sender, text, isLeave)
                }
            }
        })
    }

    /**
     * The previous presenter is released first, so only one is active. Its progress feeds
     * progressRatio.
     */
    fun initComboPresenter(container: FrameLayout, comboBtn: ComboButton, anchorView: View) {
        releaseComboPresenter()
        val presenter = ComboGiftPresenter(container, comboBtn, anchorView, 5)
        giftProcessor = presenter
        presenter.progressListener = { ratio -> progressRatio.setValue(ratio) }
    }

    fun initCoronaPlayer(view: AnimView?) {
        coronaProcessor = AddCoronaPresenter(view, coronaQueue)
    }

    /**
     * roomResp is published first because the later steps and every room check read it. The
     * sticker from the response becomes the one to apply again on push.
     */
    fun setRoomResp(resp: CreateEnterRoomResp?) {
        roomResp.setValue(resp)
        latestStickerUrl = resp?.stickerUrl
        latestStickerTime = resp?.stickerTime
        // the room's own PK: none, or one running as we enter, taken as one that starts (its countdown and score)
        pkInfo.setValue(null)
        pkState.setValue(null)
        resp?.pkInfo?.let { onPkStart(IMMsgBean<InPkBean>().apply { info = it }) }
    }

    /**
     * A null bean or info throws, and the exception is printed.
     */
    override fun onUserInfo(bean: IMMsgBean<SyUserBean>?) {
        try {
            currentUser.setValue(bean!!.info)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the gift animation presenter and the banner presenter together. Both are needed by
     * onReceiveGift.
     */
    fun initGiftAnim(view: AnimView?, bannerView: View?) {
        animeProcessor = GiftAnimPresenter(view, giftQueue, "animeSwitch")
        messageVisitor = GlobalTipsPresenter(bannerView)
    }

    /**
     * For example, [A,B,C] with replaceUid X becomes [A,X,C], and appendUid D gives [A,X,C,D].
     * With fewer than 2 items the index is negative, and the failure is swallowed by runCatching.
     */
    fun updatePageItems(replaceUid: String?, appendUid: String?) {
        if (!replaceUid.isNullOrEmpty()) {
            val index = pageItems.size - 2
            runCatching {
                pageItems.removeAt(index)
                pageItems.add(index, LivePageItemModel(replaceUid))
            }
        }
        if (!appendUid.isNullOrEmpty()) {
            pageItems.add(LivePageItemModel(appendUid))
        }
        Log.d("LivePager", "list -> " + pageItems.joinToString(",") { it.toString() })
    }

    /**
     * Starts from 640x360 in portrait. The resolution string is an index into the enum entries, so
     * "0" is the first entry. Fields are read in order fps, resolution, minimum bitrate, bitrate.
     * An exception skips the rest, yet the partly filled param is still applied.
     */
    fun setVideoQuality(resolution: LiveResolution?) {
        if (resolution == null) {
            return
        }
        val param = V2TXLiveDef.V2TXLiveVideoEncoderParam(
            V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360
        )
        try {
            param.videoResolutionMode =
                V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait
            resolution.fps?.toIntOrNull()?.let { fps ->
                param.videoFps = fps
            }
            resolution.resolution?.toIntOrNull()?.let { index ->
                param.videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.entries.toTypedArray()[index]
            }
            resolution.bitRateMin?.toIntOrNull()?.let {
                param.minVideoBitrate = it
            }
            resolution.bitRate?.toIntOrNull()?.let {
                param.videoBitrate = it
            }
        } catch (e: Exception) {
        }
        mLivePusher?.setVideoQuality(param)
    }

    fun initEnterAnim(view: AnimView?) {
        enterRoomProcessor = GiftAnimPresenter(view, enterGiftQueue, "enterAnimeSwitch")
    }

    // 主播保活：应用在前台时每 10 秒上报一次
    fun startKeepAliveIfAnchor() {
        if (!isAnchor) {
            return
        }
        keepAliveJob?.cancel()
        keepAliveJob = viewModelScope.launch {
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            var isForeground = true
            val observer = LifecycleEventObserver { _, event ->
                isForeground = event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_START
            }
            lifecycle.addObserver(observer)
            try {
                while (isActive) {
                    if (isForeground) {
                        keepAlive()
                    }
                    delay(10000L)
                }
            } finally {
                lifecycle.removeObserver(observer)
            }
        }
    }

    /**
     * The camera is stopped first for voice rooms or audio-only seats. A null pusher throws, and
     * the failure shows a toast. After 500 ms the remembered sticker is applied again, once the
     * stream is running.
     */
    fun startPush(pushUrl: String?) {
        try {
            if (isVoiceCategory() || isAudioOnlyForMe()) {
                mLivePusher?.stopCamera()
            }
            mLivePusher?.enableVolumeEvaluation(300)
            mLivePusher!!.startPush(pushUrl)
            viewModelScope.launch {
                delay(500L)
                Log.d(
                    "stickerUtil",
                    "推流恢复贴纸: latestStickerUrl:$latestStickerUrl, latestStickerTime:$latestStickerTime"
                )
                onSendSticker(latestStickerUrl, latestStickerTime)
            }
        } catch (e: Exception) {
            ToastUtils.showShortMessage(UserManager.getAppContext(), "推流失败，请退出重试")
        }
    }

    /**
     * Posts the face event only when a pusher exists. A second call finds no pusher and only
     * cancels keep-alive. ClearStickerEvent reaches onClearStickersEvent when this object is
     * registered.
     */
    fun stopPush() {
        Logger.t(tag).e("stopPush")
        if (mLivePusher != null) {
            EventBus.getDefault().post(OnLiveFaceChangedEvent(false))
        }
        // the anchor's keep-alive ends with the push
        keepAliveJob?.cancel()
        Optional.ofNullable(mLivePusher).ifPresent { pusher ->
            pusher!!.pauseVideo()
            pusher.pauseAudio()
            FaceUnityManager.releaseRenderer()
            pusher.release()
            mLivePusher = null
            EventBus.getDefault().post(ClearStickerEvent())
            Logger.t(tag).e("stopPush成功")
        }
    }

    /**
     * Both presenters must already exist, because they are dereferenced with !!.
     */
    fun applyAnimSwitch() {
        animeProcessor!!.onVisibilityChanged(AppConf.isAnimeSwitchOn)
        enterRoomProcessor!!.onVisibilityChanged(AppConf.isEnterAnimeSwitchOn)
    }

    fun disableAnims() {
        animeProcessor!!.onVisibilityChanged(false)
        enterRoomProcessor!!.onVisibilityChanged(false)
    }

    /**
     * Presenters that are not yet created are skipped.
     */
    fun applyAnimSound() {
        animeProcessor?.setSoundEnabled(AppConf.isAnimeSoundOn)
        enterRoomProcessor?.setSoundEnabled(AppConf.isEnterRoomSoundOn)
    }

    /**
     * With a pusher, mirroring follows the new camera: front turns it on and back turns it off.
     * The mirror item's visibility changes in place without publishing functionItems again.
     */
    fun switchCamera() {
        val front = !isFrontCamera
        isFrontCamera = front
        mLivePusher?.let {
            isMirror = front
            it.setEncoderMirror(front)
        }
        mLivePusher?.setRenderMirror(
            if (isMirror) V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeEnable
            else V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable
        )
        mLivePusher?.startCamera(isFrontCamera)
        try {
            functionItems.value?.firstOrNull { it.functionId() == "643912" }?.setVisible(!isFrontCamera)
        } catch (e: Exception) {
        }
    }

    /**
     * Refused on the front camera. Otherwise the flag flips and both the encoder and the preview
     * follow it.
     */
    fun switchMirror() {
        if (isFrontCamera) {
            ToastUtils.showShortMessage(UserManager.getAppContext(), "前置摄像头不支持镜像")
            return
        }
        mLivePusher?.let {
            isMirror = !isMirror
            it.setEncoderMirror(isMirror)
        }
        mLivePusher?.setRenderMirror(
            if (isMirror) V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeEnable
            else V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable
        )
        if (isMirror) {
            ToastUtils.showShortMessage(UserManager.getAppContext(), "已开启镜像")
        } else {
            ToastUtils.showShortMessage(UserManager.getAppContext(), "已关闭镜像")
        }
    }

    /**
     * A successful call updates only trickyGameOn. trickySwitchOn changes only through the refresh
     * event.
     */
    fun setTrickySwitch(on: Boolean) {
        apiManager().toggleTricky(ReOptTrickySwitch(roomUid(), on), object : HttpCallback<Any>() {
            override fun onSuccess(data: Any?, msg: String?, code: Int) {
                trickyGameOn.value = on
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    /**
     * A null item sends nothing. onSuccess runs only on success.
     */
    fun updateTrickyGameItem(item: WheelItem?, onSuccess: (() -> Unit)? = null) {
        if (item == null) {
            return
        }
        apiManager().editTrickyContent(
            ReEditTrickyContent(roomUid(), item.id, item.content, item.giftId),
            object : HttpCallback<Any>() {
                override fun onSuccess(data: Any?, msg: String?, code: Int) {
                    onSuccess?.invoke()
                }
            }
        )
    }

    override fun onMicListChanged(list: List<MicStatusBean>?) {
        setMicList(list)
    }

    /**
     * pkInfo and pkState get the same bean. Every seat's coin is then reset to "0" in place. A
     * null micList throws after both are set, and the exception is printed.
     */
    override fun onPkStart(bean: IMMsgBean<InPkBean>?) {
        try {
            pkInfo.setValue(bean!!.info)
            // the score bar's state, which the gifts' coins update until the result
            pkState.setValue(bean.info)
            val mics = micList.value!!
            micList.setValue(mics.stream().map { mic ->
                mic.coin = "0"
                mic
            }.collect(Collectors.toList()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters from EventBus only when registered, then releases the sticker helper.
     */
    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        stickerUtil.release()
    }

    /**
     * The entry message is always published. The car SWF is queued unless hideEnterEffect is true,
     * and a missing car throws and is logged.
     */
    override fun onEnterRoomMessage(bean: IMMsgBean<IMEnterRoom>?) {
        Optional.ofNullable(bean).ifPresent { msg ->
            enterRoom.setValue(msg!!.info)
            try {
                val userCar = bean!!.info!!.userCar
                val model = LiveGiftModel()
                model.swf = userCar!!.swf
                if (hideEnterEffect.value != true) {
                    enterRoomProcessor!!.enqueue(model)
                }
            } catch (e: Exception) {
                Logger.e(e.message.toString())
            }
        }
    }

    override fun onRhythmStatus(info: RhythmStatusInfo?) {
        // Only status 1 counts as on. Null info turns it off.
        rhythmOn.setValue(info != null && info.rhythmStatus == 1)
    }

    override fun onEnterRoom(room: IMEnterRoom?) {
        if (room != null) {
            enterRoom.setValue(room)
        }
    }

    override fun onInviteUid(bean: InviteMicBean?) {
        if (bean != null) {
            inviteUid.setValue(bean.uid)
        }
    }

    /**
     * Messages without chat content are ignored.
     */
    override fun onChat(bean: IMChatBean?) {
        Optional.ofNullable(bean).ifPresent { chat ->
            if (chat!!.chat != null) {
                chatState.setValue(bean)
            }
        }
    }

    override fun onPkType(bean: IMMsgBean<PKConnectBean>?) {
        pkType.setValue(bean!!.info!!.pkType)
        // The invitation was accepted: the two rooms are linked until onPkCancel.
        pkOn.setValue(true)
    }

    /**
     * The matching seat's status changes in place, and the same list is set again to notify
     * observers. For my uid, micAllowed becomes true only when the status is 1.
     */
    override fun onControlMic(bean: ControlMicBean?) {
        if (bean == null) {
            return
        }
        try {
            val status = bean.status
            bean.voice
            val uid = bean.uid
            micList.value!!.forEach { mic ->
                if (uid == mic.uid) {
                    mic.status = status
                }
            }
            micList.setValue(micList.value)
            if (bean.uid == UserManager.getUserId()) {
                micAllowed.setValue(bean.status == 1)
            }
        } catch (e: Exception) {
            Logger.t(tag).d(e)
        }
    }

    /**
     * A null bean leaves the position unchanged.
     */
    override fun onEnlargeMic(bean: EnlargeMicBean?) {
        Optional.ofNullable(bean).ifPresent { enlarge ->
            enlargePosition.setValue(enlarge!!.position)
        }
    }

    /**
     * A message without info returns before micList is touched.
     */
    override fun onPkMicList(bean: IMMsgBean<PkBean>?) {
        try {
            val info = bean!!.info ?: return
            micList.setValue(info.micList)
        } catch (e: Exception) {
        }
    }

    /**
     * Only for audience members not already on the mic. Micro-mic rooms post a MicroInvite for me
     * on EventBus, and other rooms route through onInviteUid, so inviteUid becomes my own uid.
     */
    override fun onAutoUpMic() {
        if (isAnchor) {
            return
        }
        if (onMic.value == true) {
            return
        }
        if (isMicroMicRoom()) {
            val bean = IMMsgBean<MicroInvite>()
            bean.info = MicroInvite(UserManager.getUserId())
            EventBus.getDefault().post(bean)
        } else {
            val bean = InviteMicBean()
            bean.uid = UserManager.getUserId()
            onInviteUid(bean)
        }
    }

    /**
     * The matching seat's voice changes in place, and the list is set again. A null micList is
     * skipped.
     */
    override fun onControlVoice(bean: ControlMicBean?) {
        if (bean == null) {
            return
        }
        try {
            val voice = bean.voice
            val uid = bean.uid
            Optional.ofNullable(micList.value).ifPresent { list ->
                list!!.forEach { mic ->
                    if (uid == mic.uid) {
                        mic.voice = voice
                    }
                }
                micList.setValue(micList.value)
            }
        } catch (e: Exception) {
            Logger.t(tag).d(e)
        }
    }

    /**
     * A null bean or info is swallowed, and redRain is left unchanged.
     */
    override fun onRedRain(bean: IMMsgBean<RedRainBean>?) {
        try {
            redRain.setValue(bean!!.info)
        } catch (e: Exception) {
        }
    }

    /**
     * A null danmaku is ignored.
     */
    override fun onDanmaku(info: DanmakuRichInfo?) {
        Optional.ofNullable(info).ifPresent { danmaku ->
            danmakuState.setValue(danmaku)
        }
    }

    /**
     * Replaces the mic list with the connect message's list. Null data is printed.
     */
    override fun onPkConnect(bean: IMMsgBean<PKConnectBean>?) {
        try {
            micList.setValue(bean!!.info!!.micList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The mic list is always replaced. freeMic is set only for my own uid and only when present.
     */
    override fun onUpMic(bean: IMMsgBean<UpMicInfoBean>?) {
        try {
            setMicList(bean!!.info!!.micList)
            val freeMicValue = bean.info?.freeMic
            if (freeMicValue != null) {
                if (UserManager.getUserId() == bean.info?.uid) {
                    freeMic.setValue(freeMicValue)
                }
            }
        } catch (e: Exception) {
            Logger.t(tag).d(e)
        }
    }

    override fun onGlobalMsg(msg: IMGlobalMsg?) {
        globalMsg.setValue(msg)
    }

    override fun onReceiveGift(bean: IMRecGiftBean?) {
        if (bean == null) {
            return
        }
        val msg = IMGlobalMsg()
        msg.content = bean.giftContent
        if (bean.giftType != Constants.GIFT_TYPE_COMBO) {
            animeProcessor!!.enqueue(bean)
            messageVisitor!!.enqueueTip(msg)
        } else {
            giftProcessor?.onGiftReceived(bean)
        }
        updateRoomInfo(bean.micList, bean.onlineNum, bean.onlineUser, bean.wishInfo)
        updatePkCoin(bean.blueCoin, bean.redCoin)
        if (bean.toUids.any { it == UserManager.getUserId() }) {
            if (bean.giftType == Constants.GIFT_TYPE_STICKER) {
                Log.d(
                    "stickerUtil",
                    "处理自己的贴纸: latestStickerUrl:$latestStickerUrl, latestStickerTime:$latestStickerTime"
                )
                onSendSticker(bean.stickerUrl, bean.stickerTime)
            }
        }
    }

    /**
     * Separate from endLiveState, which onLiveEnd sets.
     */
    override fun onEndLiveInfo(bean: IMMsgBean<EndLiveModel>?) {
        Optional.ofNullable(bean).ifPresent { msg ->
            endLiveInfo.setValue(msg!!.info)
        }
    }

    /**
     * Lucky gifts play through the combo presenter and publish their amount.
     */
    override fun onLuckyGift(bean: IMMsgBean<IMSendLuckyGiftModel>?) {
        val info = bean?.info
        if (info != null) {
            giftProcessor?.onGiftReceived(info.toGiftModel())
            luckyAmount.setValue(info.luckyGiftAmount)
        }
    }

    /**
     * Sets true when the invite names me and false for anyone else. A null bean leaves micInvited
     * unchanged.
     */
    override fun onInviteToMic(bean: InviteMicBean?) {
        Optional.ofNullable(bean)
            .map { invite -> invite!!.uid == UserManager.getUserId() }
            .ifPresent { invited -> micInvited.setValue(invited) }
    }
}
