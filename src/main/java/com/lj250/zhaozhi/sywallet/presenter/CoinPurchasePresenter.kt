/*
 * Starts a coin or VIP purchase by routing a server-supplied BuyCoinModel to a payment channel
 * chosen by its type string. The channels are the WeChat SDK, a URL opened in the browser or in an
 * in-app web dialog, the Alipay helper, a Fuyou launcher, or a WeChat mini program. Only the
 * Alipay route passes a result back through onSuccess; the others just launch the payment. Every
 * call that does not return early ends by sending a purchase report.
 */
package com.lj250.zhaozhi.sywallet.presenter

import androidx.fragment.app.FragmentActivity
import payment.FuPayLauncher
import payment.PayCallback
import com.talvatia.pay.sdk.FUPayParamModel
import com.lj250.bt.utilcode.util.GsonUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.pay.alipay.AliPayHelper
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.LoginSdkFacade
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.sybase.utils.WeChatHelper2
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import com.lj250.zhaozhi.sywallet.model.BuyCoinModel
import com.lj250.zhaozhi.sywallet.model.FyPayObj
import com.lj250.zhaozhi.sywallet.model.WxPayObj

object CoinPurchasePresenter {
    /**
     * Adapts a lambda to PayCallback: success forwards the result map, and failure does nothing.
     */
    class PayResultCallback(private val callback: (Map<String, String>) -> Unit) : PayCallback {
        override fun onFailure() {
        }
        override fun onSuccess(map: Map<String, String>) {
            callback.invoke(map)
        }

    }

    fun pay(context: FragmentActivity,
            purchaseModel: BuyCoinModel?,
            onSuccess: (Map<String, String>) -> Unit) {
        if (purchaseModel == null) {
            ToastUtils.showShortFormattedMessage(context, "支付数据为空")
            return
        }
        // A type that matches no branch starts no payment but still reaches the report at the end.
        when(purchaseModel.type) {
            "wx" -> {
                //微信支付
                val payObj = runCatching { GsonUtils.fromJsonStringWithDefault(GsonUtils.toJson(purchaseModel.payObj)
                        ?: "", WxPayObj::class.java) }.getOrNull()
                // The generic payObj is serialized to JSON and parsed as WxPayObj; if parsing
                // fails, payObj is null, no payment starts, and the report still runs.
                if (payObj != null) {
                    WeChatHelper2.pay(payObj)
                }
            }
            "third_url" -> {
                if (purchaseModel.payStr.isNullOrEmpty()) {
                    ToastUtils.showShortFormattedMessage(context,"支付异常请使用其他方式")
                    return
                }
                // isNeedBrowser sends the URL to an outside browser through RouteUtils; otherwise
                // WebViewDialog opens it inside the app.
                if (purchaseModel.isNeedBrowser) {
                    RouteUtils.openUrl(context, purchaseModel.payStr!!)
                } else {
                    WebViewDialog.forward(context, purchaseModel.payStr)
                }
            }
            "ali" -> {
                //阿里支付
                AliPayHelper(context).setCallback(PayResultCallback { payResult ->
                    onSuccess.invoke(payResult)
                }).pay(purchaseModel.payStr)
            }
            "fy_ali", "fy_wx" -> {
                //富友支付宝支付, 微信支付
                val payObj = runCatching { GsonUtils.fromJsonStringWithDefault(GsonUtils.toJson(purchaseModel.payObj)
                        ?: "", FyPayObj::class.java) }.getOrNull()
                // The launcher's pay type is looked up by the parsed andFuyouPayType, whose key is
                // null if parsing failed.
                val payType = FuPayLauncher.payTypes[payObj?.andFuyouPayType]
                val jsonStr = GsonUtils.toJson(purchaseModel.payObj)
                // The same payObj JSON is parsed a second time, as the FUPayParamModel the
                // launcher pays with.
                val model = GsonUtils.fromJsonStringWithDefault(jsonStr, FUPayParamModel::class.java)
                FuPayLauncher(context, payType)
                        .pay(model)
            }
            "lkl_wx", "lkl_ali" -> {
                // The lkl types are handled the same way as third_url: an empty payStr stops the
                // call before the report.
                if (purchaseModel.payStr.isNullOrEmpty()) {
                    ToastUtils.showShortFormattedMessage(context,"支付异常请使用其他方式")
                    return
                }
                if (purchaseModel.isNeedBrowser) {
                    RouteUtils.openUrl(context, purchaseModel.payStr!!)
                } else {
                    WebViewDialog.forward(context, purchaseModel.payStr)
                }
            }
            "fy_wx_little" -> {
                //第三方小程序支付, 微信支付
                WeChatHelper2.launchMiniProgram(purchaseModel.appId, purchaseModel.path)
            }
        }
        // This report runs for unknown types and failed WeChat parses too, so it marks a started
        // attempt, not a completed payment.
        LoginSdkFacade.report("pay", "purchase coins/vip", AppConf.uid, 1, "INAPP", 1)
    }
}
