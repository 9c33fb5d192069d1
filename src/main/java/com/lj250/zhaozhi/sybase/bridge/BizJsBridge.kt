/*
 * Exposes JavaScript-callable methods to a WebView page and turns each call into an EventBus post,
 * a RouteUtils navigation, or a read of the current user's token. The hostTag given at
 * construction is copied into every SetCanCancelEvent, so subscribers can see which host the
 * request came from.
 */
package com.lj250.zhaozhi.sybase.bridge

import android.content.Context
import android.webkit.JavascriptInterface

import androidx.appcompat.app.AppCompatActivity

import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus

import java.io.Serializable

class BizJsBridge @JvmOverloads constructor(
    private val context: Context,
    /** 宿主标签，随 [SetCanCancelEvent] 一起发出。 */
    private val hostTag: String? = null,
) : Serializable {

    @JavascriptInterface
    fun closeWindow() {
        EventBus.getDefault().post(CloseDialogEvent())
    }

    @JavascriptInterface
    fun openInBrowser(url: String?) {
        // Null or empty URLs are dropped, but a whitespace-only URL still reaches RouteUtils.
        if (!url.isNullOrEmpty()) {
            RouteUtils.openUrl(context, url)
        }
    }

    @JavascriptInterface
    fun toUserHome(uid: String?) {
        if (uid.isNullOrBlank()) return
        // The context must be an AppCompatActivity, or this cast throws.
        val activity = context as AppCompatActivity
        val user = SyUserBean().apply { this.uid = uid }
        RouteUtils.showUserHome(activity.supportFragmentManager, user)
    }

    @JavascriptInterface
    fun toTopUp() {
        RouteUtils.openChargeCoin(context)
    }

    @JavascriptInterface
    fun share() {
    }

    /** H5 请求 Native 宿主允许关闭。 */
    @JavascriptInterface
    fun setCanCancel() {
        Logger.t("BizJsBridge").i("H5 调用 setCanCancel(), hostTag=$hostTag")
        EventBus.getDefault().post(SetCanCancelEvent(hostTag))
    }

    @JavascriptInterface
    fun getToken(): String? {
        // Returns null when no user is logged in.
        return UserManager.currentUser()?.token
    }

}
