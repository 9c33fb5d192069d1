/*
 * Holds one user's paged list of works as Compose state. `loadFirst` fetches page 1 and replaces
 * `items`, and `loadMore` appends the next page while `hasMore` is true. Each loader has its own
 * busy flag, so calls made while its request is pending are ignored.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoRepositoryProvider
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

/**
 * 某个用户的作品列表分页状态，提供 loadFirst()/loadMore()。
 *
 * 注意：构造时会创建协程作用域。
 */
class UserWorksState(
    private val toUid: String,
    override val repo: ShortVideoApi2 = ShortVideoRepositoryProvider.getRepository(),
    override val onToast: (String) -> Unit = {},
) : ShortVideoViewModel() {

    val api: ShortVideoApi2 get() = repo

    val items = mutableStateListOf<ShortVideoItem>()
    var isLoading by mutableStateOf(false)
    var isLoadingMore by mutableStateOf(false)
    var isLoaded by mutableStateOf(false)
    var hasMore by mutableStateOf(false)
        // `hasMore` starts false, so `loadMore` does nothing until a successful `loadFirst`
        // reports more.
        private set

    private var page = 1

    fun loadFirst() {
        // `isLoaded` is also set after a failure, so `loadFirst` sends at most one request per
        // instance.
        if (isLoading || isLoaded) return
        isLoading = true
        launchInScope {
            runCatching { api.getUserVideos(toUid, 1) }
                .onSuccess { pageData ->
                    items.clear()
                    items.addAll(pageData.list)
                    page = 1
                    hasMore = pageData.hasMore
                }
                .onFailure { e -> showError(e, "加载失败，请重试") }
            isLoading = false
            isLoaded = true
        }
    }

    fun loadMore() {
        if (isLoadingMore || !hasMore) return
        isLoadingMore = true
        // `page` advances only on success, so if page 2 fails, `page` stays 1 and the next call
        // asks for 2 again.
        val nextPage = page + 1
        launchInScope {
            runCatching { api.getUserVideos(toUid, nextPage) }
                .onSuccess { pageData ->
                    items.addAll(pageData.list)
                    page = nextPage
                    hasMore = pageData.hasMore
                }
                .onFailure { e -> showError(e, "加载失败，请重试") }
            // This flag is cleared whether the request succeeded or failed, so `loadMore` works
            // again afterwards.
            isLoadingMore = false
        }
    }
}
