/*
 * Runs an unlock for one episode, calling show first, then either hiding everything or toasting
 * the returned message.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaState
import com.lj250.zhaozhi.syshortvideo.viewmodel.PurchaseResult

/** 触发解锁：先 show → 调 onPurchase → 根据结果 hideAll 或 showToast。 */
private suspend fun runPurchase(
    state: DramaState,
    onPurchase: suspend (dramaId: Long, videoId: Long) -> PurchaseResult,
    dramaId: Long,
    item: ShortVideoItem,
) {
    // Called first so the state is already shown while onPurchase suspends.
    state.show()
    // The item's bizId is passed as the video id.
    when (val r = onPurchase(dramaId, item.bizId)) {
        PurchaseResult.Idle -> state.hideAll()   // 成功时不弹 toast
        is PurchaseResult.Success -> state.showToast(r.message)
        is PurchaseResult.Failure -> state.showToast(r.message)
    }
}
