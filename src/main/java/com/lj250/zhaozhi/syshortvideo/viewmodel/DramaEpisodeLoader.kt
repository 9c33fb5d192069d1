/*
 * Loads episode lists per drama id, one page at a time, into DramaStore and tracks each drama's
 * progress in Compose state maps that the UI can observe. Every entry point first claims the id
 * through tryAcquire and frees it through release, so at most one fetch per drama runs at a time;
 * a second caller gets true or false back at once instead of waiting. Fetching goes through
 * fetchInto, which picks the endpoint, writes into the store and advances the stored page number;
 * loadAllInternal repeats it until complete is set or ten pages are read. The background variants
 * launch on the main-thread scope and report errors through onError.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import androidx.compose.runtime.mutableStateMapOf
import com.lj250.zhaozhi.sylive.util.LogUtil
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import com.lj250.zhaozhi.syshortvideo.api.getErrorMessage
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 剧集懒加载器：按剧分页拉取剧集列表并写入 [DramaStore]，已加载的剧在会话内不重复请求。
 *
 * - unified=true：走统一分页接口 [ShortVideoApi2.getVideoStats]，只拉一页。
 * - unified=false：按 [DramaStore.isPendingCollection] 选择 [ShortVideoApi2.fetchHistory]
 *   或 [ShortVideoApi2.fetchRelated]。
 */
object DramaEpisodeLoader {
    /**
     * Page cap: loadAllInternal stops after this many fetches per call, and loadNextPage marks a
     * drama complete once the stored page number exceeds it.
     */
    private const val maxPages = 10

    private val repository: ShortVideoApi2 = ShortVideoApiHolder.getApi()
    /**
     * SupervisorJob keeps one failed background load from cancelling the others; Main.immediate
     * runs launched work right away when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val lock = Any()
    /**
     * Plain set guarded by lock that records which ids are busy; the loading map below only
     * mirrors it for observers.
     */
    private val loadingIds = mutableSetOf<Long>()
    /**
     * These are snapshot state maps, so composables that read isLoaded, isLoading, isComplete or
     * hasMore recompose when a load changes them.
     */
    private val loaded = mutableStateMapOf<Long, Boolean>()
    private val loading = mutableStateMapOf<Long, Boolean>()
    private val complete = mutableStateMapOf<Long, Boolean>()
    /**
     * Next page to fetch per drama; an absent entry means page 1.
     */
    private val pageNumbers = mutableStateMapOf<Long, Int>()
    /**
     * Last mode passed to fetchInto, which reloadAll reads when no mode is given; guarded by lock.
     */
    private val unifiedFlags = mutableMapOf<Long, Boolean>()

    fun isLoaded(dramaId: Long): Boolean = dramaId > 0 && loaded[dramaId] == true
    fun isLoading(dramaId: Long): Boolean = dramaId > 0 && loading[dramaId] == true
    /**
     * complete only counts after at least one successful page, because fetchInto sets loaded
     * before it sets complete.
     */
    fun isComplete(dramaId: Long): Boolean = dramaId > 0 && isLoaded(dramaId) && complete[dramaId] == true

    /** 是否还有更多剧集可拉取 */
    fun hasMore(dramaId: Long): Boolean {
        // With nothing loaded or the end reached there is no more; otherwise the stored episodes
        // are compared with the server count, and a missing or zero count counts as unknown, so
        // more is assumed. Example: remote 40 with 30 stored gives true.
        if (!isLoaded(dramaId) || complete[dramaId] == true) return false
        val drama = DramaStore.findCollection(dramaId.toString())
        val remote = drama?.remoteEpisodeCount ?: 0
        if (remote <= 0) return true
        return DramaStore.getEpisodes(dramaId.toString()).size < remote
    }

    /** 清除加载状态，允许重新全量加载 */
    fun reset(dramaId: Long) {
        if (dramaId <= 0) return
        // Leaves loading and unifiedFlags untouched, so an in-flight load keeps its claim and
        // reloadAll still remembers the mode.
        loaded.remove(dramaId)
        complete.remove(dramaId)
        pageNumbers.remove(dramaId)
    }

    /**
     * 执行分页加载，失败时返回 false。
     * @param unified true=统一分页接口；false=历史/相关接口
     */
    suspend fun load(dramaId: Long, unified: Boolean = false): Boolean {
        return try {
            loadOrThrow(dramaId, unified)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being reported as a
            // failed load.
            throw e
        } catch (e: Exception) {
            // 网络错误在此吞掉，仅打印摘要
            LogUtil.logDebug("DramaEpisodeLoader", "load 失败 dramaId=$dramaId: ${e.message}")
            false
        }
    }

    /** 加载首页剧集，异常向调用方抛出；后续分页见 [loadNextPage]。 */
    suspend fun loadFirstPage(dramaId: Long): Boolean {
        if (dramaId <= 0) {
            LogUtil.logDebug("DramaEpisodeLoader", "loadFirstPage 跳过：dramaId=$dramaId 不是合法后端主键")
            return false
        }
        if (isLoaded(dramaId)) return true
        // Another load already holds this id, so this call returns true instead of starting a
        // second request.
        if (!tryAcquire(dramaId)) return true
        return try {
            fetchInto(
                dramaId = dramaId,
                page = pageNumbers[dramaId] ?: 1,
                unified = false
            )
            true
        } finally {
            release(dramaId)
        }
    }

    /** 加载下一页；失败时不标记 complete，之后仍可重试；超过页数上限时标记完成。 */
    suspend fun loadNextPage(dramaId: Long): Boolean {
        if (dramaId <= 0 || complete[dramaId] == true) return false
        // A busy id gives false here, unlike loadFirstPage, so a paging caller can retry later.
        if (!tryAcquire(dramaId)) return false
        return try {
            val page = pageNumbers[dramaId] ?: 1
            // Example: after ten successful pages the stored number is 11, so this marks the drama
            // complete without making a request.
            if (page > maxPages) {
                LogUtil.logDebug("DramaEpisodeLoader", "loadNextPage 到页数上限 dramaId=$dramaId page=$page")
                complete[dramaId] = true
                // Returning inside try still runs the finally block, so the claim is released.
                return false
            }
            fetchInto(dramaId, page, unified = false)
            true
        } finally {
            release(dramaId)
        }
    }

    /**
     * 已加载完成或正在加载时直接返回 true，否则串行拉取全部分页，
     * 并原样向调用方抛出网络/业务异常。
     */
    suspend fun loadOrThrow(dramaId: Long, unified: Boolean = false): Boolean {
        if (dramaId <= 0) {
            LogUtil.logDebug("DramaEpisodeLoader", "loadOrThrow 跳过：dramaId=$dramaId 不是合法后端主键")
            return false
        }
        if (isComplete(dramaId)) return true
        // A busy id means another caller is already loading; returning true lets this caller treat
        // the drama as handled.
        if (!tryAcquire(dramaId)) return true
        return try {
            loadAllInternal(dramaId, unified)
            true
        } finally {
            release(dramaId)
        }
    }

    /** 重置分页状态并重新拉取第一页 */
    suspend fun refreshFirstPage(dramaId: Long) {
        if (dramaId <= 0) return
        if (!tryAcquire(dramaId)) return
        try {
            // Cleared so that a drama which had reached its end can page again after the refresh.
            complete.remove(dramaId)
            pageNumbers[dramaId] = 1
            fetchInto(dramaId, page = 1, unified = false)
        } finally {
            release(dramaId)
        }
    }

    /**
     * 后台发起全量加载（不会阻塞调用方），失败时通过 onError 回调提示。
     */
    fun reload(dramaId: Long, onError: (String) -> Unit = {}) {
        if (dramaId <= 0) return
        // The id is not claimed here; reloadAll claims it itself and returns false quietly when
        // busy, so onError is not called in that case.
        scope.launch {
            try {
                reloadAll(dramaId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogUtil.logDebug("DramaEpisodeLoader", "reload 失败 dramaId=$dramaId: ${e.message}")
                onError(e.getErrorMessage("剧集加载失败，请重试"))
            }
        }
    }

    /**
     * 重置分页状态后拉取全部集列表；正在加载时返回 false。
     * @param unified null 时沿用上次分页模式
     */
    suspend fun reloadAll(dramaId: Long, unified: Boolean? = null): Boolean {
        if (dramaId <= 0) return false
        if (!tryAcquire(dramaId)) return false
        return try {
            // The mode falls back to the one fetchInto last recorded, then to non-unified.
            val mode = unified ?: synchronized(lock) { unifiedFlags[dramaId] } ?: false
            complete.remove(dramaId)
            pageNumbers[dramaId] = 1
            loadAllInternal(dramaId, mode)
            true
        } finally {
            release(dramaId)
        }
    }

    /**
     * 若当前剧集未加载完成则后台触发加载；已在加载中则跳过。
     */
    fun ensure(dramaId: Long, onError: (String) -> Unit = {}, unified: Boolean = false) {
        if (dramaId <= 0 || isComplete(dramaId)) return
        // The id is claimed before launching so that two quick calls cannot both start a
        // coroutine; the launched block releases it in finally.
        if (!tryAcquire(dramaId)) return
        scope.launch {
            try {
                loadAllInternal(dramaId, unified)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogUtil.logDebug("DramaEpisodeLoader", "ensure 失败 dramaId=$dramaId: ${e.message}")
                onError(e.getErrorMessage("剧集加载失败，请重试"))
            } finally {
                release(dramaId)
            }
        }
    }

    /** 后台强制刷新第一页剧集 */
    fun refresh(dramaId: Long, onError: (String) -> Unit = {}) {
        if (dramaId <= 0) return
        scope.launch {
            try {
                refreshFirstPage(dramaId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogUtil.logDebug("DramaEpisodeLoader", "refresh 失败 dramaId=$dramaId: ${e.message}")
                onError(e.getErrorMessage("剧集加载失败，请重试"))
            }
        }
    }

    /** 占用加载锁；已被占用则返回 false */
    private fun tryAcquire(dramaId: Long): Boolean {
        synchronized(lock) {
            // add returns false when the id is already present, which is the busy case.
            if (!loadingIds.add(dramaId)) return false
        }
        // Set outside the lock, right after the id is claimed.
        loading[dramaId] = true
        return true
    }

    private fun release(dramaId: Long) {
        synchronized(lock) {
            loadingIds.remove(dramaId)
        }
        loading[dramaId] = false
    }

    /** 串行翻页拉取全量：complete=true 或达页数上限时结束 */
    private suspend fun loadAllInternal(dramaId: Long, unified: Boolean) {
        var pagesFetched = 0
        // This counts fetches made in this call, not page numbers: starting from stored page 3,
        // pages 3 through 12 may be requested.
        while (complete[dramaId] != true && pagesFetched < maxPages) {
            fetchInto(
                dramaId = dramaId,
                page = pageNumbers[dramaId] ?: 1,
                unified = unified
            )
            pagesFetched++
        }
    }

    /**
     * 拉取单页并写入 [DramaStore]，更新下一页页码；统一分页或返回空列表时标记完成。
     */
    private suspend fun fetchInto(dramaId: Long, page: Int, unified: Boolean = false) {
        val dramaIdStr = dramaId.toString()
        synchronized(lock) {
            // Recorded before the request, so even a failed fetch changes the mode that reloadAll
            // will reuse.
            unifiedFlags[dramaId] = unified
        }
        // Non-unified mode uses the purchased-episodes endpoint for pending collections and the
        // regular endpoint otherwise; unified mode makes one request without a page.
        val ok = if (!unified) {
            if (DramaStore.isPendingCollection(dramaIdStr)) {
                repository.getPurchasedDramaEpisodes(dramaId, page)
            } else {
                repository.getDramaEpisodes(dramaId, page)
            }
        } else {
            repository.getDramaEpisode(dramaId)
        }

        // Page 1 goes through updateEpisodes and later pages through replaceEpisodes. A failed
        // request throws before this point, so the page number and flags stay unchanged.
        if (page <= 1) {
            DramaStore.updateEpisodes(dramaIdStr, ok.episodes, ok.items)
        } else {
            DramaStore.replaceEpisodes(dramaIdStr, ok.episodes, ok.items)
        }

        loaded[dramaId] = true
        // Example: a successful page 2 stores 3 as the next page.
        pageNumbers[dramaId] = page + 1
        // 统一分页只拉一页；返回空列表表示已到末页
        if (unified || ok.episodes.isEmpty()) {
            complete[dramaId] = true
        }
    }
}
