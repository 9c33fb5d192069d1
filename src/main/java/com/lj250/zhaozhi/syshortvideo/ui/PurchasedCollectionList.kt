package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaCollectionsState

/**
 * 已购合集列表：首次进入刷新，滑到末尾加载下一页；点合集打开详情（只读，无操作按钮）。
 */
@Composable
fun PurchasedCollectionList(
    state: DramaCollectionsState,
    onOpenDetail: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    LaunchedEffect(state) { state.refresh() }
    val collections = state.getCollections()
    Box(modifier.fillMaxSize()) {
        when {
            state.refreshing.value && collections.isEmpty() ->
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = ColorPalette.accent)
            collections.isEmpty() ->
                Text("还没有已购合集", Modifier.align(Alignment.Center), color = ColorPalette.textSecondary, fontSize = 14.sp)
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                contentPadding = PaddingValues(16.dp),
            ) {
                items(collections, key = { it.collectionId }) { collection ->
                    if (collection == collections.last()) LaunchedEffect(collection.collectionId) { state.loadMore() }
                    CollectionCard(
                        collection = collection,
                        episodeCount = DramaStore.countEpisodes(collection.collectionId),
                        onClick = { onOpenDetail(collection.collectionId) },
                    )
                }
                item(key = "footer") {
                    LoadMoreFooter(state.loadingMore.value, !state.hasMore && state.loaded, false)
                }
            }
        }
    }
}
