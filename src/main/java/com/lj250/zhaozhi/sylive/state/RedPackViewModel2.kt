/*
 * Forwards red-pack actions for a live room to the session's ApiRequestRepository, and results
 * come back through the caller's HttpCallback. The room uid is stored by setLiveUid and copied
 * onto list and resend requests, so setLiveUid should run before loadRedPackList or resendRedPack.
 * Every call does nothing when sessionManager is null.
 */
package com.lj250.zhaozhi.sylive.state

import androidx.lifecycle.MutableLiveData
import com.lj250.bt.http.ApiResponseTag
import com.lj250.zhaozhi.sybase.activity.SessionViewModel
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sylive.model.redpack.RedPackBean

class RedPackViewModel2 : SessionViewModel(), ApiResponseTag {

    private val tag = RedPackViewModel2::class.java.simpleName
    val loading = MutableLiveData<Boolean>(false)

    val redPackManager: ApiRequestRepository
        get() = sessionManager


    fun robRedPack(
       redPackId: String,
        httpHandler: HttpCallback<RobRedPackResult>
    ) {
        // The bare id is wrapped in a ReRedPackResult request, and robRedPackDetail reuses the
        // same wrapper.
        sessionManager?.robRedPack(ReRedPackResult(redPackId), httpHandler)
    }

    fun robRedPackDetail(redPackId: String,httpHandler: HttpCallback<RobRedPackModel>) {
        sessionManager?.robRedPackModel(ReRedPackResult(redPackId),httpHandler)
    }

    fun resendRedPack(reSendRedPack: ReSendRedPack,httpHandler: HttpCallback<List<Any>>){
        reSendRedPack.liveUid = liveUid
        sessionManager?.sendRedPackList(reSendRedPack,httpHandler)
    }

    private var liveUid:String =""

    fun loadRedPackList(
        httpHandler: HttpCallback<List<RedPackBean>>
    ) {
        val base = RedPackBase()
        base.liveUid = liveUid
        sessionManager?.fetchRedPacks(base, httpHandler)
    }

    fun setLiveUid(uid: String) {
        liveUid = uid
    }
}
