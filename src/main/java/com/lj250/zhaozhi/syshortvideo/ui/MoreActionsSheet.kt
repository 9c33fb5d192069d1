package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.runtime.Composable
import com.lj250.zhaozhi.syshortvideo.model.MoreAction
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

/**
 * 「更多」面板：列出服务端为 [item] 下发的操作（举报、下架…）。加载中或没有操作时只显示一行提示。
 */
@Composable
fun MoreActionsSheet(
    item: ShortVideoItem,
    actions: List<MoreAction>,
    loading: Boolean,
    onAction: (MoreAction) -> Unit,
    onDismiss: () -> Unit,
) {
    val entries = when {
        loading -> listOf(MenuEntry("加载中…", action = {}))
        actions.isEmpty() -> listOf(MenuEntry("暂无更多操作", action = {}))
        else -> actions.map { action -> MenuEntry(action.name, action = { onAction(action) }) }
    }
    // The sheet is keyed to the item so a sheet opened for another video starts fresh.
    androidx.compose.runtime.key(item.bizId) {
        ActionSheet(entries, onDismiss)
    }
}
