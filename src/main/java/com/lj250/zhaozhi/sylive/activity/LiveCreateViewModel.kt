/*
 * Holds the state of the live-room creation screen: title, room types, background list, chosen
 * anchor and category types, and buy options. purchase sends a live-time purchase through the
 * session manager, and showState marks a request in flight.
 */
package com.lj250.zhaozhi.sylive.activity

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.activity.SessionViewModel
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.model.BuyOptionItem
import com.lj250.zhaozhi.sylive.model.CreateLiveTypeModel
import com.lj250.zhaozhi.sylive.model.LiveBgModel

class LiveCreateViewModel : SessionViewModel() {
    var liveTitle: String? = null
    val liveTypes: ArrayList<CreateLiveTypeModel> = ArrayList()

    val selectedTypes: ArrayList<CreateLiveTypeModel> = ArrayList()

    /**
     * The list starts empty rather than null, so observers get a usable value at once.
     */
    val bgList = MutableLiveData<List<LiveBgModel>>(emptyList())

    val anchorType = MutableLiveData<CreateLiveTypeModel?>(null)

    val categoryType = MutableLiveData<CreateLiveTypeModel?>(null)

    /**
     * This is a snapshot list, so Composables reading it, such as LiveBuyOptionList, recompose
     * when options are added or removed.
     */
    val buyOptions: SnapshotStateList<BuyOptionItem> = mutableStateListOf<BuyOptionItem>()

    fun purchase(
        data: BuyOptionItem,
        onPurchaseSuccess: () -> Unit,
    ){
        // showState acts as a busy flag, so a second tap while a purchase runs is ignored.
        if (showState.value){
            return
        }
        showState.value = true
        sessionManager.buyLiveTime(data, object : HttpCallback<Any>(){
            override fun onFailure(tag: Any?, message: String?, code: Int) {
                ToastUtils.showShortFormattedMessage(
                    AppConf.rootApp, message
                )
                onPurchaseSuccess.invoke()
            }

            override fun onFinish() {
                super.onFinish()
                // Clearing the flag in onFinish lets the next purchase start.
                showState.value = false
            }
        })

    }
}
