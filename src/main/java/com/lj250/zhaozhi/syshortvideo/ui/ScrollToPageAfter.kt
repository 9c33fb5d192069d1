/*
 * Animates the pager to the page right after the given index idx.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPageAfter(pagerState: PagerState, idx: Int) {
    pagerState.animateScrollToPage(idx + 1)
}
