/*
 * Animates the pager one page past idx, so idx 2 goes to page 3.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.pager.PagerState

// 滚到 idx 的下一页。
suspend fun scrollToFollowingPage(pagerState: PagerState, idx: Int) {
    pagerState.animateScrollToPage(idx + 1)
}
