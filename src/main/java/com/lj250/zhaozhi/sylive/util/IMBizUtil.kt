/*
 * Routes this live room's instant-messaging traffic between the Tencent IM SDK and the app. Two
 * SDK listeners turn incoming group custom data and cloud custom data into UTF-8 JSON strings and
 * hand them to dispatchRawMessage. That method reads the "method" field, parses the payload into
 * the matching model and either calls LiveMessageListener or posts on the default EventBus; any
 * "chat" part is then forwarded as a chat line. Outgoing messages take the reverse path: beans are
 * serialized to JSON bytes and sent to the same group. The SDK listeners are registered when an
 * instance is created, so unregisterListeners must be called when the room is left.
 */
package com.lj250.zhaozhi.sylive.util

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.bt.utils.withPrefix
import com.lj250.zhaozhi.sybase.model.CheckVersionModel
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.OptionalUtils
import com.lj250.zhaozhi.sybase.utils.UpdateEvent
import com.lj250.zhaozhi.sylive.eventbus.MicDisplayEvent
import com.lj250.zhaozhi.sylive.eventbus.NinePkEvent
import com.lj250.zhaozhi.sylive.eventbus.OnLiveAlertEvent
import com.lj250.zhaozhi.sylive.eventbus.OnRedPackEvent
import com.lj250.zhaozhi.sylive.fragment.tricky.TrickyEvent
import com.lj250.zhaozhi.sylive.model.ChosenSongBean
import com.lj250.zhaozhi.sylive.model.ControlMicBean
import com.lj250.zhaozhi.sylive.model.DanmakuWithMicListInfo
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
import com.lj250.zhaozhi.sylive.model.LeaveResumeChatBean
import com.lj250.zhaozhi.sylive.model.MicroApply
import com.lj250.zhaozhi.sylive.model.MicroCamStatus
import com.lj250.zhaozhi.sylive.model.MicroInvite
import com.lj250.zhaozhi.sylive.model.MicroList
import com.lj250.zhaozhi.sylive.model.MicroRefuse
import com.lj250.zhaozhi.sylive.model.MicroVoiceStatus
import com.lj250.zhaozhi.sylive.model.PkBean
import com.lj250.zhaozhi.sylive.model.RhythmStatusInfo
import com.lj250.zhaozhi.sylive.model.UpMicInfoBean
import com.lj250.zhaozhi.sylive.presenter.OnLiveRecommendEvent
import com.lj250.zhaozhi.sywallet.model.PKConnectBean
import com.lj250.zhaozhi.sywallet.model.RedRainBean
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import penaltyevent.LivePenaltyEvent
import org.greenrobot.eventbus.EventBus
import imlistener.LiveMessageListener
import app.live.room.PenaltyData
import app.theme.AnchorCardData
import java.nio.charset.StandardCharsets

/**
 * Bound to one group ID for its whole life: incoming group messages are filtered by it, and every
 * send targets it. Each decoded message is reported to the given listener, except for the kinds
 * that are posted on the EventBus instead.
 */
class IMBizUtil(private val mGroupId: String, private val liveMessageListener: LiveMessageListener) {

    private val tag = IMBizUtil::class.java.simpleName
    /**
     * V2TIMManager is a process-wide singleton, so listeners added through it outlive this object
     * until they are explicitly removed.
     */
    private val timManager = V2TIMManager.getInstance()
    /**
     * The default bus is shared by the whole app, so any subscriber registered anywhere receives
     * what this class posts.
     */
    private val eventBus: EventBus = EventBus.getDefault()


    /**
     * Receives custom messages for every group the SDK has joined, which is why the group check
     * below is needed.
     */
    private val simpleMsgListener = object : V2TIMSimpleMsgListener() {

        override fun onRecvGroupCustomMessage(
            msgID: String,
            groupID: String,
            sender: V2TIMGroupMemberInfo?,
            customData: ByteArray?
        ) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)

            try {
                // Other rooms' messages also reach this listener; without this check one room
                // would react to another room's gifts, mic changes and so on.
                if (groupID != mGroupId) {
                    return
                }
                Log.d(tag, "收到群消息$groupID")
                // When customData is null nothing is dispatched. Non-null bytes are decoded as
                // UTF-8, which matches the encoding sendMessage uses for outgoing bodies.
                customData?.let {
                    val charset = Charsets.UTF_8
                    val msg = String(it, charset)
                    dispatchRawMessage(msg)
                }
            } catch (ignore: Exception) {
            }
        }


    }

    /**
     * Unlike the simple listener, this path has no group filter. It takes its JSON from the
     * message's cloudCustomData instead of from a custom element.
     */
    private val advancedMsgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            super.onRecvNewMessage(msg)
            Log.d(tag, "收到广播消息${msg?.groupID}")
            try {
                val charset = Charsets.UTF_8
                // A null msg or null cloudCustomData throws here, and the catch below swallows it
                // silently. Encoding to UTF-8 and decoding back with the same charset produces the
                // same text.
                val msgJson = String(msg!!.cloudCustomData.toByteArray(charset), charset)
                dispatchRawMessage(msgJson)
            } catch (ignore: Throwable) {
            }
        }
    }


    companion object {
        // 加入 IM 群组，结果通过回调通知
        @JvmStatic
        fun joinGroup3(groupId: String?, imStatusInterface: LiveCallback) {
            // The callback is wrapped so both results are forwarded through ifPresent instead of
            // being called directly.
            val optional = OptionalUtils.ofNullable(imStatusInterface)
            val timManager = V2TIMManager.getInstance()
            // The join outcome comes back asynchronously on the SDK callback, not as a return
            // value.
            timManager.joinGroup(groupId, "hello", object : V2TIMCallback {
                override fun onSuccess() {
                    optional.ifPresent { it.onComplete() }
                }

                override fun onError(code: Int, desc: String) {
                    optional.ifPresent { it.onError(code, desc) }
                }
            })
        }
    }

    /**
     * Registration happens on construction, before any join. From this point, every message
     * arriving through either listener reaches dispatchRawMessage until unregisterListeners runs.
     */
    init {
        timManager.addSimpleMsgListener(simpleMsgListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
    }

    /**
     * Both callbacks are empty, so a failed join leaves no trace here. Callers that need the
     * result should use joinGroup3 directly.
     */
    fun joinCurrentGroup() {
        joinGroup3(mGroupId, object : LiveCallback {
            override fun onError(code: Int, desc: String?) {

            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Removes the two listeners added in init. Without this call the SDK keeps delivering messages
     * to this instance, and keeps a reference to it, after the room is gone.
     */
    fun unregisterListeners() {
        timManager.removeSimpleMsgListener(simpleMsgListener)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
    }


    /**
     * Parsing runs in two stages: first as IMChatBean, and only if that yields no method, again as
     * IMMsgBean. The method string selects one branch below, which re-parses the same raw JSON
     * with a payload-specific TypeToken. After the when, the chat part of the first parse is shown
     * with the type chosen by the branch. Example: a "closeMic" message carrying a chat part calls
     * onMicInfo, then onChatMsg with msgType SYSTEM.
     */
    fun dispatchRawMessage(rawMsg: String) {
        Log.d(tag, "收到消息: \n$rawMsg")
        // runCatching turns a failed first parse into null. Every later use of chatBean is
        // null-safe, so a null here only removes the sendMsg text, the addWheel text and the final
        // chat line.
        val chatBean = runCatching {
            val chatBean = GsonUtils.fromJsonStringWithDefault(rawMsg, IMChatBean::class.java)
            chatBean
        }.getOrNull()
        chatBean?.action
        var method = chatBean?.method
        chatBean?.msgType

        // Defaults to a normal chat line. Only closeMic, changeSong, kickMsg and SystemNot switch
        // it to SYSTEM.
        var chatExtType = ImChatContentBean.CHAT
        // method 为空时按 IMMsgBean 重新解析
        if (OptionalUtils.isEmpty(method)) {
            // This fallback parse sits outside the try below, so anything it throws reaches the
            // caller. Both SDK listeners wrap their dispatchRawMessage calls in catch blocks.
            val msgBean = GsonUtils.fromJsonStringWithDefault(rawMsg, IMMsgBean::class.java)
            msgBean?.action
            method = msgBean?.method
            msgBean?.msgType
        }
        try {
            // Each key is compared by equality with the withPrefix form of its name. A method that
            // matches no branch does nothing here, but its chat part is still shown below.
            when (method) {
                // 文本消息
                "sendMsg".withPrefix() -> {
                    // Only non-blank content is forwarded. The info passed comes from the
                    // IMChatBean parse, not from a typed re-parse.
                    chatBean?.info?.content
                        .takeIf { !it.isNullOrBlank() }
                        ?.apply {
                            liveMessageListener.onSendMsg(chatBean?.info)
                        }
                }
                //进入房间
                "enterRoom".withPrefix() -> {
                    // The anonymous TypeToken subclass keeps the generic payload type that erasure
                    // would otherwise lose. Without it, Gson could not build IMEnterRoom inside
                    // the envelope.
                    val json = object : TypeToken<IMMsgBean<IMEnterRoom?>?>() {}.type
                    val enterRoomBean: IMMsgBean<IMEnterRoom> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, json)
                    liveMessageListener.onEnterRoom(enterRoomBean)
                }
                // 主播将观众下麦
                "closeMic".withPrefix() -> {
                    // Marks this message's chat part as a system line. autoMic below makes the
                    // same onMicInfo call but leaves its chat as a normal line.
                    chatExtType = ImChatContentBean.SYSTEM
                    val json = object : TypeToken<IMMsgBean<UpMicInfoBean>>() {}.type
                    val upMicInfoBean =
                        GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<UpMicInfoBean>>(
                            rawMsg,
                            json
                        )
                    liveMessageListener.onMicInfo(upMicInfoBean)
                }
                // 系统设置自动下麦
                "autoMic".withPrefix() -> {
                    val json = object : TypeToken<IMMsgBean<UpMicInfoBean>>() {}.type
                    val upMicInfoBean =
                        GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<UpMicInfoBean>>(
                            rawMsg,
                            json
                        )
                    liveMessageListener.onMicInfo(upMicInfoBean)
                }
                // 主播/管理员关闭/开启麦克风
                "voiceStatus".withPrefix() -> {
                    // 远端静音
                    val json = object : TypeToken<IMMsgBean<ControlMicBean>?>() {}.type
                    val microBean: IMMsgBean<ControlMicBean> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, json)
                    // The same JSON is read twice: first as ControlMicBean for the listener, then
                    // as MicroVoiceStatus for the bus.
                    liveMessageListener.onVoiceStatus(microBean.info)

                    val voiceStatusEvent: IMMsgBean<MicroVoiceStatus> =
                        GsonUtils.fromJsonStringWithDefaultType(
                            rawMsg,
                            object : TypeToken<IMMsgBean<MicroVoiceStatus?>?>() {}.type
                        )
                    // The whole envelope is posted. EventBus routes by runtime class, so every
                    // subscriber taking IMMsgBean receives it, whatever its payload type. The same
                    // applies to the other posts of whole envelopes below.
                    eventBus.post(voiceStatusEvent)
                }
                // 主播/管理员禁麦观众
                "micStatus".withPrefix() -> {
                    // 禁麦
                    val type = object : TypeToken<IMMsgBean<ControlMicBean?>?>() {}.type
                    val microBean: IMMsgBean<ControlMicBean> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, type)
                    // Only the payload is passed on. A null info reaches the listener unchanged.
                    liveMessageListener.onMicStatus(microBean.info)
                }
                "sendProp".withPrefix() -> {
                    // 道具
                    val type = object : TypeToken<IMMsgBean<IMRecGiftBean?>?>() {}.type
                    val giftBean: IMMsgBean<IMRecGiftBean?>? =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, type)
                    // A null envelope is skipped, but a null info inside a present envelope is
                    // still passed to onSendProp.
                    OptionalUtils.ofNullable(giftBean)
                        .ifPresent { giftBean1: IMMsgBean<IMRecGiftBean?> ->
                            liveMessageListener.onSendProp(
                                giftBean1.info
                            )
                        }
                }
                "sendGift".withPrefix() -> {
                    // 礼物
                    val type = object : TypeToken<IMMsgBean<IMRecGiftBean?>?>() {}.type
                    val giftBean: IMMsgBean<IMRecGiftBean?>? =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, type)
                    // Same null handling as sendProp, but it reports through onSendGift.
                    OptionalUtils.ofNullable(giftBean)
                        .ifPresent { giftBean1: IMMsgBean<IMRecGiftBean?> ->
                            liveMessageListener.onSendGift(
                                giftBean1.info
                            )
                        }
                }
                // 主播换歌
                "changeSong".withPrefix() -> {
                    // A song change by the anchor shows as a system line. A user's chooseSong
                    // below reaches the same onSong callback but stays a normal chat line.
                    chatExtType = ImChatContentBean.SYSTEM
                    // 点歌
                    val type = object : TypeToken<IMMsgBean<ChosenSongBean?>?>() {}.type
                    val songBean: IMMsgBean<ChosenSongBean> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, type)
                    liveMessageListener.onSong(songBean)
                }
                // 用户点歌
                "chooseSong".withPrefix() -> {
                    //点歌
                    val type = object : TypeToken<IMMsgBean<ChosenSongBean>?>() {}.type
                    val songBean: IMMsgBean<ChosenSongBean> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, type)
                    liveMessageListener.onSong(songBean)
                }
                // 获得皇冠消息
                "crownedMsg".withPrefix() -> {
                    // 加冕
                    val type = object : TypeToken<IMMsgBean<IMAddCorona>?>() {}.type
                    val crownedMsg: IMMsgBean<IMAddCorona> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, type)
                    // The full envelope, not just info, is handed over, as with enterRoom, the
                    // song messages and endLive.
                    liveMessageListener.onCrowned(crownedMsg)
                }
                // 管理员/主播结束直播
                "endLive".withPrefix() -> {
                    // 主播结束直播
                    val json = object : TypeToken<IMMsgBean<EndLiveModel?>?>() {}.type
                    val endLiveModel: IMMsgBean<EndLiveModel> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, json)
                    liveMessageListener.onEndLive(endLiveModel)
                }
                "loginMsg".withPrefix() -> {
                    val loginBean: IMMsgBean<IMGlobalMsg> =
                        GsonUtils.fromJsonStringWithDefaultType(
                            rawMsg,
                            object : TypeToken<IMMsgBean<IMGlobalMsg?>?>() {}.type
                        )
                    // Unlike globalMsg below, no age check is applied here.
                    liveMessageListener.onGlobalMsg(loginBean.info)
                }

                "pushLiveMsg".withPrefix() -> {
                    val cardDataBean = GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<AnchorCardData>>(
                        rawMsg,
                        object : TypeToken<IMMsgBean<AnchorCardData>?>() {}.type
                    )
                    EventBus.getDefault().post(OnLiveRecommendEvent(cardDataBean.info))
                }
                // 全局消息
                "globalMsg".withPrefix() -> {
                    val loginBean: IMMsgBean<IMGlobalMsg> =
                        GsonUtils.fromJsonStringWithDefaultType(
                            rawMsg,
                            object : TypeToken<IMMsgBean<IMGlobalMsg?>?>() {}.type
                        )
                    // 创建时间超过 3 秒的消息不处理
                    try {
                        // createTime is in seconds and is scaled to milliseconds before comparing.
                        // Example: createTime 1000 gives 1,000,000 ms; at a clock reading of
                        // 1,004,000 the age is 4000 > 3000, so the message is dropped.
                        val createTime = loginBean.info!!.createTime
                        if (System.currentTimeMillis() - createTime * 1000 > 3000) {
                            // This return leaves dispatchRawMessage entirely, so a stale global
                            // message also skips the chat line at the end.
                            return
                        }
                        // A null info fails at the !! above before this call, and the catch only
                        // logs it.
                        liveMessageListener.onGlobalMsg(loginBean.info)
                    } catch (ex: Exception) {
                        Log.d(tag, "不处理onGlobalMsg")
                    }
                }
                "inviteMic".withPrefix() -> {
                    val json = object : TypeToken<IMMsgBean<InviteMicBean?>?>() {}.type
                    val inviteMicMsg: IMMsgBean<InviteMicBean> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, json)
                    liveMessageListener.onInviteMic(inviteMicMsg.info)
                }
                "oneClickInvite".withPrefix() -> {
                    // Carries no payload; only the method name matters.
                    liveMessageListener.onOneClickInvite()
                }
                "enlargeMic".withPrefix() -> {
                    val json = object : TypeToken<IMMsgBean<EnlargeMicBean?>?>() {}.type
                    val enlargeMicMsg: IMMsgBean<EnlargeMicBean> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, json)
                    liveMessageListener.onEnlargeMic(enlargeMicMsg.info)
                }
                "kickMsg".withPrefix() -> {
                    chatExtType = ImChatContentBean.SYSTEM
                    // The kick payload is read with the same model as inviteMic, and its chat part
                    // is shown as a system line.
                    val json = object : TypeToken<IMMsgBean<InviteMicBean?>?>() {}.type
                    val inviteMicMsg: IMMsgBean<InviteMicBean> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, json)
                    liveMessageListener.onKickMic(inviteMicMsg.info)
                }
                "leaveRoom".withPrefix() -> {
                    val json = object : TypeToken<IMMsgBean<IMEnterRoom?>?>() {}.type
                    val leaveRoomMsg: IMMsgBean<IMEnterRoom> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, json)
                    liveMessageListener.onLeaveRoom(leaveRoomMsg.info)
                }
                "applyMic".withPrefix() -> {
                    // Unlike the other branches, no TypeToken is supplied, so the parser is given
                    // no concrete type for the payload.
                    val applyMsg = GsonUtils.fromJsonStringWithDefault(
                        rawMsg,
                        IMMsgBean::class.java
                    )
                    liveMessageListener.onApplyMic(applyMsg)
                }
                // pk 推送状态
                "musicPk".withPrefix() -> {
                    val type = object : TypeToken<IMMsgBean<PkBean?>?>() {}.type
                    val pkBean: IMMsgBean<PkBean> = GsonUtils.fromJsonStringWithDefaultType(
                        rawMsg,
                        type
                    )
                    liveMessageListener.onMusicPk(pkBean)
                }
                // 管理员强制下播
                "adminEndLive".withPrefix() -> {
                    // 管理员结束直播
                    val json = object : TypeToken<IMMsgBean<EndLiveModel>?>() {}.type
                    // The TypeToken lists EndLiveModel as non-null, while the endLive branch
                    // declares it nullable. Both reach separate listener methods.
                    val endLiveModel = GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<EndLiveModel>>(rawMsg, json)
                    liveMessageListener.onAdminEndLive(endLiveModel)
                }
                "SystemNot".withPrefix() -> {
                    // 系统消息
                    chatExtType = ImChatContentBean.SYSTEM
                }
                // 发送连麦邀请
                "sendConnectInvite".withPrefix() -> {
                    val json = object : TypeToken<IMMsgBean<SyUserBean>?>() {}.type
                    val userBean: IMMsgBean<SyUserBean> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, json)
                    liveMessageListener.onSendConnectInvite(userBean)
                }
                "selectTeam".withPrefix(),
                "exitGroup".withPrefix(),
                "randConnect".withPrefix(),
                "agreeConnect".withPrefix() -> {
                    val json = object : TypeToken<IMMsgBean<PKConnectBean?>?>() {}.type
                    val pkConnectBean: IMMsgBean<PKConnectBean> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, json)
                    liveMessageListener.onConnectMsg(pkConnectBean)
                    if ("agreeConnect".withPrefix() == method) {
                        liveMessageListener.onAgreeConnect(pkConnectBean)
                    }
                    if ("exitGroup".withPrefix() == method) {
                        liveMessageListener.onExitGroup()
                    }
                }
                "startPk".withPrefix() -> {
                    val json = object : TypeToken<IMMsgBean<InPkBean?>?>() {}.type
                    val inPkBean: IMMsgBean<InPkBean> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, json)
                    liveMessageListener.onStartPk(inPkBean)
                }

                "livePkEnd".withPrefix() -> {

                    // The end of a live PK reuses the connect model rather than InPkBean.
                    val json = object : TypeToken<IMMsgBean<PKConnectBean?>?>() {}.type
                    val pkConnectBean: IMMsgBean<PKConnectBean> =
                        GsonUtils.fromJsonStringWithDefaultType(rawMsg, json)
                    liveMessageListener.onLivePkEnd(pkConnectBean)

                }


                // 幸运礼物中奖信息
                "luckyMsg".withPrefix() -> {
                    // Lucky-gift results are passed as the whole envelope so the listener sees
                    // both metadata and payload.
                    val json =
                        object : TypeToken<IMMsgBean<IMSendLuckyGiftModel?>?>() {}.type
                    val luckMsgBean =
                        GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<IMSendLuckyGiftModel>>(
                            rawMsg,
                            json
                        )
                    liveMessageListener.onLuckyMsg(luckMsgBean)
                }

                // 邀请用户连麦
                "micInviteUser".withPrefix() -> {
                    // Mic-invite, apply, agree, disconnect, coin, camera and refuse messages all
                    // skip the listener. They reach the UI only through EventBus subscribers.
                    val cardDataBean = GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<MicroInvite>>(
                        rawMsg,
                        object : TypeToken<IMMsgBean<MicroInvite?>?>() {}.type
                    )
                    // 解析后通过 EventBus 分发
                    eventBus.post(cardDataBean)
                }
                // 用户申请连麦
                "micApplyConnect".withPrefix() -> {
                    val cardDataBean =
                        GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<MicroApply?>?>(
                            rawMsg,
                            object : TypeToken<IMMsgBean<MicroApply?>?>() {}.type
                        )
                    // 解析后通过 EventBus 分发
                    eventBus.post(cardDataBean)
                }

                // 主播同意连麦
                "micAgreeConnect".withPrefix(),
                    // 主播拒绝用户连麦
                "micDisConnect".withPrefix(),
                    // 挂断连麦
                "micConnectCoin".withPrefix() -> {
                    // Three methods share one branch and one payload model. The subscriber cannot
                    // tell which of the three arrived unless the payload says so.
                    val cardDataBean =
                        GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<MicroList?>?>(
                            rawMsg,
                            object : TypeToken<IMMsgBean<MicroList?>?>() {}.type
                        )
                    // 解析后通过 EventBus 分发
                    eventBus.post(cardDataBean)
                }
                // 主播摄像头设置
                "micCameraStatus".withPrefix() -> {
                    val cardDataBean =
                        GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<MicroCamStatus?>?>(
                            rawMsg,
                            object : TypeToken<IMMsgBean<MicroCamStatus?>?>() {}.type
                        )
                    // 解析后通过 EventBus 分发
                    eventBus.post(cardDataBean)
                }

                // 被主播拒绝上麦
                "micRefuseConnect".withPrefix() -> {
                    val cardDataBean =
                        GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<MicroRefuse?>?>(
                            rawMsg,
                            object : TypeToken<IMMsgBean<MicroRefuse?>?>() {}.type
                        )
                    // 解析后通过 EventBus 分发
                    eventBus.post(cardDataBean)
                }

                // 红包雨
                "redRainActiveYx".withPrefix() -> {
                    Log.d("REDRAIN", "收到红包雨")
                    // The nullable envelope is handed to onRedRain without a null check.
                    val cardDataBean =
                        GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<RedRainBean>?>(
                            rawMsg,
                            object : TypeToken<IMMsgBean<RedRainBean?>?>() {}.type
                        )
                    Log.d("REDRAIN", "显示红包雨")
                    liveMessageListener.onRedRain(cardDataBean)
                }
                // 节奏游戏状态
                "rhythmStatus".withPrefix() -> {
                    val cardDataBean =
                        GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<RhythmStatusInfo?>>(
                            rawMsg,
                            object : TypeToken<IMMsgBean<RhythmStatusInfo?>?>() {}.type
                        )
                    liveMessageListener.onRhythmStatus(cardDataBean.info)
                }
                // 红包广播
                "redBag".withPrefix() -> {
                    // Only the arrival matters: a new, empty event is posted and the raw payload
                    // is not read.
                    eventBus.post(OnRedPackEvent())
                }

                // 直播警告
                "liveAlert".withPrefix() -> {
                    val liveAlert =
                        GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<OnLiveAlertEvent?>>(
                            rawMsg,
                            object : TypeToken<IMMsgBean<OnLiveAlertEvent?>?>() {}.type
                        )
                    // Only the payload is posted, so subscribers match on OnLiveAlertEvent itself
                    // rather than on the envelope.
                    eventBus.post(liveAlert.info)
                }

                // 九人组队 PK 开始
                "nineCheckTeam".withPrefix() -> {
                    val liveAlert =
                        GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<IMNinePKStart>?>(
                            rawMsg,
                            object : TypeToken<IMMsgBean<IMNinePKStart?>?>() {}.type
                        )
                    // The mic list is pushed to the listener before the start object is posted.
                    // Nothing happens when info is null.
                    val imNinePKStart = liveAlert?.info
                    imNinePKStart?.let {
                        liveMessageListener.onMicList(it.micList)
                        eventBus.post(it)
                    }
                }
                "updateAlias".withPrefix(),
                "setMicCamera".withPrefix() -> {
                    val type = object : TypeToken<IMMsgBean<PkBean?>?>() {}.type
                    // This local chatBean shadows the outer one only inside this branch. Both
                    // methods only refresh the mic list, and only when one is present.
                    val chatBean = GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<PkBean>>(
                        rawMsg,
                        type
                    )
                    chatBean?.info?.micList?.let {
                        liveMessageListener.onMicList(it)
                    }

                }
                // 麦位更新消息
                "addWheel".withPrefix() -> {
                    val type = object : TypeToken<IMMsgBean<DanmakuWithMicListInfo?>?>() {}.type
                    val wheelBean = GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<DanmakuWithMicListInfo?>?>(
                        rawMsg,
                        type
                    )
                    // A missing micList skips onMicList, but the coin event below is still posted,
                    // possibly with null values.
                    wheelBean?.info?.micList?.let {
                        liveMessageListener.onMicList(it)
                    }

                    // This uses the outer IMChatBean parse, not wheelBean, so text carried in the
                    // wheel message is shown through the same path as sendMsg.
                    chatBean?.info?.content.takeIf { !it.isNullOrBlank() }
                        ?.apply {
                            liveMessageListener.onSendMsg(chatBean?.info)
                        }


                    // 通知九人PK界面更新PK信息
                    eventBus.post(
                        NinePkEvent.UpdatePkCoinEvent(
                            wheelBean?.info?.redCoin,
                            wheelBean?.info?.blueCoin
                        )
                    )


                }

                // 主播抽奖按钮禁用或者启用
                "changeWheelStatus".withPrefix() -> {
                    // The payload type is itself an event class, so the parsed info can be posted
                    // directly without wrapping.
                    val chatBean = GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<TrickyEvent.OnRefreshTrickyInfoEvent?>?>(
                        rawMsg,
                        object : TypeToken<IMMsgBean<TrickyEvent.OnRefreshTrickyInfoEvent?>?>() {}.type
                    )
                    chatBean?.info?.let {
                        eventBus.post(it)
                    }
                }


                "closeTeamPk".withPrefix() -> {
                    val imNineTeamFinishedMessage = GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<IMNinePKStart>>(
                        rawMsg,
                        object : TypeToken<IMMsgBean<IMNinePKStart?>?>() {}.type
                    )
                    // The end event depends on the mic list: if micList is absent, neither
                    // onMicList nor IMNineTeamPKEnd happens.
                    imNineTeamFinishedMessage?.info?.micList?.let {
                        liveMessageListener.onMicList(it)
                        eventBus.post(IMNineTeamPKEnd())
                    }
                }

                // 通知客户端更新软件版本
                "softwareUpdate".withPrefix() -> {
                    val imUpdateSoftwareVersion = GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<CheckVersionModel>?>(
                        rawMsg,
                        object : TypeToken<IMMsgBean<CheckVersionModel>?>() {}.type
                    )
                    imUpdateSoftwareVersion?.info?.let {
                        // Wraps the version payload for the app's update handling. Nothing is
                        // posted if info is null.
                        eventBus.post(UpdateEvent(it))
                    }

                }

                // 直播惩罚
                "livePenalty".withPrefix() -> {
                    // The penalty payload is wrapped in LivePenaltyEvent and posted. A null
                    // envelope or info posts nothing.
                    GsonUtils.fromJsonStringWithDefaultType<IMMsgBean<PenaltyData>?>(
                        rawMsg,
                        object : TypeToken<IMMsgBean<PenaltyData?>?>() {}.type
                    )?.info?.let {
                        eventBus.post(
                            LivePenaltyEvent(it)
                        )
                    }

                }
            }
        } catch (e: Throwable) {
            // A failure inside any branch is only logged. Control then continues to the chat step,
            // so a broken payload can still show its chat line.
            Logger.d(e)
        }

        // 上面处理完了之后，把 chat 取出来就是显示的消息
        chatBean?.chat?.apply {
            this.msgType = chatExtType
            liveMessageListener.onChatMsg(chatBean)
        }
    }

    /**
     * The local bus event is posted before the send and whatever its result, so the local mic
     * display updates even if the message never leaves. The outgoing bean carries only a method
     * and a chat text, no info payload.
     */
    fun sendResumeChat(
        content: String?,
        isRecovered: Boolean,
        callback: LiveCallback?
    ) {
        val imChatBean = LeaveResumeChatBean()
        val chatBean = ImChatContentBean()
        // Identifies the current user through AppConf.uid; isRecovered is passed through
        // unchanged.
        eventBus.post(MicDisplayEvent.OnMicLeaveResume(AppConf.uid, isRecovered))
        imChatBean.method = "SwitchBackMsg".withPrefix()
        chatBean.contentChat = content
        imChatBean.chat = chatBean
        sendMessage(imChatBean, callback)
    }

    /**
     * Serializes the whole bean with GsonUtils and sends it as UTF-8 bytes, the encoding the group
     * listener decodes with. A null callback is allowed; results then go nowhere.
     */
    fun sendMessage(body: IMMsgBean<*>?, callback: LiveCallback?) {
        timManager.sendGroupCustomMessage(
            GsonUtils.toJson(body).toByteArray(StandardCharsets.UTF_8),
            mGroupId,
            1,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    OptionalUtils.ofNullable(callback).ifPresent(LiveCallback::onComplete)
                }

                override fun onError(code: Int, desc: String) {
                    OptionalUtils.ofNullable(callback)
                        .ifPresent { imStatusInterface: LiveCallback -> imStatusInterface.onError(code, desc) }
                }

                // Progress is not reported; only success and error reach the callback.
                override fun onProgress(progress: Int) {}
            })
    }

    /**
     * Receivers route the "SystemNot" method to the branch that marks the chat as SYSTEM, so the
     * content shows there as a system line. No result callback is passed.
     */
    fun sendSystemNotice(content: String?) {
        val imChatBean = IMChatBean()
        val chatBean = ImChatContentBean()
        imChatBean.method = "SystemNot".withPrefix()
        chatBean.contentChat = content
        imChatBean.chat = chatBean
        sendMessage(imChatBean, null)
    }
}
