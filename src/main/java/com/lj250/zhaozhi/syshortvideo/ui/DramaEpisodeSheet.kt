/*
 * Draws the episode picker over the composable's own bounds, along with the text entry that opens
 * it. Both read DramaStore directly while composing: the episode list, the total count, each
 * episode's lock and the collection that an item belongs to. Picking an episode goes to
 * onPlayEpisode, and its Boolean result decides whether the sheet closes or the caller's toast is
 * shown.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.drama.EpisodeLock
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem

/**
 * 选集面板：合集的已加载剧集按集号排成网格，当前集高亮、锁定集带锁。点选后跳到该集并收起面板；
 * 该集不在当前列表里时提示。
 */
@Composable
fun DramaEpisodeSheet(
    collection: DramaCollection,
    currentBizId: Long,
    onPlayEpisode: (Long) -> Boolean,
    onDismiss: () -> Unit,
    onToast: (String) -> Unit,
) {
    // Read once per composition; an empty list shows the loading text in place of the grid.
    val episodes = DramaStore.getEpisodes(collection.collectionId)
    Box(Modifier.fillMaxSize()) {
        // The dimmed backdrop is drawn first, under the panel. Its click and a successful pick are
        // the only places this sheet calls onDismiss.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.45f))
                .clickable(onClick = onDismiss)
        )
        // windowInsetsPadding keeps the last row above the navigation bar, and the 16dp padding is
        // added inside that inset.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(ColorPalette.panelBackground, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(16.dp)
        ) {
            Text(collection.title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // The total comes from a separate store call, not from episodes.size, so the header
            // count and the number of grid cells are not tied to each other.
            Text(
                "共 ${DramaStore.countEpisodes(collection.collectionId)} 集",
                color = ColorPalette.textSecondary,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 4.dp, bottom = 12.dp)
            )
            if (episodes.isEmpty()) {
                Text("剧集加载中…", color = ColorPalette.textSecondary, fontSize = 13.sp)
            } else {
                // Six fixed columns, and the 320dp cap makes a long collection scroll inside the
                // sheet instead of growing it; for example, 60 episodes make 10 rows.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(6),
                    modifier = Modifier.heightIn(max = 320.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Cells are keyed by bizId so each keeps its identity when the list changes.
                    // Two episodes with the same bizId would make the lazy grid throw.
                    items(episodes, key = { it.bizId }) { episode ->
                        val current = episode.bizId == currentBizId
                        // Only the LOCKED value draws the lock icon, and any other value shows a
                        // plain cell. The lock does not stop the click; onPlayEpisode decides.
                        val locked = DramaStore.getEpisodeLock(episode.bizId) == EpisodeLock.LOCKED
                        Box(
                            Modifier
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(6.dp))
                                .background(if (current) ColorPalette.accent else ColorPalette.cardBackground)
                                .clickable {
                                    // On false the sheet stays open and only the toast is shown,
                                    // so the user can pick another episode.
                                    if (onPlayEpisode(episode.bizId)) onDismiss() else onToast("该集暂未加载，请稍后再试")
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // The number stays centered, while the lock icon aligns to the top-end
                            // corner of the same cell.
                            Text("${episode.episodeNo}", color = Color.White, fontSize = 14.sp)
                            if (locked) {
                                Icon(
                                    Icons.Filled.Lock,
                                    contentDescription = "需解锁",
                                    tint = Color.White.copy(alpha = 0.7f),
                                    modifier = Modifier.align(Alignment.TopEnd).padding(2.dp).size(10.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** 选集入口：属于合集的剧集在信息层显示「选集」，点开 [DramaEpisodeSheet]；查不到合集时不显示。 */
@Composable
fun DramaEpisodeEntry(item: ShortVideoItem, onClick: () -> Unit) {
    // Returns before emitting anything when no collection is found, so an item outside a
    // collection gets no entry and leaves no gap.
    DramaStore.findCollectionForItem(item) ?: return
    Text(
        "选集",
        color = Color.White.copy(alpha = 0.92f),
        fontSize = 12.5.sp,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.clickable(onClick = onClick).padding(vertical = 4.dp),
    )
}
