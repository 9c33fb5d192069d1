/*
 * Bridges an upload's failure callback into a suspended coroutine by resuming its continuation
 * with an UploadFailure that carries the code and message.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import com.lj250.zhaozhi.syshortvideo.upload.UploadResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/** 上传失败 → 把错误码包成 [UploadFailure] resumeWithException 回编排层（供重试判定读 retCode）。 */
internal class UploadErrorCallback(
    private val continuation: CancellableContinuation<UploadResult>,
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        // The isActive check skips a continuation that is already resumed or cancelled, so a late
        // failure callback never resumes it a second time.
        if (continuation.isActive) {
            continuation.resumeWithException(UploadFailure(code, message))
        }
    }
}
