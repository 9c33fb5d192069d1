package com.lj250.zhaozhi.syshortvideo.drama

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 封面上传回调：把 ImagePicker.upload 的回调转成协程续体的恢复动作。
 *   - 返回非空 list → 取首个 URL 恢复协程；
 *   - 返回 null 或空 list → 恢复为空串。
 */
internal class CoverUrlCallback(
    private val cont: CancellableContinuation<String?>,
) : (List<String>?) -> Unit {
    /**
     * Only the first URL counts; the guard also stops a repeated callback from resuming twice,
     * which throws.
     */
    override fun invoke(list: List<String>?) {
        // 续体已结束（超时/取消）时不再恢复。
        if (cont.isActive) cont.resume(list?.firstOrNull().orEmpty())
    }
}
