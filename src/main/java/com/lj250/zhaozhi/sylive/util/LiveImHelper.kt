/*
 * Keeps one IM client per process for live rooms and routes its events. connect creates the client
 * lazily under a lock on the companion object, passing eventListener as its callback, and then
 * asks it to join the current group on every call. Of the listener's callbacks, only onGlobalMsg
 * acts: it turns some global messages into banner events on the default EventBus.
 */
package com.lj250.zhaozhi.sylive.util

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
import com.lj250.zhaozhi.sylive.presenter.LiveBannerBean
import com.lj250.zhaozhi.sylive.presenter.OnLiveBannerEvent
import com.lj250.zhaozhi.sywallet.model.PKConnectBean
import com.lj250.zhaozhi.sywallet.model.RedRainBean
import com.orhanobut.logger.Logger
import imlistener.LiveMessageListener
import org.greenrobot.eventbus.EventBus

/**
 * 直播间IM连接管理器
 * 负责管理直播间IM客户端的初始化和连接
 */
class LiveImHelper {
    companion object {
        @Volatile
        private var client: IMBizUtil? = null

        /**
         * 初始化IM客户端并建立连接
         */
        @JvmStatic
        fun connect() {
            // The lock stops two threads from both seeing null and creating two clients. Once
            // created, the client is reused for the process, so the group id and listener given
            // here are fixed after the first call.
            synchronized(this) {
                if (client == null) {
                    client = IMBizUtil("@TGS#aWB3RJURA", eventListener)
                }
                // Runs on every connect call, including when the client already existed, so
                // calling connect twice asks the same client to join twice.
                client?.joinCurrentGroup()
            }
        }

        /**
         * Declared after client but initialized with the companion object, before any connect call
         * can run, so IMBizUtil receives this listener rather than null.
         */
        private val eventListener = object : LiveMessageListener {
            override fun onGlobalMsg(msg: IMGlobalMsg?) {
                // A null message, or any floatingType other than the strings "6" and "7", is
                // dropped without logging.
                if (msg != null && (msg.floatingType == "6" || msg.floatingType == "7")) {
                    Logger.d("上线提醒！！" + msg)
                    // The banner's nickName is filled from msg.content, and animationType comes
                    // from IMGlobalMsg.getBannerIndex for the same floatingType.
                    EventBus.getDefault().post(
                        OnLiveBannerEvent(
                            LiveBannerBean(
                                nickName = msg.content,
                                avatar = msg.avatar,
                                animationType = IMGlobalMsg.getBannerIndex(msg.floatingType),
                                liveUid = msg.liveUid
                            )
                        )
                    )
                }
            }

            // Each callback from here down has an empty body, so these IM events reach this
            // listener and have no effect here.
            override fun onPkConnect(bean: IMMsgBean<PKConnectBean>?) {

            }

            override fun onLiveEnd(bean: IMMsgBean<EndLiveModel>?) {

            }

            override fun onAddCorona(bean: IMMsgBean<IMAddCorona>?) {

            }

            override fun onAutoUpMic() {

            }

            override fun onImMessage(bean: IMMsgBean<*>?) {

            }

            override fun onUserInfo(bean: IMMsgBean<SyUserBean>?) {

            }

            override fun onMicListChanged(list: List<MicStatusBean>?) {

            }

            override fun onPkStart(bean: IMMsgBean<InPkBean>?) {

            }

            override fun onPkMicList(bean: IMMsgBean<PkBean>?) {

            }

            override fun onPkCancel() {

            }

            override fun onEndLiveInfo(bean: IMMsgBean<EndLiveModel>?) {

            }

            override fun onRhythmStatus(info: RhythmStatusInfo?) {

            }

            override fun onEnterRoomMessage(bean: IMMsgBean<IMEnterRoom>?) {
            }

            override fun onRedRain(bean: IMMsgBean<RedRainBean>?) {

            }

            override fun onControlMic(bean: ControlMicBean?) {

            }

            override fun onPkType(bean: IMMsgBean<PKConnectBean>?) {

            }

            override fun onReceiveGift(bean: IMRecGiftBean?) {

            }

            override fun onChat(bean: IMChatBean?) {

            }

            override fun onControlVoice(bean: ControlMicBean?) {

            }

            override fun onInviteUid(bean: InviteMicBean?) {

            }

            override fun onChosenSong(bean: IMMsgBean<ChosenSongBean>?) {

            }

            override fun onRoomGift(bean: IMRecGiftBean?) {

            }

            override fun onLuckyGift(bean: IMMsgBean<IMSendLuckyGiftModel>?) {

            }

            override fun onEnlargeMic(bean: EnlargeMicBean?) {

            }

            override fun onUpMic(bean: IMMsgBean<UpMicInfoBean>?) {

            }

            override fun onDanmaku(info: DanmakuRichInfo?) {

            }

            override fun onEnterRoom(room: IMEnterRoom?) {

            }

            override fun onInviteToMic(bean: InviteMicBean?) {

            }

            override fun onPkResult(bean: IMMsgBean<PKConnectBean>?) {

            }
        }
    }
}
