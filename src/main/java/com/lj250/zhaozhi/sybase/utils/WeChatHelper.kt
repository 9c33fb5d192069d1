/*
 * Drives the WeChat Open SDK through one shared IWXAPI. register creates it and registers the app
 * id. loginWeChat and openMerchantTransfer create it on first use, then send an auth request or a
 * merchant-transfer business-view request.
 */
package com.lj250.zhaozhi.sybase.utils

import android.content.Context
import com.lj250.bt.base.BTBaseFragmentActivity
import com.lj250.bt.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLEncoder

object WeChatHelper {

    @JvmField
    var api : IWXAPI ? = null

    @JvmStatic
    fun loginWeChat(wxAppId: String?, app: String?){
        // The client is created only when none exists, so a later call with another wxAppId reuses
        // the first client.
        if (api == null){
            register(AppConf.rootApp, wxAppId)
        }
        // Null arguments are stored in AppConf as empty strings.
        AppConf.wxSecretCache = app ?: ""
        AppConf.wxAppIdCache = wxAppId ?: ""
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "bind"
        api?.sendReq(req)
    }

    // 🌚注册与应用绑定 🏆🏆🏆
    // wxAppId 微信appid
    @JvmStatic
    fun register(context: Context, wxAppId: String? = null) {
        this.api = WXAPIFactory.createWXAPI(context, wxAppId, true)
        // 将应用的appId注册到微信
        this.api?.registerApp(wxAppId)
    }

    /**
     * 拉起微信商家转账页面，微信版本过低时提示升级。
     * @param mchId 商家号
     * @param appId 商家内的appId
     * @param packageValue 包值
     *
     */
    @JvmStatic
    fun openMerchantTransfer(mchId:String?,appId:String?, packageValue:String?){
        if (api == null){
            register(AppConf.rootApp, appId)
        }

        // The installed WeChat must report a supported API level of at least 0x25020500. Below
        // that, only a toast asking the user to upgrade is shown.
        if (api!!.getWXAppSupportAPI() >= 0x25020500) {
            val req: WXOpenBusinessView.Req = WXOpenBusinessView.Req()
            req.businessType = "requestMerchantTransfer"

            // Each value is URL-encoded as UTF-8 before joining, so characters such as & or =
            // inside a value cannot split the query fields.
            var query  = "mchId=" + URLEncoder.encode(mchId, "UTF-8")
            query += "&appId=" + URLEncoder.encode(appId, "UTF-8")
            query += "&package=" + URLEncoder.encode(packageValue, "UTF-8")
            req.query = query
            api!!.sendReq(req)
        } else {
            ToastUtils.showShortFormattedMessage(BTBaseFragmentActivity.getCurrentActivity(), "请升级微信到最新版本")
        }
    }
}
