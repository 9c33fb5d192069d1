/*
 * Receives WeChat SDK callbacks and turns a successful authorization into an app login or account
 * binding. WxApiHolder.API hands the incoming intent to onReq or onResp. For an OK result that is
 * not a share result, onResp requests an access token with the returned code, then finishes the
 * activity. WxAuthCallback parses the token reply and, by the echoed state string, calls login or
 * bind. Both send the token and openid through listDataManager and route on the server's result
 * code.
 */
package com.lj250.zhaozhi.sybase.wx

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.lj250.bt.http.HttpUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.bt.utils.DisplayUtils
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.model.SyWxAuthModel
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.sybase.utils.WxApiHolder
import com.lj250.zhaozhi.brivodor.model.ReBindAliWx
import com.lj250.zhaozhi.ui.contract.ActivityRoute
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.io.IOException
import registry.NavUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Open so a subclass can be the activity the SDK launches; onCreate and onNewIntent both feed
 * their intent to the same handler, so every delivery reaches onReq or onResp.
 */
open class BaseWXEntryActivity : SyBaseActivity(), IWXAPIEventHandler {

    override fun createView() {
        setContentView(R.layout.activity_wxcall)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("WXRESP", "onCreate");
        try {
            // API is asserted non-null; if it is unset or handleIntent throws, the user is sent to
            // SyMainActivity in a fresh task instead of staying on this screen.
            WxApiHolder.API!!.handleIntent(intent, this);
        } catch (e: Exception) {
            Log.d("WXRESP", "empty intent")
            forward(SyMainActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        }

    }

    override fun onNewIntent(intent: Intent) {
        Log.d("WXRESP", "onNewIntent");
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the latest delivery; unlike onCreate, errors
        // here are only printed, with no redirect.
        setIntent(intent);
        try {
            WxApiHolder.API!!.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReq(req: BaseReq) {
        Log.d("WXRESP", GsonUtils.toJson(req));
        when (req.type) {
        }
    }


    override fun onResp(resp: BaseResp) {
        var temp = GsonUtils.toJson(resp)
        // The response goes to JSON and back into a plain map so code and state can be read
        // without casting to a specific response subclass.
        val map: Map<*, *>? = GsonUtils.fromJsonStringWithDefault(temp, Map::class.java)
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val code = map!!["code"];
                val state = map!!["state"];
                // 使用 okhttp 请求
                val url =
                    "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + UserManager.appId() + "&secret=" + UserManager.appSecret() + "&code=" + code + "&grant_type=authorization_code"

                // Only the text before the secret parameter is logged, so the log shows appid and
                // code but not the secret.
                Log.d("sy_http", "request wx: \n" + url.substringBefore("&secret="))

                // Share results (SendMessageToWX.Resp) skip the token request and only toast; any
                // other OK response is exchanged for a token.
                if (resp !is SendMessageToWX.Resp) HttpUtils.request(url,
                    WxAuthCallback(state, this@BaseWXEntryActivity)
                )
                if (resp is SendMessageToWX.Resp) {
                    ToastUtils.show(mContext, "发送成功")
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ToastUtils.show(mContext, "取消成功")
            }
            else -> {
                DisplayUtils.showToast("操作失败")
                finish()
            }
        }
        // Reached on every path, so the activity is finished without waiting for the token
        // request; login and bind then run on an activity that is already finishing.
        finish()


    }

    // 用授权 code 换到 access_token 后，按 state 分发到登录或绑定
    class WxAuthCallback(private val state: Any?, private val activity: BaseWXEntryActivity) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            Log.d("sy_http", "request wx failed: \n" + e.message)
            // The toast is posted through runOnUiThread, so it shows on the main thread whatever
            // thread reports the failure.
            activity.runOnUiThread { DisplayUtils.showToast("操作失败") }
        }

        override fun onResponse(call: Call, response: Response) {
            // The body is read once as a string; with a null body or bad JSON, wxAuth is whatever
            // fromJsonStringWithDefault returns, and login or bind then assert it non-null.
            val data = response.body?.string()
            Log.d("sy_http", "request wx response: \n" + (if (data == null) "null" else "received"))
            val wxAuth = GsonUtils.fromJsonStringWithDefault(data, SyWxAuthModel::class.java)


            // Only 'login' and 'bind' start further work. Any other state just leaves: to the main
            // screen in a new task when this is the task root, otherwise back to the previous
            // activity.
            if (state == "login") {
                activity.login(wxAuth!!)
            } else if (state == "bind") {
                activity.bind(wxAuth!!)
            } else {
                if (activity.isTaskRoot) {
                    activity.forward(SyMainActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                } else {
                    activity.finish()
                }
            }

        }
    }

    /**
     * If listDataManager is null, no request is made. On success the returned user, or an empty
     * SyUserBean when none came back, gets the openid set before it is saved.
     */
    fun login(wxAuth: SyWxAuthModel) {
        listDataManager?.loginWx(
            ReBindAliWx(accessToken = wxAuth.accessToken, openid = wxAuth.openId),
            object : HttpCallback<SyUserBean>() {
                override fun onSuccess(t: SyUserBean?, msg: String?, code: Int) {
                    Log.d("WXRESP", msg ?: "")
                    val user = t ?: SyUserBean()
                    user.wxOpenId = wxAuth.openId
                    UserManager.saveUser(user)
                    // Success code 306 opens the phone-binding route; any other success code goes
                    // to SyMainActivity.
                    if (code == 306) {
                        NavUtils.navigate(
                            this@BaseWXEntryActivity,
                            ActivityRoute.LOGIN_BIND_PHONE
                        )
                    } else {
                        forward(SyMainActivity::class.java)
                    }

                }

                override fun onError(t: SyUserBean?, msg: String?, code: Int) {
                    super.onError(t, msg, code)
                    // In the error path, code 305 still saves the returned user, which may be
                    // null, and opens the invite-code route; other codes get only the base onError
                    // handling.
                    if (code == 305) {
                        UserManager.saveUser(t)
                        NavUtils.navigate(
                            this@BaseWXEntryActivity,
                            ActivityRoute.LOGIN_INVITE_CODE
                        )
                    }
                }
            })
    }

    /**
     * The activity closes only when binding succeeds; failures are left to HttpCallback's default
     * handling.
     */
    fun bind(wxAuth: SyWxAuthModel) {
        listDataManager?.bindWx(
            ReBindAliWx(accessToken = wxAuth.accessToken, openid = wxAuth.openId),
            object : HttpCallback<Any>() {
                override fun onSuccess(t: Any?, msg: String?, code: Int) {
                    finish()
                }
            })
    }


}
