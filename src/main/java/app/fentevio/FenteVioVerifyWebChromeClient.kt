/*
 * Routes a WebView's chrome callbacks for an in-page verification flow. Camera permission requests
 * from a verification host and video file choosers are stored in fields, passed to
 * cameraPermissionRequester, and resumed in its grant or deny lambda. All other calls go to
 * delegate, or to the base class when delegate is null. Granted choosers reach startCapture, which
 * has WbFenteVioVerifyCompat launch the camera and later answer the stored callback from
 * handleActivityResult. The pending fields must be set before the requester is called, because the
 * lambdas read them.
 */
package app.fentevio

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.lj250.zhaozhi.sybase.web.FenteVioVerifyMode
import com.orhanobut.logger.Logger

/**
 * This class does no further work after calling cameraPermissionRequester, so whatever runs next
 * happens inside the grant or deny lambda that the requester invokes.
 */
class FenteVioVerifyWebChromeClient(
    private val delegate: WebChromeClient?,
    private val activity: Activity?,
    private val cameraPermissionRequester: (mode: FenteVioVerifyMode, onGranted: () -> Unit, onDenied: () -> Unit) -> Unit,
) : WebChromeClient() {

    /**
     * Holds the permission request between onPermissionRequest and enterTrtcFaceVerify, which
     * takes it and clears it.
     */
    private var pendingRequest: PermissionRequest? = null
    /**
     * The chooser's WebView, callback and params are kept for startCapture in array mode, and the
     * WebView also serves the go-back in enterTrtcFaceVerify.
     */
    private var pendingView: WebView? = null
    private var pendingFileCallback: ValueCallback<Array<Uri>>? = null
    private var pendingFileParams: FileChooserParams? = null
    private var pendingUriCallback: ValueCallback<Uri>? = null
    private var pendingAcceptType: String? = null

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // The fallback reaches super only when delegate is null, because a call on a non-null
        // delegate yields a non-null result.
        return delegate?.onConsoleMessage(consoleMessage) ?: super.onConsoleMessage(consoleMessage)
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        delegate?.onGeolocationPermissionsShowPrompt(origin, callback)
            ?: super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // Only requests whose origin host passes isKycUrl enter the permission flow; all others,
        // including a null request, go to the delegate.
        if (request != null && request.origin != null && WbFenteVioVerifyCompat.isKycUrl(request.origin.toString())) {
            Logger.i(WbFenteVioVerifyCompat.LOG_TAG, "onPermissionRequest 收到腾讯 h5 刷脸页面的相机授权: ${request.origin}")
            pendingRequest = request
            // Anything thrown by deny is swallowed, so the deny path cannot crash.
            cameraPermissionRequester(
                FenteVioVerifyMode.TRTC,
                { enterTrtcFaceVerify() },
                { try { request.deny() } catch (e: Throwable) {} },
            )
        } else {
            delegate?.onPermissionRequest(request) ?: super.onPermissionRequest(request)
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        delegate?.onProgressChanged(view, newProgress)
            ?: super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        delegate?.onReceivedTitle(view, title)
            ?: super.onReceivedTitle(view, title)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Passes null as acceptType, so the decision rests on the page URL's host or on the accept
        // types alone.
        return if (WbFenteVioVerifyCompat.shouldHandleFileChooser(webView, fileChooserParams, null)) {
            pendingView = webView
            pendingFileCallback = filePathCallback
            pendingFileParams = fileChooserParams
            // The callback is also registered in the compat so that handleActivityResult can
            // answer it after the camera returns.
            WbFenteVioVerifyCompat.setPendingFileCallback(filePathCallback)
            cameraPermissionRequester(
                FenteVioVerifyMode.RECORD,
                {
                    // A failed launch answers the chooser once: the compat already did if it threw.
                    if (!startCapture(uriMode = false)) {
                        WbFenteVioVerifyCompat.handleActivityResult(
                            WbFenteVioVerifyCompat.REQUEST_CODE_VIDEO_CAPTURE, Activity.RESULT_CANCELED, null
                        )
                    }
                },
                {
                    // On deny the page gets null, meaning no file was chosen, and the compat's
                    // registration is dropped so a later result cannot answer the callback again.
                    filePathCallback?.onReceiveValue(null)
                    WbFenteVioVerifyCompat.clearPendingCallbacks()
                },
            )
            // Returning true tells WebView that this client will answer filePathCallback itself.
            true
        } else {
            delegate?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                ?: super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    /**
     * Returns false without launching when activity is null; otherwise it returns the compat's
     * launch result, with uriMode choosing the single-Uri or the array path.
     */
    fun startCapture(uriMode: Boolean): Boolean {
        val act = activity ?: return false
        return if (uriMode) {
            WbFenteVioVerifyCompat.startVideoCapture(
                pendingUriCallback,
                pendingAcceptType,
                act,
            )
        } else {
            WbFenteVioVerifyCompat.startVideoCaptureToFile(
                pendingView,
                pendingFileCallback,
                act,
                pendingFileParams,
            )
        }
    }

    fun enterTrtcFaceVerify() {
        // Reading and clearing in one step means a second call finds null and takes the go-back
        // branch instead of granting twice.
        val request = pendingRequest.also { pendingRequest = null }
        if (request != null && request.origin != null) {
            val originStr = request.origin.toString()
            // The origin is checked again before granting, and every requested resource is granted
            // at once.
            if (WbFenteVioVerifyCompat.isKycUrl(originStr)) {
                request.grant(request.resources)
            }
        } else {
            Logger.i(WbFenteVioVerifyCompat.LOG_TAG, "enterTrtcFaceVerify request == null，回退上一页")
            // Steps back only when the chooser's WebView is known and has history; otherwise
            // nothing happens.
            pendingView?.takeIf { it.canGoBack() }?.goBack()
        }
    }

    @SuppressLint("unused")
    fun handleLegacyFileChooser(
        uploadMsg: ValueCallback<Uri>?,
        acceptType: String?,
        capture: String?,
    ) {
        // Only video accept types are handled; for any other type this method does nothing with
        // uploadMsg.
        if (WbFenteVioVerifyCompat.isVideoType(acceptType)) {
            pendingUriCallback = uploadMsg
            pendingAcceptType = acceptType
            WbFenteVioVerifyCompat.setPendingUriCallback(uploadMsg)
            cameraPermissionRequester(
                FenteVioVerifyMode.RECORD,
                {
                    if (!startCapture(uriMode = true)) {
                        WbFenteVioVerifyCompat.handleActivityResult(
                            WbFenteVioVerifyCompat.REQUEST_CODE_VIDEO_CAPTURE, Activity.RESULT_CANCELED, null
                        )
                    }
                },
                {
                    uploadMsg?.onReceiveValue(null)
                    WbFenteVioVerifyCompat.clearPendingCallbacks()
                },
            )
        }
    }
}
