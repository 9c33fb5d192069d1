/*
 * Bridges an upload's success callback into a suspended coroutine by resuming it with the
 * UploadResult.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import com.lj250.zhaozhi.syshortvideo.upload.UploadResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** 上传成功 → 协程仍活跃时把 [UploadResult] resume 到协程。 */
internal class UploadResultCallback(
    private val continuation: CancellableContinuation<UploadResult>,
) : (UploadResult) -> Unit {
    override fun invoke(result: UploadResult) {
        // A result that arrives after cancellation or an earlier resume is dropped.
        if (continuation.isActive) continuation.resume(result)
    }
}
