/*
 * Turns a cover path into a URL for drama creation: blank input gives an empty string, input
 * starting with "http" passes through, and a local path is uploaded by ImagePicker.upload, whose
 * callback resumes a suspended coroutine bounded by a timeout.
 */
package com.lj250.zhaozhi.syshortvideo.drama

import android.app.Activity
import android.util.Log
import com.lj250.zhaozhi.sybase.manager.ImagePicker
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

private const val LOG_TAG = "DramaCoverUpload"

// 上传等待上限：超时后本次创建不带封面继续。
private const val COVER_UPLOAD_TIMEOUT_MS = 15_000L

/**
 * 封面上传：
 * - null / 空串：返回 ""。
 * - 已是 http(s) 链接：直接原样返回。
 * - 本地路径：走 ImagePicker.upload 上传后返回 URL；15s 超时返回 ""（本次创建不带封面）。
 */
suspend fun uploadDramaCover(activity: Activity, path: String?): String {
    val raw = path.orEmpty()
    if (raw.isBlank()) {
        return ""
    }
    if (raw.startsWith("http")) {
        // 已是网络地址：直接用，不再上传。
        return raw
    }
    // Null here means only the timeout fired; a callback with a null or empty list resumes with an
    // empty string instead, so both end as "".
    val url = withTimeoutOrNull(COVER_UPLOAD_TIMEOUT_MS) {
        suspendCancellableCoroutine<String?> { cont ->
            ImagePicker.upload(activity, listOf(raw), CoverUrlCallback(cont))
        }
    }
    if (url == null) {
        // 超时/未回调：本次创建不带封面继续。
        Log.w(LOG_TAG, "封面上传超时或未回调，本次创建不带封面")
    }
    return url.orEmpty()
}
