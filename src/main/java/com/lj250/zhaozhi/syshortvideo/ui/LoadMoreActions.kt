/*
 * Fetches the more-actions list for a video by its bizId and stores it on success. On failure it
 * toasts a message and closes the sheet by clearing the target item. The loading flag is cleared
 * after either outcome.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.runtime.MutableState
import com.lj250.zhaozhi.syshortvideo.api.getErrorMessage
import com.lj250.zhaozhi.syshortvideo.model.MoreAction
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.viewmodel.PlayState
import kotlinx.coroutines.CancellationException

// 拉取更多操作：成功刷新列表；失败提示并关闭弹层；最后结束加载状态。
suspend fun loadMoreActions(
    state: PlayState,
    item: ShortVideoItem,
    moreActions: MutableState<List<MoreAction>>,
    onToast: (String) -> Unit,
    showMoreFor: MutableState<ShortVideoItem?>,
    moreLoading: MutableState<Boolean>,
) {
    runCatching { state.fetchMoreActions(item.bizId) }
        .onSuccess { actions -> moreActions.value = actions }
        .onFailure {
            // Cancellation is rethrown, so a cancelled fetch shows no toast and skips the steps
            // below.
            if (it is CancellationException) throw it
            onToast(it.getErrorMessage("加载失败，请重试"))
            showMoreFor.value = null
        }
    moreLoading.value = false
}
