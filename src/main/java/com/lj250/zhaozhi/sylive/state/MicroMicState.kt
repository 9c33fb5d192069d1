/*
 * Keeps the mic-link list for a live room and sends mic-related requests through sessionManager.
 * refreshMicList replaces micList with the server's data, then refreshMicState works out whether
 * the current user is on the list, posts a MicroUpStatusChangeEvent and updates micActive. Most
 * requests pass callbacks that ignore the result. ErrorToastCallback shows the response tag when a
 * request succeeds, and FinishCallback runs a caller-supplied checker from onFinish. liveInfo must
 * be set first for requests to carry a room id.
 */
package com.lj250.zhaozhi.sylive.state

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import com.lj250.bt.base.BTBaseFragmentActivity
import com.lj250.bt.http.ApiResponseTag
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.activity.SessionViewModel
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syhome.models.request.ReQueryUser
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean
import com.lj250.zhaozhi.sylive.model.ReMicroApply
import com.lj250.zhaozhi.sylive.model.ReMicroInvite
import com.lj250.zhaozhi.sylive.model.ReOperateLive
import listener.ItemClickListener
import org.greenrobot.eventbus.EventBus
import roomevent.MicroUpStatusChangeEvent

class MicroMicState : SessionViewModel(), ApiResponseTag {

    /**
     * Source of liveUid for every request. While it is null, refreshMicList does nothing,
     * inviteMic sends an empty string and the other requests send a null liveUid.
     */
    var liveInfo: ReOperateLive? = null
    /**
     * Compose snapshot list, so observers recompose when it changes; only refreshMicList writes
     * it.
     */
    val micList = mutableStateListOf<MicroMicStatusBean>()
    var callback: ItemClickListener? = null
    /**
     * Mirrors the last refreshMicState result and starts as false.
     */
    val micActive = MutableLiveData(false)

    override fun onCleared() {
        super.onCleared()
    }

    fun sendMicStatus(isHot: Boolean, uid: String?) {
        val bean = ReOperateLive()
        bean.liveUid = liveInfo?.liveUid
        bean.toUid = uid
        // true maps to status 1 and false to 0.
        bean.status = if (isHot) 1 else 0
        sessionManager.fetchOperateData(bean, OperateCallback2())
    }

    fun refreshMicState() {
        // True when at least one entry reports isMe. The event and micActive are updated on every
        // call, even if the value has not changed.
        val isMicroMic = micList.any { it.isMe() }
        EventBus.getDefault().post(MicroUpStatusChangeEvent(isMicroMic))
        micActive.value = isMicroMic
    }

    /**
     * toUid defaults to AppConf.uid. The checker runs from the callback's onFinish.
     */
    fun stopMicFor(toUid: String = AppConf.uid, checker: (() -> Unit)? = null) {
        // The checker is handed to FinishCallback and invoked from its onFinish, after
        // super.onFinish.
        val bean = ReOperateLive()
        bean.liveUid = liveInfo?.liveUid
        bean.toUid = toUid
        sessionManager.fetchOperateItems(bean, FinishCallback(checker))
    }

    fun requestMic() {
        // Requests proceed with zero or one entry; with two or more, for example the host plus
        // another user, a toast is shown and nothing is sent.
        if (micList.size > 1) {
            ToastUtils.showShortFormattedMessage(
                BTBaseFragmentActivity.getCurrentActivity(), "主播正在和其他人连麦，请稍等"
            )
            return
        }
        val bean = ReOperateLive()
        bean.liveUid = liveInfo?.liveUid
        // The response is ignored by NoopListCallback.
        sessionManager.fetchOperateList(bean, NoopListCallback())
    }

    fun queryUser(toUid: String) {
        sessionManager.queryUser(
            ReQueryUser(toUid),
            QueryUserCallback()
        )
    }

    fun applyMic(userId: String?, op: Boolean) {
        // op true is sent as 1 and false as 0; only success shows a toast.
        sessionManager.applyMicro(ReMicroApply(userId, if (op) 1 else 0), ErrorToastCallback())
    }

    fun inviteMic(status: Boolean) {
        // A missing liveUid is sent as an empty string rather than null.
        sessionManager.inviteMicro(
            ReMicroInvite(liveInfo?.liveUid ?: "", if (status) 1 else 0),
            InviteCallback()
        )
    }

    fun refreshMicList() {
        if (liveInfo?.liveUid == null) {
            return
        }
        val bean = ReOperateLive()
        bean.liveUid = liveInfo?.liveUid
        sessionManager.fetchMicroStatus(bean, object : HttpCallback<List<MicroMicStatusBean>>() {
            override fun onSuccess(data: List<MicroMicStatusBean>?, tag: String?, id: Int) {
                // A null response leaves the current list untouched; otherwise the list is cleared
                // and refilled, then the mic state is recomputed.
                if (data != null) {
                    micList.clear()
                    micList.addAll(data)
                    refreshMicState()
                }
            }
        })
    }

    class FinishCallback(private val checker: (() -> Unit)?) : HttpCallback<List<Any>>() {
        override fun onFinish() {
            super.onFinish()
            checker?.invoke()
        }

        override fun onSuccess(data: List<Any>?, tag: String?, id: Int) {

        }
    }

    class InviteCallback : HttpCallback<List<Any>>() {
        override fun onSuccess(data: List<Any>?, tag: String?, id: Int) {

        }
    }

    class ErrorToastCallback : HttpCallback<List<Any>>() {
        override fun onSuccess(data: List<Any>?, tag: String?, id: Int) {
            // Shows the response tag as the toast text, or an empty message when the tag is null.
            ToastUtils.showShortFormattedMessage(BTBaseFragmentActivity.getCurrentActivity(), tag.orEmpty())
        }
    }

    class QueryUserCallback : HttpCallback<Any>() {
        override fun onSuccess(data: Any?, tag: String?, id: Int) {

        }
    }

    class NoopListCallback : HttpCallback<List<Any>>() {
        override fun onSuccess(data: List<Any>?, tag: String?, id: Int) {

        }
    }

    class OperateCallback2 : HttpCallback<List<Any>>() {
        override fun onSuccess(data: List<Any>?, tag: String?, id: Int) {}
    }
}
