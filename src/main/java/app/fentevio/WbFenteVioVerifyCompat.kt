/*
 * Holds process-wide helpers and state for the verification page. It tags the user agent, decides
 * by URL host or accept type which choosers belong to the flow, launches the system video camera,
 * and answers the page's pending callback when the result returns. The pending fields form one
 * shared slot, so only one capture is tracked at a time. A setter fills the slot, a start method
 * launches the camera, and handleActivityResult or clearPendingCallbacks empties it.
 */
package app.fentevio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.orhanobut.logger.Logger
import java.io.File

object WbFenteVioVerifyCompat {

    const val REQUEST_CODE_VIDEO_CAPTURE = 28417
    const val USER_AGENT_SUFFIX = ";kyc/fentevio;kyc/2.0"
    const val LOG_TAG = "WbH5FaceVerify"

    private var pendingUriCallback: ValueCallback<Uri>? = null
    private var pendingUrisCallback: ValueCallback<Array<Uri>>? = null
    private var pendingCaptureUri: Uri? = null

    private val KYC_HOSTS = listOf(
        "kyc.qcloud.com",
        "kyc1.qcloud.com",
    )

    fun appendUserAgentSuffix(webSettings: WebSettings) {
        val ua = webSettings.userAgentString
        // The contains check keeps repeated calls from appending the suffix twice.
        if (ua.contains(USER_AGENT_SUFFIX)) return
        webSettings.userAgentString = webSettings.userAgentString + USER_AGENT_SUFFIX
    }

    fun shouldHandleFileChooser(
        webView: WebView?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
        acceptType: String?,
    ): Boolean {
        if (webView != null && isKycUrl(webView.url)) return true
        val acceptTypesArray = fileChooserParams?.acceptTypes
        if (!acceptTypesArray.isNullOrEmpty() && isVideoType(acceptTypesArray.joinToString(","))) return true
        return isVideoType(acceptType)
    }

    fun isKycUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return try {
            val uri = Uri.parse(url)
            val host = uri.host ?: return false
            // A host matches when it equals an entry or ends with a dot plus the entry; a host
            // that only ends with the entry's text, without the dot, does not match. Parse errors
            // yield false.
            KYC_HOSTS.any { host == it || host.endsWith(".$it") }
        } catch (e: Exception) {
            false
        }
    }

    fun isVideoType(acceptType: String?): Boolean {
        if (acceptType.isNullOrEmpty()) return false
        return acceptType.lowercase().contains("video")
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns false for other request codes so the caller can route them elsewhere; every
        // capture result returns true.
        if (requestCode != REQUEST_CODE_VIDEO_CAPTURE) return false
        val uriArrayCallback = pendingUrisCallback
        val uriCallback = pendingUriCallback
        // Both callbacks are cleared before either is invoked, so each is answered at most once.
        pendingUrisCallback = null
        pendingUriCallback = null
        // The result intent's URI wins; the FileProvider URI saved at launch is used when the
        // camera returns none.
        val resultUri = if (data?.data != null) data.data else pendingCaptureUri
        pendingCaptureUri = null
        // When both kinds are set, the array callback is answered and the single-Uri one is
        // dropped.
        if (uriArrayCallback != null) {
            if (resultCode == Activity.RESULT_OK && resultUri != null) {
                uriArrayCallback.onReceiveValue(arrayOf(resultUri))
            } else {
                uriArrayCallback.onReceiveValue(null)
            }
        } else if (uriCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                // On success the single-Uri callback gets resultUri even when that value is null.
                uriCallback.onReceiveValue(resultUri)
            } else {
                uriCallback.onReceiveValue(null)
            }
        }
        return true
    }

    fun setPendingUriCallback(callback: ValueCallback<Uri>?) {
        pendingUriCallback = callback
    }

    fun setPendingFileCallback(callback: ValueCallback<Array<Uri>>?) {
        pendingUrisCallback = callback
    }

    fun clearPendingCallbacks() {
        pendingUriCallback = null
        pendingUrisCallback = null
        pendingCaptureUri = null
    }

    fun startVideoCaptureToFile(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        activity: Activity,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ): Boolean {
        if (filePathCallback == null || activity.isFinishing) return false
        return try {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            val videoFile = createCaptureFile(activity)
            val uri = FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.fileprovider",
                videoFile,
            )
            // Saved so handleActivityResult can report the file when the camera app returns no
            // data URI.
            pendingCaptureUri = uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            activity.startActivityForResult(intent, REQUEST_CODE_VIDEO_CAPTURE)
            true
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "拉起系统相机录制视频失败: ${e.message}")
            val uriArrayCallback = pendingUrisCallback
            val uriCallback = pendingUriCallback
            // On a failed launch the slot is emptied and any stored callback gets null here, so
            // the caller's follow-up cancel finds nothing left to answer.
            clearPendingCallbacks()
            uriArrayCallback?.onReceiveValue(null)
            uriCallback?.onReceiveValue(null)
            false
        }
    }

    fun startVideoCapture(
        callback: ValueCallback<Uri>?,
        acceptType: String?,
        activity: Activity,
    ): Boolean {
        if (callback == null || activity.isFinishing) return false
        return try {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            activity.startActivityForResult(intent, REQUEST_CODE_VIDEO_CAPTURE)
            true
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "拉起系统相机录制视频失败: ${e.message}")
            clearPendingCallbacks()
            false
        }
    }

    private fun createCaptureFile(activity: Activity): File {
        val dir = File(activity.cacheDir, "wb_h5_face")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // createTempFile inserts a generated part between the prefix and the suffix, so each
        // capture gets a new file in the cache subfolder.
        return File.createTempFile("face_verify_", ".mp4", dir)
    }
}
