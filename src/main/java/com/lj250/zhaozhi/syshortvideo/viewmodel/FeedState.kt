/*
 * Keeps the short-video feed list and its paging state as Compose snapshot state, loading it
 * through the repository. refresh replaces the list with page 1, and loadMore appends the next
 * page, which loadMoreAwait can wait on. gateCheck asks the server whether one item is visible and
 * drops it if not. resignFor re-fetches the page an item likely came from to renew its pSign. The
 * like, favorite and share toggles go through mutate, which locks the item's bizId and writes a
 * precomputed copy back only after the call succeeds.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.model.MoreAction
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.VideoCheckInfo
import com.lj250.zhaozhi.syshortvideo.model.VideoCheckResult
import app.shortvideo.model.mergeCheckInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class FeedState(
    override val repo: ShortVideoApi2 = ShortVideoApiHolder.getApi(),
    override val onToast: (String) -> Unit = {},
) : ShortVideoViewModel() {

    // Same object as repo; every request below uses this name.
    val repository: ShortVideoApi2 = repo

    companion object {
        /**
         * Fallback used by resignFor while pageSize is still 0, before any non-empty page has
         * arrived.
         */
        private const val PAGE_SIZE = 10
    }

    val items: SnapshotStateList<ShortVideoItem> = mutableStateListOf()
    // Starts false, so loadMore and loadMoreAwait do nothing until a successful refresh sets it
    // from the server page.
    var hasMore: Boolean = false
        private set
    val loadingMore = mutableStateOf(false)
    val refreshing = mutableStateOf(false)

    /** 操作锁：以 bizId.toString() 为 key，异步操作进行期间防止重复提交 */
    val pendingMutations = mutableStateOf<Set<String>>(emptySet())
    // Size of the last non-empty page received; 0 means unknown.
    private var pageSize  = 0
    // Advanced only on a successful loadMore, so a failed page is requested again with the same
    // number.
    private var currentPage = 1
    /** 已成功重签过 pSign 的 bizId，再次请求直接跳过。 */
    private val resignedBizIds: MutableSet<Long> = mutableSetOf()

    /** 按 bizId 追踪预检状态：PENDING=请求中，ALLOWED=已放行 */
    val gateStatus = mutableStateMapOf<Long, GateStatus>()

    /**
     * 在 Feed 页预检视频可见性。
     * 请求结束（含异常）后将该 bizId 标为 ALLOWED，异常继续向上抛出；协程已不活跃时返回 false。
     * 不可见时原地从 items 移除并返回 true；可见时返回 false。
     */
    suspend fun gateCheck(index: Int): Boolean {
        val item = items.getOrNull(index) ?: return false

        // Clearing first means at most one bizId has a status at a time; any earlier entries are
        // dropped.
        gateStatus.clear()
        gateStatus[item.bizId] = GateStatus.PENDING

        // The finally marks the item ALLOWED even when checkVisible throws, and the exception then
        // leaves gateCheck.
        val result = try {
            repository.checkVisible(item.bizId)
        } finally {
            gateStatus[item.bizId] = GateStatus.ALLOWED
        }
        if (!coroutineContext.isActive) return false
        // The list may change while suspended. Keep index if it still holds this bizId, otherwise
        // search for it (-1 if gone); e.g. checked at 3, item 1 removed meanwhile, so current
        // becomes 2.
        val current = if (items.getOrNull(index)?.bizId == item.bizId) index else items.indexOfFirst { it.bizId == item.bizId }
        return when (result) {
            is VideoCheckResult.Visible -> {
                // With current at -1, updateItemInfo changes nothing, but DramaStore is still
                // updated from info.
                result.info?.let { info ->
                    updateItemInfo(current, info)
                    DramaStore.updatePriceFrom(info)
                }
                false
            }
            VideoCheckResult.Denied -> {
                // Reports true even when the item had already left the list.
                if (current >= 0) items.removeAt(current)
                true
            }
        }
    }

    /** 拉取某个视频的"更多服务"动作列表。 */
    suspend fun fetchMoreActions(bizId: Long): List<MoreAction> = repository.getMoreActions(bizId)

    /** 加载下一页；加载中或已无更多时忽略。 */
    fun loadMore() {
        loadMoreInternal()
    }

    private var loadJob: Job? = null

    private fun loadMoreInternal() {
        // Prevents overlapping page requests and stops once the server reported no more pages.
        if (loadingMore.value || !hasMore) return
        loadingMore.value = true
        // E.g. currentPage 2 requests page 3; currentPage becomes 3 only in onSuccess.
        val nextPage = currentPage + 1
        loadJob = scope.launch {
            runCatching { repository.getFeed(nextPage) }
                .onSuccess { page ->
                    currentPage = nextPage
                    items.addAll(page.list)
                    hasMore = page.hasMore
                    // An empty page keeps the previous pageSize, so resignFor's page math is
                    // unaffected.
                    if (page.list.isNotEmpty()) pageSize = page.list.size
                }
                .onFailure { t -> showError(t, "加载失败，请重试") }
            // Reset after either outcome so the next loadMore can run.
            loadingMore.value = false
        }
    }

    /**
     * 挂起等待下一页加载完成,返回是否真的追加到了新条目。
     * 已无更多 / 加载失败 → 返回 false。
     */
    suspend fun loadMoreAwait(): Boolean {
        if (!hasMore) return false
        val before = items.size
        // Joins a running load instead of starting another; if loadMoreInternal returns early,
        // join on a finished job returns at once.
        if (loadJob?.isActive != true) loadMoreInternal()
        loadJob?.join()
        // New entries are detected by comparing list size before and after the join.
        return items.size > before
    }

    /** 下拉刷新：重新拉取首页。 */
    fun refresh() {
        if (refreshing.value) return
        refreshing.value = true
        launchInScope {
            runCatching { repository.getFeed(1) }
                .onSuccess { page ->
                    items.clear()
                    items.addAll(page.list)
                    currentPage = 1
                    hasMore = page.hasMore
                    if (page.list.isNotEmpty()) pageSize = page.list.size
                }
                .onFailure { t -> showError(t, "加载失败，请重试") }
            refreshing.value = false
        }
    }

    /** 按 bizId 从列表移除条目。 */
    fun removeItem(bizId: Long) {
        val idx = items.indexOfFirst { it.bizId == bizId }
        if (idx >= 0) items.removeAt(idx)
    }

    /**
     * 视频 pSign 过期后，重新拉取该条目所在分页取新 pSign。
     *
     * 每个 bizId 只成功重签一次（[resignedBizIds] 去重）。成功则更新列表项的 pSign 并返回新值；
     * 失败返回 null。
     */
    suspend fun resignFor(fileId: String, bizId: Long): String? {
        // bizId 0 is rejected outright; only successful resigns are recorded, so a failed attempt
        // may be retried.
        if (bizId == 0L || bizId in resignedBizIds) return null
        val idx = items.indexOfFirst { it.bizId == bizId }
        if (idx < 0) return null
        val pageSize = pageSize.takeIf { it > 0 } ?: PAGE_SIZE
        // E.g. idx 23 with pageSize 10 gives page 3; this relies on earlier pages all having that
        // size.
        val page = (idx / pageSize) + 1
        val freshPage = runCatching { repository.getFeed(page) }.getOrNull() ?: return null
        val fresh = freshPage.list.firstOrNull { it.bizId == bizId } ?: return null
        // Only pSign is replaced; every other field of the current entry is kept.
        items[idx] = items[idx].copy(
            pSign = fresh.pSign,
        )
        resignedBizIds.add(bizId)
        return fresh.pSign
    }

    // ── pendingMutations 执行 mutation 的统一入口（API 成功回调后调 replaceItem） ──

    /** 执行一个异步操作，期间锁定 bizId 防重复点击。成功后用 [updated] 替换列表项。 */
    private fun mutate(
        item: ShortVideoItem,
        action: suspend () -> Unit,
        updated: ShortVideoItem,
    ) {
        val key = item.bizId.toString()
        // A repeated tap on the same item is ignored while its call is pending.
        if (pendingMutations.value.contains(key)) return
        // A new set is assigned rather than mutated, so observers of the state see the change.
        pendingMutations.value = pendingMutations.value + key
        launchInScope {
            // updated was built from the item as passed in and is applied only on success,
            // replacing whatever entry now has that bizId.
            runCatching { action() }.onSuccess { replaceItem(updated) }.onFailure { t -> showError(t, "操作失败，请重试") }
            // The lock is released after success or failure alike.
            pendingMutations.value = pendingMutations.value - key
        }
    }

    /** 根据 bizId 查找并替换列表中的同一对象，触发 Compose recomposition。 */
    private fun replaceItem(updated: ShortVideoItem) {
        // Every entry with the same bizId is replaced, not just the first.
        items.forEachIndexed { i, it ->
            if (it.bizId == updated.bizId) items[i] = updated
        }
    }

    private fun updateItemInfo(index: Int, info: VideoCheckInfo) {
        val item = items.getOrNull(index) ?: return
        items[index] = item.mergeCheckInfo(info)
    }

    // ── mutations ──────────────────────────────────────────────────

    fun toggleFavorite(item: ShortVideoItem) {
        // E.g. isFavorited false with favoriteCount 5 gives true and 6, and collect is called with
        // true.
        val willFav = !item.isFavorited
        val updated = item.copy(
            isFavorited = willFav,
            favoriteCount = item.favoriteCount + if (item.isFavorited) -1 else 1,
        )
        mutate(item, { repository.collect(item.bizId, !item.isFavorited) }, updated)
    }

    fun toggleLike(item: ShortVideoItem) {
        val liked = !item.isLiked
        val updated = item.copy(
            isLiked = liked,
            likeCount = item.likeCount + if (item.isLiked) -1 else 1,
        )
        // Same pattern as toggleFavorite: liked flag flipped, count moved by one, and like sent
        // the new state.
        mutate(item, { repository.like(item.bizId, !item.isLiked) }, updated)
    }

    fun toggleShare(item: ShortVideoItem) {
        // Sharing only counts up; there is no toggle back.
        val updated = item.copy(shareCount = item.shareCount + 1)
        mutate(item, { repository.share(item.bizId) }, updated)
    }

    /** 把最新的评论数写回列表中所有同 bizId 的条目。 */
    fun updateLikeCount(bizId: Long, count: Long) {
        // The count is written to commentCount on every matching entry.
        for (i in items.indices) {
            if (items[i].bizId == bizId) items[i] = items[i].copy(commentCount = count)
        }
    }
}
