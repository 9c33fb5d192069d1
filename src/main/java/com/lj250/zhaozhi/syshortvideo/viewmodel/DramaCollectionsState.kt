/*
 * Keeps the drama collection list for one list source in step with the backend. refresh and
 * loadMore fetch pages through fetchList, which picks the repo call by listSource. applyPage then
 * writes each page into DramaStore, and getCollections reads it back from there. create, delete,
 * update, deleteEpisode and setEpisodeChargeType call the repo first and return an error text or
 * null; on success they either re-read page 1 or reset the affected collection's episode loader.
 * Episode paging and the status queries parse the collection id to Long and pass it on to
 * DramaEpisodeLoader.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lj250.zhaozhi.syshortvideo.api.DramaCollectionPage
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import com.lj250.zhaozhi.syshortvideo.api.getErrorMessage
import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection
import com.lj250.zhaozhi.syshortvideo.drama.DramaEpisode
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.model.ChargeType
import java.util.concurrent.CancellationException

/**
 * 合集列表状态：按 [DramaListSource] 拉取合集并写入本地库，另含剧集分页与合集的增删改。
 *
 * 列表刷新与加载更多通过 [launchTask] 发起。
 */
class DramaCollectionsState(
    private val listSource: DramaListSource = DramaListSource.MINE,
    override val repo: ShortVideoApi2 = ShortVideoApiHolder.getApi(),
    override val onToast: (String) -> Unit = {},
    ) : ShortVideoViewModel() {
    // Last page written to the store. loadMore requests currentPage + 1, and every successful
    // page-1 re-read sets it back to 1.
    private var currentPage = 1
    var hasMore by mutableStateOf(false)
        private set

    // Guards against overlapping refreshes; loadMore also refuses to start while this is true.
    val refreshing: MutableState<Boolean> = mutableStateOf(false)
    val loadingMore: MutableState<Boolean> = mutableStateOf(false)
    // Set only after a page-1 fetch succeeds in refresh or create; the re-reads in delete and
    // update leave it unchanged.
    var loaded by mutableStateOf(false)
        private set

    // ---------------- 列表 ----------------

    suspend fun loadEpisodes(collectionId: String) {
        // A collectionId that does not parse as Long is silently ignored.
        collectionId.toLongOrNull()?.let { DramaEpisodeLoader.refreshFirstPage(it) }
    }

    /** 首屏/下拉刷新：拉第 1 页，落本地库 + 置 hasMore + 标 loaded。 */
    fun refresh() {
        // Checked and set before launching, so a second call while the first fetch runs returns at
        // once.
        if (refreshing.value) return
        refreshing.value = true
        launchInScope {
            runCatching { fetchList(1) }
                .onSuccess { page ->
                    applyPage(page, 1)
                    // State changes only on success; on failure the previous list, hasMore and
                    // loaded stay as they were.
                    currentPage = 1; hasMore = page.hasMore; loaded = true
                }
                .onFailure { showError(it, "合集加载失败，请重试") }
            // Cleared after either outcome so a failed refresh can be retried.
            refreshing.value = false
        }
    }

    /** 滚到底加载下一页。靠 hasMore 标记挡住已到头的重复请求。 */
    fun loadMore() {
        if (!hasMore || loadingMore.value || refreshing.value) return
        loadingMore.value = true
        // Computed before launching. currentPage only advances after the page is applied, so a
        // failed load retries the same page number.
        val next = currentPage + 1
        launchInScope {
            runCatching { fetchList(next) }
                .onSuccess { page ->
                    val before = getCollections().size
                    applyPage(page, next)
                    currentPage = next
                    // Growth is measured on the store after the write. For example, 20 items
                    // before and still 20 after gives grew = false, so hasMore turns false even
                    // when the page reports more, which stops repeated requests for the same data.
                    val grew = getCollections().size > before
                    // 本页没有新增条目时停止继续加载
                    hasMore = page.hasMore && grew
                    if (!grew && page.hasMore) {
                        Log.w(
                            "DramaCollections",
                            "第 $next 页没有新条目（后端可能不认 page/pageSize），停止加载更多",
                        )
                    }
                }
                .onFailure { showError(it, "合集加载失败，请重试") }
            loadingMore.value = false
        }
    }

    suspend fun loadFirstEpisodePage(collectionId: String) {
        val id = collectionId.toLongOrNull() ?: return
        try {
            DramaEpisodeLoader.loadFirstPage(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("DramaCollections", "剧集首页拉取失败 collectionId=$collectionId", e)
            showError(e, "剧集加载失败，请重试")
        }
    }

    suspend fun loadMoreEpisodes(collectionId: String) {
        val id = collectionId.toLongOrNull() ?: return
        try {
            DramaEpisodeLoader.loadNextPage(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("DramaCollections", "剧集下一页拉取失败 collectionId=$collectionId", e)
            showError(e, "剧集加载失败，请重试")
        }
    }

    // ---------------- 新建合集 ----------------

    /**
     * 新建合集。成功后回读第 1 页，按标题找到新条目。
     *
     * 创建失败时结果带错误文案；回读失败时结果里没有新条目。
     */
    suspend fun create(
        title: String,
        description: String,
        coverUrl: String,
    ): CollectionSaveResult {
        // The trimmed title is both sent to the backend and matched against page 1 afterwards, so
        // surrounding spaces do not break the match.
        val trimmed = title.trim()
        try {
            repo.createDrama(trimmed, coverUrl, description.trim())
        } catch (e: Throwable) {
            // A failed creation returns early with the error text and no entry; the store is not
            // touched.
            return CollectionSaveResult(e.getErrorMessage("创建失败，请重试"), null)
        }
        // 回读列表，找到新条目 id
        val page = runCatching { fetchList(1) }
            .onFailure { e ->
                Log.w("DramaCollections", "合集已创建，但回读列表失败（拿不到新合集 id）", e)
                onToast(e.getErrorMessage("合集已创建，列表刷新失败"))
            }
            .getOrNull() ?: return CollectionSaveResult(null, null)
        applyPage(page, 1); currentPage = 1; hasMore = page.hasMore; loaded = true
        // Matches by title only, within page 1. If several collections share the title, the first
        // in list order is returned; if the new one is not on page 1, the result holds null.
        val created = page.list.firstOrNull { it.title == trimmed }
        return CollectionSaveResult(null, created)
    }

    // ---------------- 删除 ----------------

    /**
     * 删除合集。非远程的合集只在本地移除。返回错误文案（失败时）。
     */
    suspend fun delete(collection: DramaCollection): String? {
        val id = collection.collectionId.toLongOrNull()
        // Non-remote collections, and ids that are not a positive Long such as "0", never reach
        // the backend.
        if (!collection.remote || id == null || id <= 0L) {
            DramaStore.removeCollection(collection.collectionId)
            return null
        }
        try {
            repo.deleteDrama(id)
        } catch (e: Throwable) {
            return e.getErrorMessage("删除失败，请重试")
        }
        // 回读第 1 页刷新列表；回读失败或条目仍在时按本地移除
        runCatching { fetchList(1) }
            .onSuccess { page ->
                applyPage(page, 1); currentPage = 1; hasMore = page.hasMore
            }
            .onFailure { e ->
                Log.w("DramaCollections", "删除成功但回读合集列表失败，改按本地移除兜底", e)
            }
        // Runs whether or not the re-read succeeded. If the fresh data still holds the id, or the
        // re-read failed, the entry is removed locally.
        if (DramaStore.findCollection(collection.collectionId) != null) {
            DramaStore.removeCollection(collection.collectionId)
        }
        return null
    }

    /** 删除单集。返回错误文案（失败时）。 */
    suspend fun deleteEpisode(episode: DramaEpisode): String? {
        try {
            // The owning collection's episode loader is reset only after the backend delete
            // succeeds; on failure the error text is returned and nothing is reset.
            repo.deleteDramaEpisode(episode.episodeId)
        } catch (e: Throwable) {
            return e.getErrorMessage("删除失败，请重试")
        }
        // 清掉所属合集的剧集缓存
        episode.collectionId.toLongOrNull()?.let { DramaEpisodeLoader.reset(it) }
        return null
    }

    // ---------------- 编辑合集 ----------------

    /**
     * 改合集基础信息（标题/简介/封面）。返回错误文案（失败时）。
     */
    suspend fun update(
        collection: DramaCollection,
        title: String,
        description: String,
        coverUrl: String,
    ): String? {
        val id = collection.collectionId.toLongOrNull()
        // Unlike delete, a local or invalid collection is refused with a message rather than
        // changed locally.
        if (!collection.remote || id == null || id <= 0L) {
            return "合集信息异常，请刷新后重试"
        }
        try {
            repo.updateDrama(id, title.trim(), coverUrl, description.trim())
        } catch (e: Throwable) {
            return e.getErrorMessage("保存失败，请重试")
        }
        // A failed re-read is only logged; the save is still reported as successful.
        runCatching { fetchList(1) }
            .onSuccess { page ->
                applyPage(page, 1); currentPage = 1; hasMore = page.hasMore
            }
            .onFailure { e ->
                Log.w("DramaCollections", "updateDrama 成功但回读列表失败", e)
            }
        return null
    }

    // ---------------- 状态查询（供 UI 渲染用） ----------------

    fun hasEpisodes(collectionId: String): Boolean =
        collectionId.toLongOrNull()
            ?.let { DramaEpisodeLoader.isComplete(it) }
            ?: false

    // Both loading queries read the same DramaEpisodeLoader.isLoading flag for the id; an
    // unparsable id reads as not loading.
    fun isLoadingEpisodes(collectionId: String): Boolean =
        collectionId.toLongOrNull()?.let { DramaEpisodeLoader.isLoading(it) } ?: false

    // An unparsable id reads as not loaded.
    fun isFullyLoaded(collectionId: String): Boolean =
        collectionId.toLongOrNull()?.let { DramaEpisodeLoader.isLoaded(it) } ?: false

    fun isLoadingMoreEpisodes(collectionId: String): Boolean =
        collectionId.toLongOrNull()?.let { DramaEpisodeLoader.isLoading(it) } ?: false

    // Returns loadOrThrow's result, or false for an invalid id or a failed fetch. Zero and
    // negative ids are rejected here, while the other episode methods only need a parsable Long.
    suspend fun fetchEpisodes(collectionId: String): Boolean {
        val id = collectionId.toLongOrNull()
        if (id == null || id <= 0L) {
            Log.w("DramaCollections", "fetchEpisodes 跳过：collectionId=$collectionId 不是合法后端主键")
            return false
        }
        return try {
            DramaEpisodeLoader.loadOrThrow(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("DramaCollections", "剧集列表拉取失败 collectionId=$collectionId", e)
            showError(e, "剧集加载失败，请重试")
            false
        }
    }

    // PUBLISH ignores page and PAGE_SIZE and wraps the whole getDramas list with hasMore false, so
    // loadMore never proceeds for that source.
    private suspend fun fetchList(page: Int): DramaCollectionPage = when (listSource) {
        DramaListSource.MINE -> repo.getMyDramas(page, PAGE_SIZE)
        DramaListSource.PUBLISH -> DramaCollectionPage(repo.getDramas(), false)
        DramaListSource.PURCHASED -> repo.getPurchasedDramas(page, PAGE_SIZE)
    }

    /** 按来源把一页合集写进本地库：第 1 页覆盖/合并，之后的页追加。 */
    private fun applyPage(page: DramaCollectionPage, requestPage: Int) {
        // Any page after the first is appended; for page 1 the source decides between replace and
        // merge.
        val isLoadMore = requestPage > 1
        when (listSource) {
            DramaListSource.MINE -> if (isLoadMore) DramaStore.addCollections(page.list)
            else DramaStore.replaceCollections(page.list)

            // PUBLISH writes to the same DramaStore collections as MINE but uses mergeCollections
            // for page 1 instead of replaceCollections.
            DramaListSource.PUBLISH -> if (isLoadMore) DramaStore.addCollections(page.list)
            else DramaStore.mergeCollections(page.list)

            // PURCHASED writes to the draft collections, which getCollections reads back for this
            // source.
            DramaListSource.PURCHASED -> if (isLoadMore) {
                DramaStore.addDraftCollections(page.list)
            } else {
                DramaStore.replaceDraftCollections(page.list)
            }
        }
    }

    // ---------------- 列表 ----------------

    fun getCollections(): List<DramaCollection> = when (listSource) {
        // MINE and PUBLISH read the same store list, so each shows whatever either last wrote to
        // it.
        DramaListSource.MINE, DramaListSource.PUBLISH -> DramaStore.collections
        DramaListSource.PURCHASED -> DramaStore.draftCollections
    }

    // ---------------- 收费设置 ----------------

    /** 设置单集免费/收费。返回错误文案（失败时）。 */
    suspend fun setEpisodeChargeType(episode: DramaEpisode, free: Boolean): String? {
        // free = true maps to ChargeType.FREE and false to ChargeType.CHARGE.
        val type = if (free) ChargeType.FREE else ChargeType.CHARGE
        try {
            repo.updateEpisodeChargeType(episode.episodeId, type)
        } catch (e: Throwable) {
            return e.getErrorMessage("设置失败，请重试")
        }
        // The episode loader is reset only when the backend accepted the change; an unparsable
        // collectionId skips the reset.
        episode.collectionId.toLongOrNull()?.let { DramaEpisodeLoader.reset(it) }
        return null
    }

    companion object {
        /**
         * Page size passed to getMyDramas and getPurchasedDramas; PUBLISH does not use it.
         */
        const val PAGE_SIZE = 20
    }
}
