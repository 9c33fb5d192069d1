package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lj250.zhaozhi.syshortvideo.model.MineKind
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.viewmodel.MineState

/** 作品管理各 tab 的标题。 */
fun mineKindLabel(kind: MineKind): String = when (kind) {
    MineKind.COLLECTIONS -> "合集"
    MineKind.PURCHASED -> "已购"
    MineKind.VIDEOS -> "作品"
    MineKind.FAVORITES -> "收藏"
    MineKind.LIKES -> "点赞"
}

/**
 * 作品 / 收藏 / 点赞的三列网格：首次进入刷新，滑到末尾加载下一页。
 * 卡片右上角菜单：作品页交给 [onWorkMenuClick]，收藏、点赞页交给 [onMenuClick]。
 * 作品页卡片带审核状态与私密角标。
 */
@Composable
fun MineGridScreen(
    kind: MineKind,
    state: MineState,
    modifier: Modifier = Modifier,
    onItemClick: (ShortVideoItem) -> Unit,
    onWorkMenuClick: (ShortVideoItem) -> Unit,
    onMenuClick: (ShortVideoItem) -> Unit,
) {
    LaunchedEffect(state) { state.refresh() }
    Box(modifier) {
        if (state.items.isEmpty()) {
            if (state.isRefreshing.value) {
                CircularProgressIndicator(Modifier.align(Alignment.Center).size(24.dp), color = ShortVideoColors.accent)
            } else {
                Text("暂无${mineKindLabel(kind)}", Modifier.align(Alignment.Center), color = ShortVideoColors.textSecondary, fontSize = 13.sp)
            }
            return@Box
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            itemsIndexed(state.items, key = { _, it -> it.id }) { index, item ->
                // The last card asks for the next page; MineState ignores it while loading or at the end.
                if (index == state.items.size - 1) LaunchedEffect(item.id) { state.loadMore() }
                ShortVideoCard(
                    item,
                    Modifier.aspectRatio(0.75f),
                    item.statusBadge(showPrivate = kind == MineKind.VIDEOS),
                    true,
                    {
                        when (kind) {
                            MineKind.VIDEOS -> onWorkMenuClick(item)
                            MineKind.FAVORITES, MineKind.LIKES -> onMenuClick(item)
                            MineKind.COLLECTIONS, MineKind.PURCHASED -> Unit
                        }
                    },
                    { onItemClick(item) },
                )
            }
        }
    }
}
