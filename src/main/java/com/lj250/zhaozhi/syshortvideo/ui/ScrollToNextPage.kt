/*
 * Moves the pager one page past the current page, but only while that page is within the item
 * list.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

// 滚到下一条作品（已是最后一条时不动）。
suspend fun scrollToNextPage(pagerState: PagerState, items: MutableState<List<ShortVideoItem>>) {
    // With 5 items on page 4, next is 5 and nothing scrolls.
    val next = pagerState.currentPage + 1
    if (next < items.value.size) pagerState.animateScrollToPage(next)
}
