/*
 * Sends a room-entry request through the hosting SyBaseActivity's presenter and opens
 * LiveContainerActivity with the reply. Both enterRoomWithDialog and watchLive funnel into
 * enterRoom, which stops early in teen mode or when the user is not logged in. An error with code
 * 567 opens a password prompt, and the typed text is fed back into enterRoom for another attempt.
 */
package com.lj250.zhaozhi.sylive.presenter

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.beloo.widget.chipslayoutmanager.util.log.Log
import com.lj250.bt.base.BTBaseFragmentActivity
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.activity.AppStartActivity
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.sybase.utils.ClickThrottle
import com.lj250.zhaozhi.sylive.activity.LiveContainerActivity
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp
import com.lj250.zhaozhi.sylive.model.ReEnterRoom
import com.lxj.xpopup.XPopup

@StabilityInferred(parameters = 0)
class LiveRoomEnterPresenter(
    private val context: Context
) {

    private val tag = LiveRoomEnterPresenter::class.java.name

    init {
        // Runs on every construction, so each new presenter calls initTencentSDK with the
        // application from AppConf.rootApp.
        AppStartActivity.initTencentSDK(AppConf.rootApp)
    }

    fun enterRoomWithDialog(it: String?,callback: (() -> Unit)? = null) {

        if (context is BTBaseFragmentActivity<*>) {
            context.showDialog()
        }
        // Passes an empty password, no leave dialog and the same pushType that watchLive uses.
        enterRoom(it,false,"", false, 335544320)


        if (context is BTBaseFragmentActivity<*>) {
            context.dismissDialog()
        }

        callback?.invoke()

    }

    fun watchLive(liveId: String?, isWatchRoom: Boolean) {
        ClickThrottle.throttle("watchLive") {
            enterRoom(liveId,isWatchRoom,"", false, 335544320)
        }
    }

    fun enterRoom(
        roomId: String?,
        isWatch: Boolean,
        password: String? = null,
        showLeaveDialog: Boolean? = false,
        pushType: Int? = null
    ) {
        if (AppConf.isTeenMode) {
            Log.i(tag, "青少年模式")
            ToastUtils.showShortRes(context, R.string.teenagers_never_watch_live)
            return
        }

        val activity = context as? SyBaseActivity

        Log.i(tag, "loading...")
        if (AppConf.uid == "NOT_LOGIN") {
            RouteUtils.openLogin(context)
            return
        }

        // If the context is not a SyBaseActivity, or it has no presenter, the safe calls skip the
        // request without notice; a showLeaveDialog of null or false sends 0, and true sends 1.
        activity?.presenter?.enterRoom(
            ReEnterRoom(roomId, password,if(showLeaveDialog==true) 1 else 0),object : HttpCallback<CreateEnterRoomResp>() {
                override fun onSuccess(data: CreateEnterRoomResp?, msg: String?, code: Int) {
                    LiveContainerActivity.open(context, data, isWatch, pushType)
                }

                override fun onError(
                    data: CreateEnterRoomResp?,
                    msg: String?,
                    code: Int
                ) {
                    super.onError(data, msg, code)
                    if (code == 567) {
                        XPopup
                            .Builder(activity)
                            .asInputConfirm("请输入房间密码", "", "", "密码", {
                                // Retries with the typed password and the original pushType, but
                                // showLeaveDialog falls back to false, and the teen-mode and login
                                // checks run again.
                                enterRoom(roomId, isWatch, it,pushType = pushType)
                            })
                            .show()
                    }
                }
            })
    }
}
