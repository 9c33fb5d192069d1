/*
 * Shows a URL in a full-screen dialog fragment whose WebView is built in code and appended to the
 * layout's root LinearLayout. The companion's forward methods create the dialog, set mUrl and an
 * optional defaultTitle, and add it through a fragment transaction. onActivityCreated then wires
 * two JavaScript bridges, a WebViewClient that routes links and load errors, and a
 * face-verification chrome client. That client's permission requests go through
 * requestFenteVioVerifyCameraPermission, and the answers come back in onRequestPermissionsResult.
 * onDestroy clears the SDK callbacks, destroys the WebView and unregisters from EventBus, which
 * pairs with the registration in initView.
 */
package com.lj250.zhaozhi.sywallet.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.fentevio.FenteVioVerifyWebChromeClient
import app.fentevio.WbFenteVioVerifyCompat
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.BuildConfig
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.bridge.BizJsBridge
import com.lj250.zhaozhi.sybase.bridge.CloseDialogEvent
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.sybase.utils.UserInfoInjector
import com.lj250.zhaozhi.sybase.web.FenteVioVerifyMode
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import webbridge.WebJsBridge

class WebViewDialog : AbsDialogFragment() {

    /**
     * Set only by forward before the fragment is attached. Null or empty means nothing is loaded,
     * and onReceivedError reuses it as the fallback URL for the external browser.
     */
    private var mUrl:String?=null

    /**
     * Created in onActivityCreated; onDestroy detaches it, destroys it and sets it back to null.
     */
    private var mWebView: WebView? = null

    /**
     * When non-empty, replaces the page's own title in onPageFinished.
     */
    private var defaultTitle:String?=null

    /**
     * Exposed to page scripts as LKLWebObject; it is given this dialog and the host activity.
     */
    private var lklJsInterface: WebJsBridge? = null
    private var bizJsBridge: BizJsBridge? = null

    /**
     * Held between requestPermissions and onRequestPermissionsResult. A second request before the
     * first is answered overwrites the pair, so only the latest callbacks run.
     */
    private var pendingPermissionGranted: (() -> Unit)? = null
    private var pendingPermissionDenied: (() -> Unit)? = null

    /**
     * 申请 H5 人脸核身所需的相机（非 TRTC 模式还需麦克风）权限。
     */
    internal fun requestFenteVioVerifyCameraPermission(
        mode: FenteVioVerifyMode,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ) {
        // Stored first because the answer arrives later, in onRequestPermissionsResult.
        pendingPermissionGranted = onGranted
        pendingPermissionDenied = onDenied

        // Example: TRTC mode asks only for CAMERA. Any other mode asks for CAMERA and
        // RECORD_AUDIO, and both must then be granted.
        val permissions = if (mode == FenteVioVerifyMode.TRTC) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        }
        // The fragment's own requestPermissions is used, so the result is delivered to this
        // fragment's onRequestPermissionsResult.
        requestPermissions(permissions, H5_FACE_VERIFY_PERMISSION_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == H5_FACE_VERIFY_PERMISSION_REQUEST) {
            // An empty grantResults, as from an interrupted request, counts as denied. With two
            // permissions, granting the camera but refusing the microphone also counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (granted) {
                pendingPermissionGranted?.invoke()
            } else {
                // 拒绝时同步结束 SDK 待办回调
                WbFenteVioVerifyCompat.clearPendingCallbacks()
                pendingPermissionDenied?.invoke()
            }
            // Cleared on both paths so each stored pair runs at most once.
            pendingPermissionGranted = null
            pendingPermissionDenied = null
        }
    }


    override fun onBindView(view: View) {
    }

    override fun initView(view: View) {
        // Without this registration onCloseDialogEvent never receives events; onDestroy undoes it.
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int = R.layout.dialog_webview

    override fun getDialogStyle(): Int = R.style.dialog2

    override fun canCancel(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle =arguments

        val titleView = mRootView.findViewById<View>(R.id.title) as TextView
        val progressBar = mRootView.findViewById<View>(R.id.progressbar) as ProgressBar
        mRootView.findViewById<View>(R.id.btn_back)!!.setOnClickListener {
            this.dismiss()
        }

        // Remote debugging of the page is enabled only in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        // Not installed directly; it is passed into FenteVioVerifyWebChromeClient below, which
        // wraps it.
        val webProgressClient:WebChromeProgressClient = WebChromeProgressClient(progressBar)

        lklJsInterface= WebJsBridge()
        lklJsInterface?.dialogFragment = this
        lklJsInterface?.activity = requireActivity()

        bizJsBridge = BizJsBridge(mContext)
        mWebView = WebView(mContext)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        if (mWebView != null) {
            // Both bridges are added before the loadUrl at the end, so scripts on the first page
            // can already see them.
            mWebView!!.addJavascriptInterface(bizJsBridge!!, "BizJsBridge")
        }

        if (mWebView != null) {
            mWebView!!.addJavascriptInterface(lklJsInterface!!, "LKLWebObject")

        }

        mWebView!!.layoutParams = lp
        mWebView!!.webViewClient = object :WebViewClient(){
            // http and https links reload inside this WebView. Any other scheme goes to
            // RouteUtils.tryOpenScheme, and the dialog closes only if that call succeeds. Both
            // branches return true, so the WebView never handles the navigation itself.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                Logger.e("H5-------->$url")
                val uri = Uri.parse(url)
                val schemes = listOf("http","https")
                if (uri.scheme in schemes) {
                    webView.loadUrl(url)
                    return true
                }else{
                    val succeeded = RouteUtils.tryOpenScheme(mContext,uri.scheme ?: "应用", url)
                    if (succeeded){
                        this@WebViewDialog.dismissAllowingStateLoss()
                    }
                    return true
                }
            }

            // Runs after every finished page, so user info is injected again after each
            // navigation, not only after the first load.
            override fun onPageFinished(webView: WebView, url: String) {
                // 设置标题
                titleView?.let {
                    if (!defaultTitle.isNullOrEmpty())
                        titleView.text = defaultTitle
                    else
                        titleView.text = webView.title
                }
                UserInfoInjector.instance.injectUserInfo(webView)
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only two cases act: an unsupported scheme on any request, or a host-lookup
                // failure on the main frame. A DNS failure for an image on the page is ignored.
                if ((error!=null) &&(error.errorCode == ERROR_UNSUPPORTED_SCHEME || (error.errorCode == ERROR_HOST_LOOKUP && request?.isForMainFrame == true))){
                    runCatching {
                        Logger.e("Browser-------->$")
                        // 在外部浏览器中打开网页
                        val intent = Intent(Intent.ACTION_VIEW, request?.url)
                        mContext.startActivity(intent)
                    }.onFailure {
                        if (request?.url.toString().startsWith("weixin://")){
                            ToastUtils.showShortFormattedMessage(mContext,"未安装微信")
                            this@WebViewDialog.dismissAllowingStateLoss()
                            // onFailure is inline, so this return leaves onReceivedError, skipping
                            // the mUrl fallback.
                            return
                        }
                        try {
                            Logger.e("Browser-------->$")
                            // 在外部浏览器中打开网页
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                            mContext.startActivity(intent)
                        } catch (e: Exception) {
                            ToastUtils.showShortFormattedMessage(mContext,e.message)
                        }finally {
                            this@WebViewDialog.dismissAllowingStateLoss()
                        }
                    }.onSuccess {
                        this@WebViewDialog.dismissAllowingStateLoss()
                    }
                }


            }
            // Cancels the load on any SSL error, so the page is not shown.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

        }

        // The trailing lambda is how the SDK client asks for runtime permissions. Routing it
        // through this fragment lets onRequestPermissionsResult here receive the answer.
        val fenteVioVerifyChromeClient = FenteVioVerifyWebChromeClient(
            webProgressClient,
            requireActivity()
        ) { mode, onGranted, onDenied ->
            requestFenteVioVerifyCameraPermission(mode, onGranted, onDenied)
        }
        mWebView!!.webChromeClient = fenteVioVerifyChromeClient


        // Configured before the WebView is attached and before any URL is loaded.
        val webSettings = mWebView!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.blockNetworkImage = false
        webSettings.blockNetworkLoads = false
        webSettings.domStorageEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setGeolocationEnabled(true)
        webSettings.setSupportZoom(true)
        webSettings.allowFileAccess = true // 设置允许访问文件数据
        webSettings.allowFileAccessFromFileURLs = false // 设置是否允许通过file URLs加载的js访问其他file URLs
        webSettings.allowUniversalAccessFromFileURLs = false //设置是否允许通过file URLs加载的js访问任意来源
        webSettings.javaScriptCanOpenWindowsAutomatically= true

        // HTTP resources inside HTTPS pages are blocked.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // The layout must contain a LinearLayout with id rootView; the LinearLayout.LayoutParams
        // set earlier match this parent type.
        val parent = mRootView.findViewById<LinearLayout>(R.id.rootView)!!
        parent.addView(mWebView)
        // Applied before loadUrl so the first request already carries the suffix.
        WbFenteVioVerifyCompat.appendUserAgentSuffix(mWebView!!.settings)


        // Loaded last, after clients, bridges and settings are all in place.
        if(!TextUtils.isEmpty(mUrl)) mWebView!!.loadUrl(mUrl!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result, whatever its request code, to the face-verification SDK.
        WbFenteVioVerifyCompat.handleActivityResult(requestCode, resultCode, data)
    }

    override fun setWindowAttributes(window: Window) {
        window.setWindowAnimations(R.style.leftToRightAnim)

        // The layout extends under the status bar, which is drawn with dark icons.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.decorView.systemUiVisibility = uiOptions
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // On Android R and above content may always enter the cutout area; on P to Q only along
        // short edges; older versions set no cutout mode. Width and height are always full screen.
        var params = window.attributes
        params = params.apply{
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.R)
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            width= ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window.attributes = params
    }


    override fun onDestroy() {
        // Runs before the WebView is torn down, clearing any SDK callback still waiting.
        WbFenteVioVerifyCompat.clearPendingCallbacks()
        mWebView?.let {
            // The WebView is removed from its parent before destroy.
            val parent = it.parent as ViewGroup

            // 清除H5页面缓存
            mWebView?.clearCache(true)

            parent.removeView(mWebView)
            mWebView!!.destroy()
            mWebView = null
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialogEvent(ev: CloseDialogEvent) {
        // An event can arrive after the fragment is detached; dismissing is skipped then.
        if (!isAdded )
            return
        this.dismissAllowingStateLoss()
    }

    /**
     * Logs page console output and drives the progress bar; installed only through the
     * face-verification client.
     */
    class WebChromeProgressClient(private val bar: ProgressBar) : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Log.d("webConsole", "${consoleMessage?.messageLevel()?.name} ${consoleMessage?.message()}")
            return super.onConsoleMessage(consoleMessage)
        }
        override fun onProgressChanged(webView: WebView, progress: Int) {
            // Example: progress 40 sets the bar to 40. At 70 or above the bar is hidden, and this
            // class never shows it again, so later navigations show no bar.
            if (progress >= 70) {
                // 进度达到70时隐藏ProgressBar
                if (bar.visibility == View.VISIBLE) {
                    bar.visibility = View.GONE
                }
            } else {
                bar.progress = progress
            }
        }
    }

    companion object{
        /**
         * Request code that onRequestPermissionsResult checks to recognise face-verification
         * requests.
         */
        private const val H5_FACE_VERIFY_PERMISSION_REQUEST = 28418

        @JvmStatic
        fun forward(activity: FragmentActivity, url: String?){
            val dialog = WebViewDialog().apply {
                mUrl = url
            }
            activity.supportFragmentManager.beginTransaction().add(dialog, "web_dialog").commit()
        }

        @JvmStatic
        fun forward(fragmentManager: FragmentManager, url: String?,title:String?=null) {
            Log.d("webview", "开始加载webview dialog: $url")
            val dialog = WebViewDialog().apply {
                mUrl = url
                defaultTitle = title
            }
            // The tag includes the URL, so dialogs for different URLs get distinct tags.
            fragmentManager.beginTransaction().add(dialog, "web_dialog_$url").commit()
        }
    }

}
