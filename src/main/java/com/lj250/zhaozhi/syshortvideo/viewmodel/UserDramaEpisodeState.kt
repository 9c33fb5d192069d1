/*
 * Holds one user's drama episodes and their matching videos as Compose state, fetched through repo
 * in pages of 20. loadFirst replaces both lists from page 1, loadMore appends the next page, and
 * refresh reruns loadFirst. The loading flags block overlapping requests, and a counter shared by
 * both loaders stops a late next-page reply from being added to a list that has since been
 * reloaded.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import com.lj250.zhaozhi.syshortvideo.drama.DramaEpisode
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

class UserDramaEpisodeState(
    private val uid: String,
    private val dramaId: Long,
    override val repo: ShortVideoApi2 = ShortVideoApiHolder.getApi(),
    override val onToast: (String) -> Unit = {},
) : ShortVideoViewModel() {

    private companion object {
        const val PAGE_SIZE = 20
    }

    val episodes = mutableStateListOf<DramaEpisode>()
    val videos = mutableStateListOf<ShortVideoItem>()

    var isFirstLoading by mutableStateOf(false)
    var isMoreLoading by mutableStateOf(false)
    var isRefreshing by mutableStateOf(false)
    var isHasMore by mutableStateOf(false)
        private set

    private var page = 1
    // Incremented by each successful first-page load; loadMore captures it and drops its result if
    // it changed meanwhile.
    private var generation = 0

    /** 首次加载 */
    fun loadFirst() {
        if (isFirstLoading || isRefreshing) return
        isFirstLoading = true

        launchInScope {
            runCatching {
                repo.getUserDramaEpisodes(uid, dramaId, 1, PAGE_SIZE)
            }.onSuccess { data ->
                generation++
                episodes.clear()
                episodes.addAll(data.episodes)

                videos.clear()
                // Each episode is paired with the item of equal bizId, and episodes without one
                // are skipped, e.g. episodes a,b,c with items a,c give videos a,c.
                videos.addAll(
                    data.episodes.mapNotNull { ep ->
                        data.items.find { it.bizId == ep.bizId }
                    }
                )

                page = 1
                isHasMore = data.hasMore
            }.onFailure {
                showError(it, "加载失败，请重试")
            }

            // Runs after both success and failure.
            isFirstLoading = false
            isRefreshing = true

        }
    }

    /** 加载更多 */
    fun loadMore() {
        if (isMoreLoading || !isHasMore) return

        isMoreLoading = true
        // page only advances on success, so a failed call retries the same page.
        val nextPage = page + 1
        val gen = generation

        launchInScope {
            runCatching {
                repo.getUserDramaEpisodes(uid, dramaId, nextPage, PAGE_SIZE)
            }.onSuccess { data ->
                if (gen != generation) return@onSuccess
                episodes.addAll(data.episodes)
                videos.addAll(
                    data.episodes.mapNotNull { ep ->
                        data.items.find { it.bizId == ep.bizId }
                    }
                )
                page = nextPage
                isHasMore = data.hasMore
            }.onFailure {
                showError(it, "加载失败，请重试")
            }

            isMoreLoading = false
        }
    }

    /** 下拉刷新 */
    fun refresh() {
        if (isFirstLoading) return

        // loadFirst returns early while isRefreshing is true, which it is after any finished
        // loadFirst, so it is cleared first.
        isRefreshing = false
        loadFirst()
    }
}
