/*
 * Moves the pager one page forward, loading more feed items first when the last loaded page is
 * showing.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.pager.PagerState
import com.lj250.zhaozhi.syshortvideo.viewmodel.FeedState

/** 跳到下一集。已到末集且 hasMore 时先加载更多，有新增且当前页未变才跳过去。 */
private suspend fun advanceNext(pagerState: PagerState, state: FeedState) {
    // idx is captured before loading, so a swipe during the await cancels the jump.
    val idx = pagerState.currentPage
    if (idx + 1 < state.items.size) {
        pagerState.animateScrollToPage(idx + 1)
    } else if (state.hasMore && state.loadMoreAwait() && pagerState.currentPage == idx && idx + 1 < state.items.size) {
        pagerState.animateScrollToPage(idx + 1)
    }
}
