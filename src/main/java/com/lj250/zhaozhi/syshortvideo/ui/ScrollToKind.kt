/*
 * Animates the pager to the kind's position in MineKind.entries, so page order follows enum order.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.pager.PagerState
import com.lj250.zhaozhi.syshortvideo.model.MineKind

// 选分类 → 跳到它所在的页。
suspend fun scrollToKind(pagerState: PagerState, kind: MineKind) {
    pagerState.animateScrollToPage(MineKind.entries.indexOf(kind))
}
