/*
 * Opens one-to-one IM chats with another user, along with the gift and red-pack actions offered
 * inside them. chatWith throttles the request under one key, then fetches and stores the caller's
 * IM permissions, then queries the user; only when that query succeeds does it show
 * ChatWithFragment, and teen mode blocks even that. createChatFragment builds the chat page from
 * the user bean and the stored permissions, and it sends avatar taps to the user home and the
 * more-actions menu to the gift and red-pack dialogs. Message extras are rewritten as JSON, and
 * the user's own avatar and nickname are pushed to the IM profile through a lazily fetched
 * V2TIMManager.
 */
package com.lj250.zhaozhi.sybase.utils

import loading.HttpLoadingEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.lj250.bt.model.NavTabTitleModel
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sybase.fragment.ChatWithFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.model.IMPowerModel
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.syhome.fragment.IMSendRedPackDialog
import com.lj250.zhaozhi.syhome.models.request.ReQueryUser
import com.lj250.zhaozhi.sylive.fragment.GiftListFragment
import com.lj250.zhaozhi.sylive.fragment.SendGiftConfig
import com.lj250.zhaozhi.sylive.fragment.SendGiftDialog
import com.lj250.zhaozhi.sylive.model.ReSendGift
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment
import com.tencent.qcloud.tuikit.tuichat.interfaces.MoreActionListener
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider
import listener.ItemClickListener

object ChatWithUtils {

    /**
     * Being lazy, getInstance runs only on first use, which is the first syncSelfInfo call.
     */
    private val imManager: V2TIMManager by lazy { createImManager() }

    /**
     * One ChatProvider instance is shared by every modifyMessageExtra call.
     */
    private val chatProvider = ChatProvider()


    @JvmStatic
    fun chatWith(fragmentManager: FragmentManager, netPresenter: ApiRequestRepository, userData: SyUserBean?, type: Int = -1) {
        // Every call uses the key "chatwith" whatever the uid, so taps on different users go to
        // ClickThrottle.throttle under the same key, with a 1000 ms delay.
        DelayedActionUtils.post("chatwith") {
            HttpLoadingEvent.instance.show()
            netPresenter.fetchImPower(userData?.uid , object : HttpCallback<IMPowerModel>() {
                override fun onFinish() {
                    super.onFinish()
                    // The user query is issued once the permissions reply is in (stored or not), so
                    // the chat opens with its gift and red-pack buttons. The chat dialog opens only
                    // if this second query succeeds.
                    netPresenter.queryUserList(ReQueryUser(userData?.uid),object : HttpCallback<List<Any>>() {

                        override fun onRequestStart() {
                            super.onRequestStart()
                            // The spinner shown above covers only the permission fetch; it goes
                            // away as soon as the user query starts.
                            HttpLoadingEvent.instance.dismiss()
                        }

                        override fun onSuccess(
                            result: List<Any>?,
                            message: String?,
                            code: Int
                        ) {
                            // type is passed on unchanged, so -1 reaches ChatWithFragment when the
                            // caller gave none.
                            this@ChatWithUtils.showChatDialog(fragmentManager, userData, type)
                        }
                    })
                }

                override fun onSuccess(result: IMPowerModel?, message: String?, code: Int) {
                    // createChatFragment later reads these permissions. The result is passed on as
                    // received, null included.
                    AppConf.setImPermission(result)
                }
            })
        }

    }

    @JvmStatic
    fun onInit() {
    }

    @JvmStatic
    fun createChatFragment(fragmentManager: FragmentManager, userBean: SyUserBean): TUIC2CChatFragment {

        val chatInfo = C2CChatInfo().apply {
            id = userBean.uid
            chatName = userBean.name
            // avatarUrl is used as a path appended to AppConf.fileHost.
            faceUrl = AppConf.fileHost + userBean.avatarUrl
            // album and camera are only enabled when either side is the genius account
            val isCs = userBean.uid == AppConf.geniusId || AppConf.uid == AppConf.geniusId
            // A missing permission model makes the comparison null == 1, which is false, so gifts
            // and red packs both stay off; canSendGift = 1 turns gifts on, and 0 leaves them off.
            val isSendGift = AppConf.getImPermission()?.canSendGift == 1
            val isSendRedPack = AppConf.getImPermission()?.canSendRed == 1
            isEnableAlbum = isCs
            isEnableTakePhoto = isCs
            isEnableRedPack = isSendRedPack
            isEnableSendProp = isSendGift
        }
        val chatFragment = TUIC2CChatFragment.newInstance()

        chatFragment.setOnItemClickListener(object : OnItemClickListener() {
            override fun onUserIconClick(view: View?, bean: TUIMessageBean?) {
                super.onUserIconClick(view, bean)
                RouteUtils.showUserHome(
                    fragmentManager,
                    SyUserBean().also {
                        // The uid comes from the underlying message's sender and falls back to
                        // bean.userId when the message or its sender is null, so it may still end
                        // up null.
                        it.uid = bean?.v2TIMMessage?.sender ?: bean?.userId
                    })

            }
        })


        chatInfo.moreActionListener = object : MoreActionListener {
            override fun onClickRedPack() {
            }

            // Both menu actions open their dialog for the chat peer given to createChatFragment,
            // not for the message author.
            override fun onSendProp() {
                showSendGiftDialog(fragmentManager, userBean)
            }

            override fun onSendRedPack() {
                showRedPackDialog(fragmentManager, userBean)
            }

        }

        chatFragment.chatInfo = chatInfo

        // This replaces whatever sits in R.id.chat_content, so the host layout must contain that
        // container. commit is asynchronous, so the returned fragment may not be attached yet.
        fragmentManager
            .beginTransaction()
            .replace(R.id.chat_content, chatFragment)
            .commit()

        return chatFragment
    }

    private fun createImManager(): V2TIMManager {
        return V2TIMManager.getInstance()
    }

    @JvmStatic
    private fun showChatDialog(fragmentManager: FragmentManager, userData: SyUserBean?, type: Int = -1) {
        // This check runs after both network requests have already completed, and it shows a toast
        // instead of the dialog.
        if (AppConf.isTeenMode) {
            ToastUtils.showShortRes(AppConf.rootApp, R.string.teenagers_never_chat)
            return
        }
        // The tag is built from the uid; uid "42" gives "chat-42", and a null user gives
        // "chat-null".
        ChatWithFragment.newInstance(userData, type).show(fragmentManager, "chat-${userData?.uid}")
    }

    private fun showSendGiftDialog(fragmentManager: FragmentManager, userData: SyUserBean?) {
        // The dialog gets two tabs: gifts, keyed by GiftListFragment.GIFT_TYPE, and backpack,
        // keyed "backpack". isMessageSend marks the send as going through IM.
        SendGiftDialog.newInstance(
            SendGiftConfig(
                titles = listOf(
                    NavTabTitleModel().apply {
                        name = "礼物"
                        navTabTitleId = GiftListFragment.GIFT_TYPE
                    },
                    NavTabTitleModel().apply {
                        name = "背包"
                        navTabTitleId = "backpack"
                    }
                ),
                isMessageSend = true
            ),
        ) { view, position, item, type ->
        }.also { sendGiftDialog ->
            sendGiftDialog.imClickInterface =
                ItemClickListener { view: View?, position: Int, item: Any?, type: AdatpterItemType? ->
                    sendGiftDialog.sendIMGift(item as ReSendGift)
                }
            // The recipient is set on the dialog before safeShow, so it is in place when the
            // dialog is shown.
            sendGiftDialog.toUser = userData
        }.safeShow(fragmentManager, "sendGift")
    }


    private fun showRedPackDialog(fragmentManager: FragmentManager, userData: SyUserBean?) {
        IMSendRedPackDialog.newInstance(userData).safeShow(fragmentManager, "sendRedPack")
    }

    fun modifyMessageExtra(message: TUIMessageBean?, data: Any?) {
        // Nothing is written if the message, its V2TIMMessage or its custom element is null. A
        // null JSON result is stored as an empty byte array, and toByteArray encodes in UTF-8.
        message?.v2TIMMessage?.customElem?.setData(GsonUtils.toJson(data)?.toByteArray() ?: ByteArray(0))
        // modifyMessage runs even when the safe-call chain above wrote nothing.
        chatProvider.modifyMessage(message, object : IUIKitCallback<TUIMessageBean>() {
            override fun onSuccess(data: TUIMessageBean?) {
                super.onSuccess(data)
            }
        })
    }

    fun syncSelfInfo() {
        // With no logged-in user, the method returns and no profile update is sent.
        val currentUserBean = AppConf.currentUser ?: return
        val info = V2TIMUserFullInfo().also {
            // getFullAvatarUrl supplies the complete URL, whereas createChatFragment builds the
            // peer's avatar URL by prefixing fileHost itself.
            it.faceUrl = currentUserBean.getFullAvatarUrl()
            it.nickname = currentUserBean.name
        }

        imManager.setSelfInfo(info, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
            }

            override fun onSuccess() {
            }

        })
    }
}
