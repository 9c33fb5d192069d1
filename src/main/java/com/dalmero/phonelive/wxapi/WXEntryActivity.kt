/*
 * Receives WeChat SDK callbacks and turns a successful authorization into an app login or an
 * account binding. Both onCreate and onNewIntent hand the intent to WeChatHelper2.wxApi, which
 * calls back onReq or onResp; if that fails at creation, the user is sent to SyMainActivity in a
 * fresh task. On success, onResp exchanges the returned code for an access token over HTTP, and
 * the state value picks login(), bind() or leaving. login() and bind() then pass the token and
 * open id to the presenter.
 */
package com.dalmero.phonelive.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.lj250.bt.http.HttpRequests
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.bt.utils.DisplayUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.model.SyWxAuthModel
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.WeChatHelper2
import com.lj250.zhaozhi.sylogin.activities.SyBindPhoneActivity
import com.lj250.zhaozhi.sylogin.activities.SyInviteCodeActivity
import com.lj250.zhaozhi.brivodor.model.ReBindAliWx
import com.dalmero.youxin.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class WXEntryActivity : SyBaseActivity(), IWXAPIEventHandler {
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Log.d("WXRESP", "onCreate")
        try {
            // wxApi is force-unwrapped, so an uninitialised helper also lands in the catch block.
            WeChatHelper2.wxApi!!.handleIntent(intent, this)
        } catch (e: Exception) {
            Log.d("WXRESP", "empty intent")
            forward(
                SyMainActivity::class.java,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
    }

    override fun createView() {
        setContentView(R.layout.activity_wxcall)
    }

    override fun onNewIntent(intent: Intent) {
        Log.d("WXRESP", "onNewIntent")
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest WeChat callback.
        setIntent(intent)
        try {
            WeChatHelper2.wxApi!!.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReq(req: BaseReq) {
        Log.d("WXRESP", GsonUtils.toJson(req))
        req.type
    }

    override fun onResp(resp: BaseResp) {
        // The response is round-tripped through JSON into a plain map, so fields such as code and
        // state can be read without knowing the concrete BaseResp subclass.
        val mapResp = GsonUtils.fromJsonStringWithDefault(
            GsonUtils.toJson(resp), Map::class.java
        )
        var result: String
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // code and state come from the authorization response; state names the flow that
                // started it, "login" or "bind", and is compared inside the HTTP callback.
                val code = mapResp!!["code"]
                val state = mapResp["state"]
                val url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" +
                        AppConf.wxAppIdCache + "&secret=" + AppConf.wxSecretCache +
                        "&code=" + code + "&grant_type=authorization_code"
                // the app secret and the auth code are kept out of the log
                Log.d("sy_http", "request wx: \n" + url.substringBefore("&secret="))
                // Without a code no token request is sent, and only the share check below runs.
                if (code != null) HttpRequests.get(url, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Log.d("sy_http", "request wx failed: \n" + e.message)
                        runOnUiThread {
                            ToastUtils.showShortFormattedMessage(mContext, "操作失败")
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The callback posts its toasts with runOnUiThread, since it may run off
                        // the main thread.
                        val body = response.body?.string()
                        // the body carries the access token, so it is not logged
                        Log.d("sy_http", "request wx response received")

                        val auth = GsonUtils.fromJsonStringWithDefault(
                            body, SyWxAuthModel::class.java
                        )
                        // Login and bind both need accessToken and openId; if either is missing,
                        // the flow stops with a failure toast, and this check is what lets the
                        // later auth!! unwraps hold.
                        if ((state == "login" || state == "bind") &&
                            (auth?.accessToken == null || auth?.openId == null)
                        ) {
                            runOnUiThread {
                                ToastUtils.showShortFormattedMessage(mContext, "操作失败")
                            }
                            return
                        }
                        when (state) {
                            "login" -> {
                                login(auth!!)
                            }

                            "bind" -> {
                                bind(auth!!)
                            }

                            else -> {
                                // Any other state leaves the screen: if this activity is the only
                                // one in its task, the main screen opens in a cleared task;
                                // otherwise the activity finishes back to the caller.
                                if (isTaskRoot) {
                                    forward(
                                        SyMainActivity::class.java,
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                } else {
                                    finish()
                                }
                            }
                        }
                    }
                })
                // A successful share response also shows a success toast.
                if (resp is SendMessageToWX.Resp) {
                    result = "发送成功"
                    ToastUtils.showShortFormattedMessage(mContext, result)
                }
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                result = "取消成功"
                ToastUtils.showShortFormattedMessage(mContext, result)
            }

            else -> {
                result = "操作失败"
                DisplayUtils.printDebug(result)
                finish()
            }
        }
        // finish() runs for every response code, while the token request above completes
        // asynchronously after this point.
        finish()
    }

    /**
     * Sends the token and open id to presenter.bindAliWx, then stores the returned user as
     * AppConf.currentUser with the open id filled in; when data is null an empty SyUserBean is
     * stored instead. On success, error code 306 routes to SyBindPhoneActivity and any other code
     * routes to SyMainActivity.
     */
    fun login(wxAuth: SyWxAuthModel) {
        presenter.bindAliWx(
            ReBindAliWx(
                accessToken = wxAuth.accessToken,
                openId = wxAuth.openId,
            ), object : HttpCallback<SyUserBean>() {
                override fun onSuccess(data: SyUserBean?, msg: String?, errorCode: Int) {
                    Log.d("WXRESP", msg ?: "")
                    val bean = data ?: SyUserBean()
                    bean.wxOpenId = wxAuth.openId
                    AppConf.currentUser = bean
                    if (errorCode == 306) {
                        forward(SyBindPhoneActivity::class.java)
                    } else {
                        forward(SyMainActivity::class.java)
                    }
                }

                // Error code 305 stores whatever user data came back and opens
                // SyInviteCodeActivity; other errors get only the base handling.
                override fun onError(data: SyUserBean?, msg: String?, errorCode: Int) {
                    super.onError(data, msg, errorCode)
                    if (errorCode == 305) {
                        AppConf.currentUser = data
                        forward(SyInviteCodeActivity::class.java, null)
                    }
                }
            })

    }

    /**
     * Sends the same token pair to presenter.unbindAliWx and finishes on success; errors fall
     * through to HttpCallback's default onError.
     */
    fun bind(wxAuth: SyWxAuthModel) {
        presenter.unbindAliWx(
            ReBindAliWx(
                accessToken = wxAuth.accessToken,
                openId = wxAuth.openId,
            ), object : HttpCallback<Any>() {
                override fun onSuccess(data: Any?, msg: String?, errorCode: Int) {
                    finish()
                }
            })
    }
}
