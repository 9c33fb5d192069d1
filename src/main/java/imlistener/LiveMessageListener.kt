/*
 * Every method has an empty or forwarding default body, so an implementer overrides only the
 * handlers it needs. The second group maps each message name to a handler in the first group, and
 * a few of them fan out or do nothing. onEndLive calls onEndLiveInfo and then onLiveEnd,
 * onInviteMic calls onInviteToMic and then onInviteUid, and onAdminEndLive goes through onEndLive.
 * Overriding a message-named method replaces its forwarding, so the matching handler no longer
 * runs for that message.
 */
package imlistener

import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylive.model.ChosenSongBean
import com.lj250.zhaozhi.sylive.model.ControlMicBean
import com.lj250.zhaozhi.sylive.model.DanmakuRichInfo
import com.lj250.zhaozhi.sylive.model.EndLiveModel
import com.lj250.zhaozhi.sylive.model.EnlargeMicBean
import com.lj250.zhaozhi.sylive.model.IMAddCorona
import com.lj250.zhaozhi.sylive.model.IMChatBean
import com.lj250.zhaozhi.sylive.model.IMEnterRoom
import com.lj250.zhaozhi.sylive.model.IMGlobalMsg
import com.lj250.zhaozhi.sylive.model.IMMsgBean
import com.lj250.zhaozhi.sylive.model.IMRecGiftBean
import com.lj250.zhaozhi.sylive.model.IMSendLuckyGiftModel
import com.lj250.zhaozhi.sylive.model.InPkBean
import com.lj250.zhaozhi.sylive.model.InviteMicBean
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.PkBean
import com.lj250.zhaozhi.sylive.model.RhythmStatusInfo
import com.lj250.zhaozhi.sylive.model.UpMicInfoBean
import com.lj250.zhaozhi.sywallet.model.PKConnectBean
import com.lj250.zhaozhi.sywallet.model.RedRainBean

/**
 * A live room's IM messages. IMBizUtil reports each message it reads under the message's own name
 * (onSendMsg, onMicInfo, onCrowned ...); by default each of those passes on to the room's handler
 * of the same meaning (onDanmaku, onUpMic, onAddCorona ...), which LiveState implements.
 */
interface LiveMessageListener {

    // The room's handlers

    fun onChat(bean: IMChatBean?) {}
    fun onRoomGift(bean: IMRecGiftBean?) {}
    fun onReceiveGift(bean: IMRecGiftBean?) {}
    fun onEnterRoom(room: IMEnterRoom?) {}
    /**
     * Receives the wrapped enter-room message that onEnterRoom(IMMsgBean) forwards; no default
     * here calls the bare-room overload above.
     */
    fun onEnterRoomMessage(bean: IMMsgBean<IMEnterRoom>?) {}
    fun onMicListChanged(list: List<MicStatusBean>?) {}
    fun onControlMic(bean: ControlMicBean?) {}
    fun onControlVoice(bean: ControlMicBean?) {}
    fun onEnlargeMic(bean: EnlargeMicBean?) {}
    fun onUpMic(bean: IMMsgBean<UpMicInfoBean>?) {}
    fun onAutoUpMic() {}
    fun onInviteUid(bean: InviteMicBean?) {}
    fun onInviteToMic(bean: InviteMicBean?) {}
    fun onPkStart(bean: IMMsgBean<InPkBean>?) {}
    fun onPkConnect(bean: IMMsgBean<PKConnectBean>?) {}
    fun onPkType(bean: IMMsgBean<PKConnectBean>?) {}
    fun onPkResult(bean: IMMsgBean<PKConnectBean>?) {}
    fun onPkCancel() {}
    fun onPkMicList(bean: IMMsgBean<PkBean>?) {}
    fun onLiveEnd(bean: IMMsgBean<EndLiveModel>?) {}
    fun onEndLiveInfo(bean: IMMsgBean<EndLiveModel>?) {}
    fun onAddCorona(bean: IMMsgBean<IMAddCorona>?) {}
    fun onChosenSong(bean: IMMsgBean<ChosenSongBean>?) {}
    fun onRhythmStatus(info: RhythmStatusInfo?) {}
    fun onRedRain(bean: IMMsgBean<RedRainBean>?) {}
    fun onDanmaku(info: DanmakuRichInfo?) {}
    fun onGlobalMsg(msg: IMGlobalMsg?) {}
    fun onLuckyGift(bean: IMMsgBean<IMSendLuckyGiftModel>?) {}
    fun onUserInfo(bean: IMMsgBean<SyUserBean>?) {}
    fun onImMessage(bean: IMMsgBean<*>?) {}

    // The messages as IMBizUtil names them

    fun onSendMsg(info: DanmakuRichInfo?) = onDanmaku(info)
    fun onChatMsg(bean: IMChatBean?) = onChat(bean)
    /**
     * Shares its name with the handler that takes a bare IMEnterRoom. The overloads differ only in
     * parameter type, so a null argument needs a cast to pick one.
     */
    fun onEnterRoom(bean: IMMsgBean<IMEnterRoom>?) = onEnterRoomMessage(bean)
    fun onMicInfo(bean: IMMsgBean<UpMicInfoBean>?) = onUpMic(bean)
    fun onMicList(list: List<MicStatusBean>?) = onMicListChanged(list)
    fun onMicStatus(bean: ControlMicBean?) = onControlMic(bean)
    fun onVoiceStatus(bean: ControlMicBean?) = onControlVoice(bean)
    fun onSendGift(bean: IMRecGiftBean?) = onReceiveGift(bean)
    fun onSendProp(bean: IMRecGiftBean?) = onRoomGift(bean)
    fun onSong(bean: IMMsgBean<ChosenSongBean>?) = onChosenSong(bean)
    fun onCrowned(bean: IMMsgBean<IMAddCorona>?) = onAddCorona(bean)
    /**
     * Runs two handlers in order: the end-of-live info first, then the live-end handler.
     */
    fun onEndLive(bean: IMMsgBean<EndLiveModel>?) {
        onEndLiveInfo(bean)
        onLiveEnd(bean)
    }
    /**
     * An admin's ending runs the same two handlers as an ordinary end through onEndLive, so
     * overriding onEndLive changes both.
     */
    fun onAdminEndLive(bean: IMMsgBean<EndLiveModel>?) = onEndLive(bean)
    /**
     * Fans out to both invite handlers, onInviteToMic first.
     */
    fun onInviteMic(bean: InviteMicBean?) {
        onInviteToMic(bean)
        onInviteUid(bean)
    }
    fun onOneClickInvite() = onAutoUpMic()
    /**
     * By default no room handler receives a kick or a leave; an implementer must override these
     * directly.
     */
    fun onKickMic(bean: InviteMicBean?) {}
    fun onLeaveRoom(room: IMEnterRoom?) {}
    /**
     * Mic applications carry any payload type and reach only the generic onImMessage handler.
     */
    fun onApplyMic(bean: IMMsgBean<*>?) = onImMessage(bean)
    fun onMusicPk(bean: IMMsgBean<PkBean>?) = onPkMicList(bean)
    fun onSendConnectInvite(bean: IMMsgBean<SyUserBean>?) = onUserInfo(bean)
    fun onConnectMsg(bean: IMMsgBean<PKConnectBean>?) = onPkConnect(bean)
    fun onAgreeConnect(bean: IMMsgBean<PKConnectBean>?) = onPkType(bean)
    /**
     * Leaving the group is handled as a PK cancel and carries no payload.
     */
    fun onExitGroup() = onPkCancel()
    fun onStartPk(bean: IMMsgBean<InPkBean>?) = onPkStart(bean)
    fun onLivePkEnd(bean: IMMsgBean<PKConnectBean>?) = onPkResult(bean)
    fun onLuckyMsg(bean: IMMsgBean<IMSendLuckyGiftModel>?) = onLuckyGift(bean)
}
