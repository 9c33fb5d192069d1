/*
 * Shows a full-screen dialog holding a WebView that loads the URL passed to forward and exposes
 * two JavaScript bridges to the page. Links with a scheme other than http or https go to
 * RouteUtils, and unsupported-scheme load errors fall back to an ACTION_VIEW intent; the dialog
 * closes once an outside app takes over. When the chrome client needs camera access, its callbacks
 * are stored in two pending fields and resolved in onRequestPermissionsResult under one request
 * code. Activity results and teardown are passed on to WbFenteVioVerifyCompat.
 */
package com.lj250.zhaozhi.sywallet.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.WebviewDialogBinding
import com.lj250.zhaozhi.sybase.bridge.BizJsBridge
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.sybase.web.FenteVioVerifyMode
import com.orhanobut.logger.Logger
import app.fentevio.FenteVioVerifyWebChromeClient
import app.fentevio.WbFenteVioVerifyCompat
import webbridge.WebJsBridge

class WebViewDialogNoTitle : AbsDialogFragment() {
    private var bizJsBridge: BizJsBridge? = null
    private var lklJsInterface: WebJsBridge? = null
    /**
     * Set only by forward before the fragment is added; initView reads it to load the page.
     */
    private var mUrl: String? = null
    private lateinit var binding: WebviewDialogBinding

    companion object {
        /**
         * Tags this dialog's permission request so onRequestPermissionsResult can ignore results
         * for any other code.
         */
        private const val H5_FACE_VERIFY_PERMISSION_REQUEST = 28418

        @JvmStatic
        fun forward(fragmentManager: FragmentManager, string: String?) {
            val webViewDialog = WebViewDialogNoTitle()
            webViewDialog.mUrl = string
            // The tag embeds the URL, so each URL gets its own tag; showing the same URL twice
            // adds two fragments with one tag.
            fragmentManager.beginTransaction().add(webViewDialog, "web_dialog_$string").commit()
        }
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.backButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onBindView(view: View) {
        // binding is lateinit, so addOnClick and initView touch it only after this has run.
        binding = WebviewDialogBinding.bind(view)
    }

    override fun getLayoutId() = R.layout.dialog_webview_2

    override fun setWindowAttributes(window: Window) {
        window.setWindowAnimations(R.style.bottomToTopAnim2)
        // Lets content draw under the status bar, which keeps dark icons so they stay visible on a
        // light page.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val attr = window.attributes
        // API 30 and up uses ALWAYS, API 28–29 uses SHORT_EDGES, and below 28 the cutout mode is
        // left as it is.
        if (Build.VERSION.SDK_INT >= 28) {
            if (Build.VERSION.SDK_INT >= 30) {
                attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        attr.width = WindowManager.LayoutParams.MATCH_PARENT
        attr.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attr
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initView(view: View) {
        val webView = binding.webView
        lklJsInterface = WebJsBridge()
        lklJsInterface!!.dialogFragment = this
        lklJsInterface?.activity = requireActivity()
        bizJsBridge = BizJsBridge(mContext)
        // Pages reach these objects as window.BizJsBridge and window.LKLWebObject.
        webView.addJavascriptInterface(bizJsBridge!!, "BizJsBridge")
        webView.addJavascriptInterface(lklJsInterface!!, "LKLWebObject")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only unsupported-scheme errors are handled here; any other error gets just the
                // default behaviour.
                if (error?.errorCode == ERROR_UNSUPPORTED_SCHEME) {
                    // runCatching captures the exception startActivity throws when no app can open
                    // the request URL.
                    val result = kotlin.runCatching {
                        Logger.e("Browser-------->$")
                        //打开网页-
                        val intent = Intent(Intent.ACTION_VIEW, request?.url)
                        mContext.startActivity(intent)
                    }
                    if (result.isFailure) {
                        //打开微信-
                        if (request?.url?.toString()?.startsWith("weixin://") == true) {
                            ToastUtils.showShortFormattedMessage(mContext, "未安装微信")
                            dismissAllowingStateLoss()
                        } else {
                            try {
                                Logger.e("Browser-------->$")
                                //打开网页-
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                                mContext.startActivity(intent)
                            } catch (e: Exception) {
                                ToastUtils.showShortFormattedMessage(mContext, e.message)
                            } finally {
                                // Closes whether or not that fallback launch worked, so every
                                // failure path ends the dialog.
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                    // On success the outside app has the link, so the dialog closes too.
                    if (result.isSuccess) {
                        dismissAllowingStateLoss()
                    }
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any certificate error cancels the load, so the page is never shown.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Logger.e("H5-------->$url")
                val uri = Uri.parse(url)
                // For example tel:123 has scheme tel and goes to RouteUtils; a URL with no scheme
                // is passed with an empty scheme.
                if (uri.scheme !in listOf("http", "https")) {
                    val result =
                        RouteUtils.tryOpenScheme(mContext, uri.scheme.orEmpty(), url)
                    // The link is consumed either way; the dialog stays open only when
                    // tryOpenScheme returns false.
                    if (result) dismissAllowingStateLoss()
                    return true
                }
                // http and https links load in this same WebView, and returning true stops the
                // default handling.
                view.loadUrl(url)
                return true
            }
        }
        // Wraps the console logger and sends camera needs to
        // requestFenteVioVerifyCameraPermission.
        webView.webChromeClient = FenteVioVerifyWebChromeClient(
            WebConsoleChromeClient(),
            requireActivity(),
            this::requestFenteVioVerifyCameraPermission
        )
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.blockNetworkImage = false
        webSettings.blockNetworkLoads = false
        webSettings.domStorageEnabled = true

        //支持放大缩小
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setGeolocationEnabled(true)
        webSettings.setSupportZoom(true)
        // File URLs may load, but the next two lines stop them reading other files or other
        // origins.
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // An HTTPS page will not load HTTP images or scripts.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        WbFenteVioVerifyCompat.appendUserAgentSuffix(webView.settings)
        // With a null or empty mUrl the WebView stays blank.
        if (!TextUtils.isEmpty(mUrl)) webView.loadUrl(mUrl!!)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after super, so other request codes still reach the base class.
        if (requestCode != H5_FACE_VERIFY_PERMISSION_REQUEST) return

        // Every requested permission must be granted; an empty result, as when the request is
        // interrupted, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            pendingPermissionGranted?.invoke()
        } else {
            // Pending compat callbacks are cleared before the page hears of the denial.
            WbFenteVioVerifyCompat.clearPendingCallbacks()
            pendingPermissionDenied?.invoke()
        }
        // Both slots are emptied so a later result cannot call stale callbacks again.
        pendingPermissionGranted = null
        pendingPermissionDenied = null
    }

    /**
     * There is a single slot, so a second request made before the first result replaces the first
     * callbacks.
     */
    private var pendingPermissionGranted: (() -> Unit)? = null
    private var pendingPermissionDenied: (() -> Unit)? = null

    private fun requestFenteVioVerifyCameraPermission(
        mode: FenteVioVerifyMode,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        pendingPermissionGranted = onGranted
        pendingPermissionDenied = onDenied
        // TRTC mode asks for the camera only; every other mode also asks for the microphone.
        val permissions = if (mode == FenteVioVerifyMode.TRTC) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        }
        requestPermissions(permissions, H5_FACE_VERIFY_PERMISSION_REQUEST)
    }

    override fun onDestroy() {
        // Drops pending compat callbacks so none run after this fragment is gone.
        WbFenteVioVerifyCompat.clearPendingCallbacks()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on after super so the compat layer can finish flows that returned through an
        // activity result.
        WbFenteVioVerifyCompat.handleActivityResult(requestCode, resultCode, data)
    }
}
