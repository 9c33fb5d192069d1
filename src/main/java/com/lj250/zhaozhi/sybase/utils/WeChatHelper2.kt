/*
 * Wraps the WeChat open SDK in one shared object: init creates and registers the IWXAPI instance,
 * and every later call builds an SDK request and hands it to wxApi.sendReq. Login and bind send
 * auth requests after copying the configured app id and secret into cache fields, pay forwards a
 * payment order, and the share methods build text, webpage or file messages. Until init runs wxApi
 * is null, so every send except shareText silently does nothing. Webpage shares are sent
 * asynchronously, only once the thumbnail load finishes.
 */
package com.lj250.zhaozhi.sybase.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.beloo.widget.chipslayoutmanager.util.log.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sywallet.model.WxPayObj
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.joda.time.DateTime
import java.io.File

@StabilityInferred(parameters = 0)
object WeChatHelper2 {

    const val STATE_LOGIN = "login"
    const val STATE_BIND = "bind"
    /**
     * Assigned only by init and read by every send method.
     */
    @JvmField
    var wxApi: IWXAPI? = null

    /**
     * Builds a transaction id from a prefix plus the current time in milliseconds, so "webpage"
     * becomes "webpage" followed by the millisecond digits; a null prefix yields the digits alone.
     */
    private fun appendTimestamp(s: String?) =
        if (s == null) "${System.currentTimeMillis()}" else s + System.currentTimeMillis()

    @JvmStatic
    fun sendLoginRequest() {
        // The cache fields get the credentials in force when this login starts. STATE_LOGIN
        // travels with the auth request and is returned in the SDK's response.
        AppConf.wxSecretCache = AppConf.wxSecret
        AppConf.wxAppIdCache = AppConf.wxAppId
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = STATE_LOGIN
        wxApi?.sendReq(req)
    }

    @JvmStatic
    fun init(context: Context) {
        val updateDirCached = AppConf.wxAppId
        // The same AppConf.wxAppId value is passed both to createWXAPI and to registerApp.
        // The flag true turns on signature checking.
        wxApi = WXAPIFactory.createWXAPI(context, updateDirCached, true)
        wxApi?.registerApp(updateDirCached)
    }

    @JvmStatic
    fun shareWebPage(
        context: Context,
        shareWebUrl: String,
        shareTitle: String,
        shareText: String,
        shareType: String = "wechat"
    ) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareWebUrl
        val msg = WXMediaMessage(webpage)
        msg.title = shareTitle
        msg.description = shareText
        val req = SendMessageToWX.Req()
        req.transaction = appendTimestamp("webpage")
        req.message = msg
        // Only the exact string "wechat" picks a chat session; any other value, such as
        // "timeline", posts to the timeline.
        req.scene = if (shareType == "wechat") SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        // The request is sent from the Glide callbacks, not here. The launcher icon is loaded at
        // 100 by 100, and on failure the add_photo_btn drawable is offered instead.
        Glide.with(context).asBitmap().load(R.mipmap.ic_launcher)
            .apply(RequestOptions().override(100, 100))
            .error(context.getDrawable(R.drawable.add_photo_btn))
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // An encoding error is swallowed, so the share still goes out, just without
                    // thumbData.
                    runCatching {
                        msg.thumbData = BitmapUtils.toPngBytes(resource)
                        Log.d("SHARE_UTILS", "set bitmap success")
                    }
                    wxApi?.sendReq(req)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // If errorDrawable is null or cannot be converted, the exception is caught and
                    // the message is sent with no thumbnail.
                    runCatching {
                        Log.d("SHARE_UTILS", "set bitmap failed")
                        msg.thumbData = BitmapUtils.toPngBytes(errorDrawable!!.toBitmap())
                    }
                    wxApi?.sendReq(req)
                }
            })
    }

    @JvmStatic
    fun shareLogFile(context: Context, file: File) {
        val obj = WXFileObject()
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", or getUriForFile throws.
        val fileUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
        // WeChat reads the file through this content URI, so its package is granted read access to
        // it.
        context.grantUriPermission(
            "com.tencent.mm",
            fileUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        obj.filePath = fileUri.toString()
        val msg = WXMediaMessage(obj)
        msg.title = "日志${AppConf.uid}-${DateTime.now()}"
        msg.description = DateTime.now().toString()
        msg.setThumbImage(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
        val req = SendMessageToWX.Req()
        req.transaction = appendTimestamp("logfile")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi?.sendReq(req)
        file.deleteOnExit()
    }

    @JvmStatic
    fun shareLiveInvite(context: Context, liveName: String) {
        // Uses the default shareType, so the invite goes to a chat session with the live name in
        // the title.
        WeChatHelper2.shareWebPage(
            context,
            AppConf.userUrl,
            liveName + "正在直播",
            "快来加入吧！"
        )
    }

    @JvmStatic
    fun shareInvitation(context: Context) {
        WeChatHelper2.shareWebPage(
            context,
            AppConf.userUrl,
            AppConf.currentUser?.name + "邀请你来" + context.getString(R.string.app_name) + "一起玩",
            "快来加入吧！"
        )
    }

    @JvmStatic
    fun launchMiniProgram(appId: String, path: String? = null) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = appId
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        req.path = path
        wxApi?.sendReq(req)
    }

    fun sendBindRequest() {
        // Same as sendLoginRequest, except that the state is STATE_BIND.
        AppConf.wxAppIdCache = AppConf.wxAppId
        AppConf.wxSecretCache = AppConf.wxSecret
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = STATE_BIND
        wxApi?.sendReq(req)
    }

    fun pay(payObj: WxPayObj) {
        val req = PayReq()
        req.appId = payObj.appId
        req.partnerId = payObj.partnerId
        req.prepayId = payObj.prepayId
        // packageValue is a fixed literal. The other fields are copied unchanged from payObj and
        // must agree with its sign.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = payObj.nonceStr
        req.timeStamp = payObj.timeStamp
        req.sign = payObj.sign
        wxApi?.sendReq(req)
    }

    /**
     * 分享文本
     */
    fun shareText(context: Context, text: String) {
        val textObj = WXTextObject()
        textObj.text = text

        // 设置消息
        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.description = text
        val req = SendMessageToWX.Req()
        req.transaction = appendTimestamp("text")
        req.message = msg
        // 分享到会话
        req.scene = SendMessageToWX.Req.WXSceneSession
        // Unlike the other senders, this asserts wxApi is non-null, so calling it before init
        // throws a NullPointerException.
        wxApi!!.sendReq(req)
    }


}
