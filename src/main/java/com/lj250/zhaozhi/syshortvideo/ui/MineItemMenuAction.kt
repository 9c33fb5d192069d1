/*
 * Sends a menu tap on one item to a handler chosen by kind. VIDEOS goes to onWorkMenuClick,
 * FAVORITES and LIKES go to onMenuClick, and COLLECTIONS and PURCHASED do nothing.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import com.lj250.zhaozhi.syshortvideo.model.MineKind
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

internal class MineItemMenuAction(
    private val kind: MineKind,
    private val onWorkMenuClick: (ShortVideoItem) -> Unit,
    private val it: ShortVideoItem,
    private val onMenuClick: (ShortVideoItem) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            MineKind.VIDEOS -> onWorkMenuClick(it)   // 我的作品
            MineKind.FAVORITES, MineKind.LIKES -> onMenuClick(it)  // 收藏/点赞
            MineKind.COLLECTIONS, MineKind.PURCHASED -> Unit        // 这两类不响应菜单
        }
    }
}
