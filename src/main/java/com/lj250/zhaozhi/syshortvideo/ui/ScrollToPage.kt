/*
 * Animates the pager directly to page idx.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.pager.PagerState

// 播放某一集 → 视频流跳到该条。
suspend fun scrollToPage(pagerState: PagerState, idx: Int) {
    pagerState.animateScrollToPage(idx)
}
