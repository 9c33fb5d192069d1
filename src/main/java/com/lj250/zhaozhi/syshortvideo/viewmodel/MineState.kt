/*
 * Keeps one Compose-observable, paged list of short videos for a single kind. refresh loads page 1
 * and replaces the list, while loadMore appends the page after currentPage; each is skipped while
 * its own flag is set. The delete, unlike and unfavorite actions pass their server call to
 * launchRemoval, which drops the item locally only when that call did not throw. Each call reports
 * its own error and then rethrows it, so a failed call leaves the list unchanged.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import com.lj250.zhaozhi.syshortvideo.model.MineKind
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoPage

/**
 * 「我的」页短视频 tab 共用的状态：刷新 / 加载更多 / 删除 / 取消点赞 / 取消收藏 / 设置可见性，按 page/pageSize 分页。
 *
 * kind 决定数据源：VIDEOS；FAVORITES/LIKES 按 type=1/2 拉取。
 * COLLECTIONS 与 PURCHASED **不**经此类承载，由 DramaStore 负责。
 */
class MineState(
    private val kind: MineKind,
    override val repo: ShortVideoApi2 = ShortVideoApiHolder.getApi(),
    override val onToast: (String) -> Unit = {},
) : ShortVideoViewModel() {

    val items = mutableStateListOf<ShortVideoItem>()
    val isRefreshing = mutableStateOf(false)
    val isLoadingMore = mutableStateOf(false)

    private var currentPage = 1
    // Starts false, so loadMore does nothing until a refresh succeeds and reports more pages.
    var hasMore by mutableStateOf(false)
        private set

    /** 按 kind 拉取一页，每页 [PAGE_SIZE] 条。 */
    private suspend fun fetchPage(page: Int): ShortVideoPage = when (kind) {
        MineKind.VIDEOS -> repo.getMyWorks(page, PAGE_SIZE)
        MineKind.FAVORITES -> repo.getVideoCenter(1, page, PAGE_SIZE)
        MineKind.LIKES -> repo.getVideoCenter(2, page, PAGE_SIZE)
        // This throws inside runCatching in refresh and loadMore, so the error goes to their
        // onFailure handler and is not thrown to the caller.
        MineKind.COLLECTIONS -> error("COLLECTIONS 不走 MineState，由 DramaStore 承载")
        MineKind.PURCHASED -> error("PURCHASED 不走 MineState，由 DramaStore 承载")
    }

    /** 执行操作，成功后按 id 从列表移除该条。 */
    private fun launchRemoval(item: ShortVideoItem, confirm: suspend () -> Unit) {
        launchInScope {
            runCatching { confirm() }
                .onSuccess { items.removeAll { it.id == item.id } }
        }
    }

    /** 删除视频；失败时提示。 */
    fun delete(item: ShortVideoItem) = launchRemoval(item) {
        // getOrThrow rethrows after the error message, so launchRemoval sees the failure and keeps
        // the item.
        runCatching { repo.deleteVideo(item.bizId) }.onFailure { showError(it, "删除失败") }.getOrThrow()
    }

    /** 加载下一页；正在加载或已无更多时忽略。 */
    fun loadMore() {
        if (isLoadingMore.value || !hasMore) return
        isLoadingMore.value = true
        // currentPage advances only on success, so a failed load retries the same page. For
        // example, with currentPage 2 the request is for page 3, and after a failure currentPage
        // stays 2.
        val nextPage = currentPage + 1
        launchInScope {
            runCatching { fetchPage(nextPage) }
                .onSuccess { pageData ->
                    items.addAll(pageData.list)
                    currentPage = nextPage
                    hasMore = pageData.hasMore
                }
                .onFailure { showError(it, "加载失败，请重试") }
            // This reset runs after both success and failure, so a failed load does not block
            // later loadMore calls.
            isLoadingMore.value = false
        }
    }

    fun refresh() {
        if (isRefreshing.value) return
        isRefreshing.value = true
        launchInScope {
            runCatching { fetchPage(1) }
                .onSuccess { pageData ->
                    items.clear(); items.addAll(pageData.list)
                    // Resetting to 1 makes the next loadMore request page 2.
                    currentPage = 1
                    hasMore = pageData.hasMore
                }
                .onFailure { showError(it, "加载失败，请重试") }
            isRefreshing.value = false
        }
    }

    /** 仅在本地按 id 移除。 */
    fun remove(item: ShortVideoItem) { items.removeAll { it.id == item.id } }

    /** 设置可见性；成功后同步修改本地同 bizId 条目的 visibility。 */
    fun setVisibility(item: ShortVideoItem, visible: String) {
        launchInScope {
            runCatching { repo.setVisible(item.bizId, visible) }
                .onSuccess { _ ->
                    items.indexOfFirst { it.bizId == item.bizId }
                        .takeIf { it >= 0 }?.let { i -> items[i] = items[i].copy(visibility = visible) }
                }
                .onFailure { showError(it, "设置失败，请重试") }
        }
    }

    /** 取消点赞，随后从列表移除；失败时提示。 */
    fun unlike(item: ShortVideoItem) = launchRemoval(item) {
        runCatching { repo.like(item.bizId, false) }.onFailure { showError(it, "取消点赞失败") }.getOrThrow()
    }

    /** 取消收藏，随后从列表移除；失败时提示。 */
    fun unfavorite(item: ShortVideoItem) = launchRemoval(item) {
        runCatching { repo.collect(item.bizId, false) }.onFailure { showError(it, "取消收藏失败") }.getOrThrow()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
