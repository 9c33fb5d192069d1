/*
 * Holds the paged list of interaction messages for one kind and drives its loading. refresh
 * fetches page 1 and replaces the list, while loadMore fetches the next page and appends only
 * entries whose key is not already shown. The two share page and hasMore: refresh resets page to
 * 1, and loadMore advances it only after a successful fetch. clearUnread calls the repository and
 * then refreshes, while markRead changes only the local list.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lj250.zhaozhi.sylive.util.LogUtil
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import com.lj250.zhaozhi.syshortvideo.model.InteractMsgKind
import com.lj250.zhaozhi.syshortvideo.model.InteractMsgPage
import com.lj250.zhaozhi.syshortvideo.model.InteractionMsg

/**
 * 互动消息页 UI 状态宿主。
 *
 * - UI 层只读属性 + 非 suspend 入口（[refresh]/[loadMore]/[markRead]/[clearUnread]）
 * - 协程（网络请求）写在 [launch] 内
 * - [markRead] 本地 mutate `messages[index]`，不请求后端
 */
class InteractMsgState(
    /** 本 state 管理的消息类型 */
    val kind: InteractMsgKind,
    override val repo: ShortVideoApi2 = ShortVideoApiHolder.getApi(),
    override val onToast: (String) -> Unit = {},
) : ShortVideoViewModel() {

    /** 消息列表（快照状态列表，变更触发重组） */
    val messages = mutableStateListOf<InteractionMsg>()
    // True while a page-1 fetch runs; refresh checks it and queues a follow-up instead of starting
    // a second fetch.
    val refreshing = mutableStateOf(false)

    /** 加载下一页中（避免重复触发） */
    val loadingMore = mutableStateOf(false)

    /** 服务端是否还有下一页（由分页结果决定） */
    var hasMore: Boolean by mutableStateOf(false)
        private set

    /** 当前已加载的页码 */
    private var page: Int = 1
    companion object {
        private const val TAG = "InteractMsg"
    }

    /**
     * 调 [ShortVideoApi.markMessagesRead] 清除 [kind] 的未读，成功后调 [onCleared]，并刷新本地当前列表。
     * 进行中时重复调用被忽略。
     */
    fun clearUnread(onCleared: () -> Unit = {}) {
        // A second call while the request is in flight returns here without effect.
        if (clearing) return
        clearing = true
        launchInScope {
            val result = runCatching { repo.oneClickRedMsg(kind.wireType) }
            if (result.isSuccess) {
                onCleared()
                LogUtil.logDebug(
                    TAG,
                    "oneClickRedMsg ok(kind=${kind.name}) → 刷新当前列表",
                )
                // clearing is still true here; if a refresh is already running, this only sets
                // pendingRefresh and the list is fetched again after that run ends.
                refresh()
            }
            result.exceptionOrNull()?.let { showError(it, "清除失败，请重试") }
            clearing = false
        }
    }
    // Set only for the duration of clearUnread's request.
    private var clearing: Boolean = false

    /** 刷新进行中又请求刷新时置位，结束后再刷一次。 */
    private var pendingRefresh: Boolean = false

    /**
     * 加载下一页；服务端没有更多或加载中时忽略。
     */
    fun loadMore() {
        if (loadingMore.value || !hasMore) return
        loadingMore.value = true
        // page changes only on success, so a failed load retries the same page: with page 2, this
        // fetches 3; on failure page stays 2 and the next call fetches 3 again.
        val next = page + 1
        launchInScope {
            val result = runCatching { fetchPage(next) }
            result.onSuccess { p ->
                page = next
                hasMore = p.hasMore
                mergeMessages(p.list)
            }
            result.exceptionOrNull()?.let { showError(it, "加载失败，请重试") }
            loadingMore.value = false
        }
    }

    /** 标记单条已读：本地 mutate isRead，不请求后端。仅当 id 匹配且尚未读取时才替换。 */
    fun markRead(id: Long) {
        // Ids of zero or below are ignored.
        if (id <= 0L) return
        val idx = messages.indexOfFirst { it.id == id }
        if (idx >= 0 && !messages[idx].isRead) {
            // Assigning a copy into the snapshot list, rather than mutating the element, is what
            // makes the change visible to recomposition.
            messages[idx] = messages[idx].copy(isRead = true)
        }
    }

    /**
     * 下拉刷新：重置分页到 1，整表替换 [messages]。
     */
    fun refresh() {
        if (refreshing.value) { pendingRefresh = true; return }
        refreshing.value = true
        launchInScope {
            val result = runCatching { fetchPage(1) }
            result.onSuccess { p ->
                messages.clear()
                // distinctBy keeps the first entry for each key.
                messages.addAll(p.list.distinctBy { it.key })
                page = 1
                hasMore = p.hasMore
            }
            // 失败：不清 list（保留旧数据），只报告错误
            result.exceptionOrNull()?.let { showError(it, "加载失败，请重试") }
            refreshing.value = false
            if (pendingRefresh) {
                pendingRefresh = false
                // Several requests made during one run collapse into this single extra refresh.
                refresh()
            }
        }
    }

    /**
     * 合并新页到现有 [messages]，按 [InteractionMsg.key] 去重。
     */
    private fun mergeMessages(list: List<InteractionMsg>) {
        // An empty page ends paging.
        if (list.isEmpty()) { hasMore = false; return }
        val seen = messages.map { it.key }.toSet()
        // Keeps entries with unseen keys, deduplicated within the page: a page of 10 with 2 known
        // keys appends 8 and sets hasMore to false.
        val dub = list.filter { it.key !in seen }.distinctBy { it.key }
        if (dub.isNotEmpty()) messages.addAll(dub)
        // 有项因重复被过滤 → 视为已到末页
        if (dub.size != list.size) hasMore = false
    }

    /** 拉取一页。 */
    private suspend fun fetchPage(page: Int): InteractMsgPage =
        repo.getInteractMsgs(page, kind)
}
