/*
 * Holds one user's drama collections as Compose state, fetched through the API in pages of twenty.
 * loadFirst fetches page one and replaces the list, loadMore appends the next page while hasMore
 * is set, and refresh clears isLoaded so loadFirst can run again. A generation counter, raised on
 * each successful first load, lets loadMore drop pages that arrive after the list was replaced.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection

class UserDramaListState(
    private val toUid: String,
    override val repo: ShortVideoApi2 = ShortVideoApiHolder.getApi(),
    override val onToast: (String) -> Unit = { _ -> }
) : ShortVideoViewModel() {

    val api: ShortVideoApi2 get() = repo

    val dramas = mutableStateListOf<DramaCollection>()
    private var page = 1
    private var generation = 0

    var isLoading by mutableStateOf(false)
    var hasMore by mutableStateOf(false)
        private set
    var isLoadingMore by mutableStateOf(false)

    var isLoaded by mutableStateOf(false)

    fun loadFirst() {
        // isLoaded is set even after a failure, so a failed first load is only retried through
        // refresh.
        if (isLoading || isLoaded) return
        isLoading = true
        launchInScope {
            val result = runCatching { api.getUserDramas(toUid, 1, PAGE_SIZE) }.onSuccess {
                generation++
                dramas.clear()
                dramas.addAll(it.list)
                page = 1
                hasMore = it.hasMore
            }
            result.onFailure { e ->
                showError(e, "加载失败，请重试")
            }
            isLoading = false
            isLoaded = true
        }
    }

    fun loadMore() {
        if (isLoadingMore || !hasMore) return
        isLoadingMore = true
        val nextPage = page + 1
        val gen = generation
        launchInScope {
            runCatching {
                api.getUserDramas(toUid, nextPage, PAGE_SIZE)
            }.onSuccess {
                // Example: loadMore captures generation 3, then a refresh succeeds and makes it 4,
                // so the late page is ignored.
                if (gen != generation) return@onSuccess
                dramas.addAll(it.list)
                page = nextPage
                hasMore = it.hasMore
            }.onFailure { e ->
                showError(e, "加载失败，请重试")
            }
            isLoadingMore = false
        }
    }

    fun refresh() {
        if (isLoading) return
        isLoaded = false
        loadFirst()
    }


    private companion object {
        private const val PAGE_SIZE = 20
    }
}
