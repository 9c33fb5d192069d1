/*
 * View model for claiming and sending red packets and for sending gifts in a chat. Requests go
 * through sessionManager with HttpCallback objects. showState is set true before each red-packet
 * request and set false again in onFinish. Outgoing messages are not sent from here: they are
 * posted on EventBus as OnSendRedPackEvent for a subscriber to send. Claim results are published
 * through redPackResult as a copy of the message rebuilt from its JSON.
 */
package com.lj250.zhaozhi.syhome.state

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.zhaozhi.sybase.activity.SessionViewModel
import com.lj250.zhaozhi.sybase.eventbus.OnSendRedPackEvent
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.ReIMSendRedPack
import com.lj250.zhaozhi.sybase.model.ReIMTakeRedPack
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.ChatWithUtils
import com.lj250.zhaozhi.sylive.model.CoinModel
import com.lj250.zhaozhi.sylive.model.ReSendGift
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRedPackMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.PropMessage
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ImSendPropState : SessionViewModel() {
    /**
     * Stays null until a claim ends in success or in failure code 407.
     */
    val redPackResult = mutableStateOf<CustomRedPackMessage?>(null)

    var greeting = mutableStateOf("恭喜发财，大吉大利")
    var inputText = mutableStateOf("")

    /**
     * On success, redStatus becomes 1. On failure code 407, it becomes 2. In both cases the
     * message copy is published and handleRedPackResult runs. Any other failure leaves the message
     * unchanged.
     */
    fun takeRedPack(message: CustomRedPackMessage?) {
        viewModelScope.launch {
            showState.value = true
            sessionManager.takeRedPack(
                ReIMTakeRedPack(message?.content?.redId),
                object : HttpCallback<Any>() {
                    override fun onSuccess(data: Any?, msg: String?, code: Int) {
                        message?.content?.redStatus = 1
                        redPackResult.value =
                            GsonUtils.fromJsonStringWithDefault(GsonUtils.toJson(message), CustomRedPackMessage::class.java)
                        handleRedPackResult(message)
                    }

                    override fun onFail(data: Any?, msg: String?, code: Int) {
                        super.onFail(data, msg, code)
                        if (code == 407) {
                            message?.content?.redStatus = 2
                            redPackResult.value =
                                GsonUtils.fromJsonStringWithDefault(GsonUtils.toJson(message), CustomRedPackMessage::class.java)
                            handleRedPackResult(message)
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        showState.value = false
                    }
                })
        }
    }

    /**
     * The request carries only toUid and coin, and text goes only into the outgoing message. A
     * PropMessage is posted, and onSuccess is invoked, only after the server returns a pack whose
     * redId ties the message to it.
     */
    fun sendRedPack(
        toUid: String?,
        text: String?,
        coin: String?,
        onSuccess: () -> Unit
    ) {
        showState.value = true

        sessionManager.sendRedPack(
            ReIMSendRedPack(toUid, coin),
            object : HttpCallback<ReIMTakeRedPack>() {
                override fun onFinish() {
                    super.onFinish()
                    showState.value = false
                }

                override fun onSuccess(pack: ReIMTakeRedPack?, msg: String?, code: Int) {
                    sendPropMessage(PropMessage().apply {
                        this.text = text
                        // A null coin is stored as an empty string.
                        this.coin = coin ?: ""
                        this.redId = pack?.redId
                        this.businessID = "redBag_message"
                        this.toUid = toUid
                    })
                    onSuccess.invoke()
                }
            })
    }

    /**
     * cb is invoked only from onSuccess, with the balance string, which may be null.
     */
    fun loadCoin(cb: (String?) -> Unit) {
        sessionManager.fetchCoinBalance(object : HttpCallback<CoinModel>() {
            override fun onSuccess(model: CoinModel?, msg: String?, code: Int) {
                cb.invoke(model?.coin)
            }
        })
    }

    /**
     * For example, num 2, name "A" and coin 10 give the text 送了2个(A10钻). The sender is the current
     * user's display name, or null when there is no user.
     */
    fun sendGift(req: ReSendGift) {
        sendPropMessage(PropMessage().apply {
            businessID = "gift_message"
            redSendUser = AppConf.currentUser?.displayName()
            text = "送了" + req.num + "个(" + req.name + req.coin + "钻)"
            imgUrl = req.thumb
            toUid = req.toUid
        })
    }

    /**
     * A null message is dropped without any event.
     */
    fun sendPropMessage(message: PropMessage?) {
        message ?: return
        EventBus.getDefault().post(OnSendRedPackEvent(message))
    }

    /**
     * Writes the content into the message's extra. Only for a successful claim (status 1) is the
     * content posted again, with toUid replaced by the marker TOOK_RED_PACK. This method sets
     * showState true and never clears it; takeRedPack's onFinish sets it back to false.
     */
    fun handleRedPackResult(message: CustomRedPackMessage?) {
        showState.value = true
        message ?: return
        ChatWithUtils.modifyMessageExtra(message, message.content)

        if (message.content?.redStatus == 1) {
            message.content?.toUid = "TOOK_RED_PACK"
            sendPropMessage(message.content)
        }
    }
}
