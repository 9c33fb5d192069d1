/*
 * Animates the pager to one episode page, suspending until the scroll ends.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.pager.PagerState

/** 滚动到第 idx 集。 */
private suspend fun playEpisode(
    pagerState: PagerState,
    idx: Int,
) {
    pagerState.animateScrollToPage(idx)
}
