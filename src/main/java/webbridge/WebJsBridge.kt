/*
 * Exposes methods that page JavaScript can call to open a URL in an external app, launch a WeChat
 * mini program, and close the hosting screen. Callers set activity or dialogFragment before the
 * page calls in; while a reference is null, the calls that use it do nothing.
 */
package webbridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.fragment.app.DialogFragment
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.dalmero.youxin.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WebJsBridge {
    var activity: Activity? = null
    var dialogFragment: DialogFragment? = null

    @JavascriptInterface()
    fun jumpAlipay(url: String){
        val aliPayIntent = Intent()
        aliPayIntent.action = Intent.ACTION_VIEW
        aliPayIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing component and selector keeps the intent implicit, so the system picks the
        // target by action, category and URI.
        aliPayIntent.component = null
        aliPayIntent.selector = null
        val content_url = Uri.parse(url)
        aliPayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        aliPayIntent.data = content_url
        activity?.startActivity(aliPayIntent)
    }

    @JavascriptInterface()
    fun jumpWxApplet(userName: String?, path: String?, extra: String?, miniProgramType: Int?){
        /**
         * 1、微信会根据 userName 去对应小程序
         * 2、当发布版本在线后，把 miniprogramType 设置成 0 即正式版。
         */
        val wxApi = WXAPIFactory.createWXAPI(activity, AppConf.wxAppId) //appId 位于微信开放平台的信息中

        if (wxApi.isWXAppInstalled) {
            //userName 位于小程序平台的信息中
            val req = WXLaunchMiniProgram.Req()
            req.userName = userName
            req.path = path // 拉起小程序的路径 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            // A null type falls back to 0.
            req.miniprogramType = miniProgramType ?: 0 // 可选打开 开发版，体验版和正式版
            wxApi.sendReq(req)
            // After sending the request, any host except SyMainActivity is finished, so the main
            // screen stays open.
            if(activity !is SyMainActivity){
                activity?.finish()
            }
        }else{
            ToastUtils.showShortRes(activity, R.string.coin_wx_not_install)
        }
    }

    @JavascriptInterface()
    fun closeWindow(){
        activity?.finish()
        // Both steps always run, so whichever host is set gets closed.
        dialogFragment?.dismiss()
    }
}
