/*
 * Shows one drama collection and its episodes. The collection and episode list come from
 * DramaStore, while a remembered DramaCollectionsState loads the first page, further pages on
 * scroll and full reloads on refresh. Each episode is drawn by EpisodeCard with TagBadge labels.
 * When showRevenue is true the screen also shows review-status tags, an add-video button and a
 * per-episode action sheet that toggles the free flag or deletes the episode through the loader.
 * Any string the loader hands back goes to onOpenDrama.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lj250.zhaozhi.syshortvideo.drama.DramaEpisode
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaCollectionsState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Also sets the tag's corner radius, which is half of this height, so 16dp gives 8dp corners and
 * fully rounded ends.
 */
private val TagHeight = 16.dp
private val TagTextSize = 11.sp
private val TagInset = 5.5.dp
private val EpisodeCardHeight = 80.dp
private val ListHorizontalPadding = 16.dp
private val ListTopPadding = 12.dp
private val ListItemSpacing = 10.dp
private val CardCornerRadius = 10.dp
private val CardPaddingStart = 8.dp
private val CardPaddingEnd = 6.dp
private val CoverSpacing = 12.dp
private val CardRowSpacing = 6.dp

/**
 * Draws a short white label on a coloured pill of fixed height. Turning off font padding keeps the
 * 11sp text vertically centred inside the 16dp box.
 */
@Composable
fun TagBadge(text: String, color: Color) {
    Box(
        modifier = Modifier
            .height(TagHeight)
            .clip(RoundedCornerShape(TagHeight / 2))
            .background(color)
            .padding(horizontal = TagInset),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = TagTextSize,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionDetailScreen(
    collectionId: String,
    onBack: () -> Unit,
    showRevenue: Boolean = true,
    onOpenRevenue: () -> Unit,
    onAddVideo: () -> Unit,
    onPlayEpisode: (DramaEpisode) -> Unit,
    onOpenDrama: (String) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The lookup runs on every recomposition. When it returns null, the effect calls onBack once
    // for that key value. The early return below skips all remaining state and UI for that
    // composition.
    val collection = DramaStore.findCollection(collectionId)
    // 合集不存在时返回上一页
    LaunchedEffect(collection) {
        if (collection == null) onBack()
    }
    if (collection == null) return
    // Episodes are read from DramaStore on each composition, while the loader only starts
    // requests; the list shown is whatever the store holds at that moment.
    val items = DramaStore.getEpisodes(collectionId)
    // Created once for this screen, so the onToast callback is the onOpenDrama passed at first
    // composition.
    val loader = remember { DramaCollectionsState(onToast = onOpenDrama) }
    val listState = rememberLazyListState()
    // Kept as a MutableState object rather than a delegate because the refresh lambda and
    // PullToRefreshBox read and write its value directly.
    val refreshing = remember { mutableStateOf(false) }
    // These two flags stop a second delete or charge-type request from starting while one is still
    // running.
    var deleting by remember { mutableStateOf(false) }
    var togglingFree by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Loads the first page once per collectionId and restarts only if the id changes.
    LaunchedEffect(collectionId) { loader.loadFirstEpisodePage(collectionId) }
    // 滚动到最后一项时加载下一页
    LaunchedEffect(listState, collectionId) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                ?.let { it >= listState.layoutInfo.totalItemsCount - 1 } ?: false
        }.distinctUntilChanged()
            .filter { it }
            .collect { loader.loadMoreEpisodes(collectionId) }
    }

    // A non-null value opens the action sheet below; setting it back to null closes it.
    var selectedEpisode by remember { mutableStateOf<DramaEpisode?>(null) }

    Column(modifier.fillMaxSize().background(AppColors.screenBackground)) {
        AppTopBar(
            title = collection.title,
            onBack = onBack,
            actionLabel = if (showRevenue) "短视频收益" else null,
            onAction = if (showRevenue) onOpenRevenue else null,
        )
        // Shared by pull-to-refresh and the empty-state button. It marks refreshing true, suspends
        // until loadEpisodes returns, then clears the flag.
        val refreshEpisodes: () -> Unit = {
            scope.launch {
                refreshing.value = true
                loader.loadEpisodes(collectionId)
                refreshing.value = false
            }
        }

        // With no episodes the pull-to-refresh box is not shown, so this branch offers its own
        // refresh button. The wording depends on whether the caller is the owner view
        // (showRevenue).
        if (items.isEmpty()) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(60.dp))
                if (showRevenue) {
                    Text("合集还没有剧集", color = AppColors.textPrimary, fontSize = 14.sp)
                    Spacer(Modifier.height(8.dp))
                    Text(
                        "点下方「添加视频」，把作品加进这个合集",
                        color = AppColors.textSecondary,
                        fontSize = 12.sp,
                    )
                } else {
                    Text("本合集暂无剧集", color = AppColors.textPrimary, fontSize = 14.sp)
                }
                Spacer(Modifier.height(12.dp))
                RefreshButton(refreshEpisodes)
            }
        } else {
            PullToRefreshBox(
                isRefreshing = refreshing.value,
                onRefresh = refreshEpisodes,
                modifier = Modifier.weight(1f).fillMaxWidth(),
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = ListHorizontalPadding,
                        top = ListTopPadding,
                        end = ListHorizontalPadding,
                        bottom = 12.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(ListItemSpacing),
                ) {
                    // bizId is the list key, so each episode's bizId must be unique; Compose
                    // rejects duplicate keys in a lazy list. The cover and title come from
                    // DramaStore's cached item for that id.
                    items(items, key = { it.bizId }) { episode ->
                        EpisodeCard(
                            episode = episode,
                            item = DramaStore.getCachedItem(episode.bizId),
                            onClick = { onPlayEpisode(episode) },
                            onMore = if (showRevenue) {
                                { selectedEpisode = episode }
                            } else null,
                            showReviewStatus = showRevenue,
                        )
                    }
                    // The footer counts toward totalItemsCount, so scrolling it into view is what
                    // triggers the load-more check above.
                    item(key = "footer") {
                        LoadMoreFooter(
                            loader.isLoadingEpisodes(collectionId),
                            loader.hasEpisodes(collectionId),
                            false,
                        )
                    }
                }
            }
        }

        // The add button sits below the list and is padded above the navigation bar. Its 46dp
        // height with 23dp corners makes a full pill.
        if (showRevenue) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .height(46.dp)
                    .clip(RoundedCornerShape(23.dp))
                    .background(AppColors.accent)
                    .clickable(onClick = onAddVideo),
                contentAlignment = Alignment.Center,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Filled.Add,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.White,
                    )
                    Spacer(Modifier.width(6.dp))
                    Text("添加视频", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }

    // Builds two entries for the chosen episode. Dismissing the sheet clears selectedEpisode.
    selectedEpisode?.let { episode ->
        val actions = buildList {
            add(
                MenuEntry(
                    if (episode.free) "设为付费" else "设为免费",
                    AppColors.textPrimary,
                ) {
                    // The target value is taken from the episode captured when the sheet opened. A
                    // free episode yields false, which means set it to paid.
                    val free = !episode.free
                    // A tap while a toggle is in flight is ignored.
                    if (!togglingFree) {
                        togglingFree = true
                        scope.launch {
                            // A non-null result from the loader is passed to onOpenDrama; a null
                            // result does nothing.
                            loader.setEpisodeChargeType(episode, free)?.let(onOpenDrama)
                            togglingFree = false
                        }
                    }
                },
            )
            add(
                MenuEntry("删除", AppColors.danger) {
                    // Same guard as the toggle: only one delete runs at a time.
                    if (!deleting) {
                        deleting = true
                        scope.launch {
                            loader.deleteEpisode(episode)?.let(onOpenDrama)
                            deleting = false
                        }
                    }
                },
            )
        }
        ActionSheet(actions, { selectedEpisode = null }, false)
    }
}

/** 单个剧集卡片。 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun EpisodeCard(
    episode: DramaEpisode,
    item: ShortVideoItem?,
    onClick: () -> Unit,
    onMore: (() -> Unit)? = null,
    showReviewStatus: Boolean = false,
    locked: Boolean = false,
    hideEmptyEpisodeNo: Boolean = false,
) {
    // Drives both the tag text and its colour.
    val free = episode.free
    // 集号为 0 且要求隐藏时不显示集号
    val showEpisodeNo = !(hideEmptyEpisodeNo && episode.episodeNo <= 0)
    // A long press calls onMore; when onMore is null, a long press does nothing and only the plain
    // click works.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(EpisodeCardHeight)
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(AppColors.cardBackground)
            .combinedClickable(onLongClick = onMore, onClick = onClick)
            .padding(start = CardPaddingStart, end = CardPaddingEnd),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A blank coverUrl is treated like a missing one, so the placeholder brush is used.
        CoverImage(
            SolidColor(AppColors.coverPlaceholder),
            item?.coverUrl?.takeIf { it.isNotBlank() },
        )
        Spacer(Modifier.width(CoverSpacing))
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With showEpisodeNo false the row starts directly with the charge tag, and the
                // spacer after the number is dropped as well.
                if (showEpisodeNo) {
                    Text(
                        "第 ${episode.episodeNo} 集",
                        color = AppColors.textPrimary, fontSize = 13.sp, maxLines = 1,
                    )
                    Spacer(Modifier.width(7.dp))
                }
                TagBadge(
                    if (free) "免费" else "收费",
                    if (free) AppColors.tagFree else AppColors.tagPaid,
                )
                // The reviewing tag shows only when review status is requested, the cached item
                // exists and its status is 0.
                if (showReviewStatus && item != null && item.status == 0) {
                    Spacer(Modifier.width(6.dp))
                    TagBadge("审核中", AppColors.tagReviewing)
                }
            }
            Spacer(Modifier.height(CardRowSpacing))
            // A null item or a blank title both fall back to the placeholder text.
            Text(
                item?.title?.takeIf { it.isNotBlank() } ?: "（无标题）",
                color = AppColors.textSecondary, fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // A locked card shows the lock icon instead of the more button, even when onMore is given.
        if (locked) {
            Icon(
                Icons.Filled.Lock,
                contentDescription = "需解锁",
                modifier = Modifier.padding(start = 8.dp).size(16.dp),
                tint = AppColors.textSecondary,
            )
        } else if (onMore != null) {
            MoreButton(onMore, "本集操作")
        }
    }
}
