/*
 * Moves the pager one page forward with animation, but only while a later item exists in the list.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

private suspend fun scrollToNextItem(
    pagerState: PagerState,
    itemsDelegate: MutableState<List<ShortVideoItem>>
) {
    val idx = pagerState.currentPage
    // On the last page or with an empty list, the pager stays where it is.
    if (idx + 1 < itemsDelegate.value.size) {
        pagerState.animateScrollToPage(idx + 1)
    }
}
