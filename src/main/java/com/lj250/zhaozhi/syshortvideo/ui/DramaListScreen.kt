/*
 * Renders a scrollable list of drama collections from a DramaCollectionsState. It refreshes once
 * when the screen enters composition and calls loadMore when scrolling brings the list's last item
 * into view. The body is one of three views: a centered spinner while the first refresh runs with
 * no data, an empty state with create and retry buttons, or a pull-to-refresh LazyColumn of
 * CollectionCard rows ending in a LoadMoreFooter. Each card draws its thumbnail through CoverImage
 * and its overflow button through ActionIcon, and passes taps back through the caller's callbacks
 * by collection id or by collection. Shared dimension constants and number formatting for the
 * statistics row live alongside.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaCollectionsState
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

// --- 复用 Compose 尺寸 ---
val HORIZONTAL_PADDING = 12.dp
val ITEM_SPACING = 8.dp
val SMALL_GAP = 4.dp
val LIST_TOP_PADDING = 12.dp
val CONTENT_START_PADDING = 16.dp
val CARD_BOTTOM_PADDING = 10.dp
val GAP_WIDTH = 6.dp
private val THUMBNAIL_CORNER_RADIUS = 6.dp
/**
 * Fixed height of every CollectionCard row; the 48dp-tall thumbnail is centered vertically inside
 * it.
 */
val COVER_HEIGHT = 104.dp

val PLACEHOLDER_WIDTH = 36.dp
val PLACEHOLDER_HEIGHT = 48.dp
val CARD_CORNER_RADIUS = 12.dp
/**
 * Top-to-bottom colors for the cover fallback on cards whose collection has at least one episode.
 */
private val GRADIENT_COLORS =
    listOf(
        Color(0xFFDDE3F8),
        Color(0xFFC9D2F0)
    )

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DramaListScreen(
    state: DramaCollectionsState,
    onOpenDetail: (String) -> Unit,
    onMoreClick: (DramaCollection) -> Unit,
    onCreateClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every branch of the when below decides from this list, so an empty list always leads to the
    // spinner or the empty state, never to an empty LazyColumn.
    val collections: List<DramaCollection> = state.getCollections()

    // Remembered across recompositions, so scroll position survives list updates and the load-more
    // watcher keeps observing the same state object.
    val listState = rememberLazyListState()

    // 首次进入自动拉取合集列表
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition, not on every
        // recomposition.
        state.refresh()
    }

    // 滚动到底部自动加载更多
    LaunchedEffect(listState) {
        // distinctUntilChanged plus filter calls loadMore only when the condition changes from
        // false to true, so staying parked at the bottom does not repeat the call. Another request
        // needs the footer to leave the viewport and come back.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
            // The footer is always appended, so with 5 collections totalItemsCount is 6 and this
            // holds once index 5, the footer, is laid out. While the LazyColumn is not composed,
            // visibleItemsInfo is empty and this stays false.
            lastVisible != null && lastVisible.index >= layoutInfo.totalItemsCount - 1
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { state.loadMore() }
    }

    Column(modifier = modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Branch order matters: the spinner appears only while refreshing with no data. Once
            // items exist, a refresh shows through PullToRefreshBox's indicator instead. An empty
            // list that is not refreshing falls through to EmptyState.
            when {
                // 首次加载中
                state.refreshing.value && collections.isEmpty() -> {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = ColorPalette.accent
                    )
                }
                // 加载完成但无数据
                collections.isEmpty() -> {
                    EmptyState(
                        onCreateClick = onCreateClick,
                        onRetry = { state.refresh() }
                    )
                }
                else -> {
                    // isRefreshing mirrors state.refreshing, so the indicator shows for pull
                    // gestures and also for refreshes started elsewhere, such as the entry
                    // LaunchedEffect.
                    PullToRefreshBox(
                        isRefreshing = state.refreshing.value,
                        onRefresh = { state.refresh() },
                        modifier = Modifier.fillMaxSize()
                    ) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            verticalArrangement = Arrangement.spacedBy(ITEM_SPACING),
                            contentPadding = PaddingValues(
                                start = HORIZONTAL_PADDING,
                                top = SMALL_GAP,
                                end = HORIZONTAL_PADDING,
                                bottom = 24.dp
                            )
                        ) {
                            // LazyColumn keys must be unique, so every collectionId must be
                            // distinct and must not equal "footer". Stable keys also keep scroll
                            // position and item state attached to a collection when the list
                            // changes.
                            items(
                                collections,
                                key = { it.collectionId }
                            ) { collection ->
                                CollectionCard(
                                    collection = collection,
                                    episodeCount = DramaStore.countEpisodes(collection.collectionId),
                                    onClick = { onOpenDetail(collection.collectionId) },
                                    onMoreClick = { onMoreClick(collection) }
                                )
                            }

                            // 底部状态占位
                            item(key = "footer") {
                                // noMore requires both an exhausted source and a completed load,
                                // so the end text cannot appear before anything has loaded. total
                                // is fixed at false here, which leaves that text enabled.
                                LoadMoreFooter(
                                    loadingMore = state.loadingMore.value,
                                    noMore = !state.hasMore && state.loaded,
                                    total = false
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * 空状态
 */
@Composable
private fun EmptyState(
    onCreateClick: () -> Unit,
    onRetry: () -> Unit
) {
    // Placed 110dp below the top of the full-size box rather than centered vertically.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(top = 110.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "还没有合集", fontSize = 14.sp, color = ColorPalette.textSecondary)
        Spacer(Modifier.height(20.dp))
        // Clip comes before background and clickable, so both the fill and the touch ripple follow
        // the 20dp pill shape.
        Box(
            modifier =
            Modifier
                .size(140.dp, 40.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(ColorPalette.accent)
                .clickable(onClick = onCreateClick),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "新建合集", fontSize = 15.sp, color = Color.White)
        }
        Spacer(Modifier.height(16.dp))
        // Retry runs the same state.refresh() as screen entry. While refreshing is true and the
        // list is empty, the when in DramaListScreen shows the spinner instead of this view.
        RefreshButton(onRetry)
    }
}

/**
 * 底部加载更多状态
 */
@Composable
fun LoadMoreFooter(
    loadingMore: Boolean,
    noMore: Boolean,
    total: Boolean
) {
    // The vertical padding keeps the footer 24dp tall even when it shows nothing.
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // loadingMore takes precedence over noMore. When neither holds, or when total is true, the
        // box renders empty.
        when {
            loadingMore -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = ColorPalette.accent,
                    strokeWidth = 2.dp
                )
            }
            noMore && !total -> {
                Text(text = "没有更多了", fontSize = 12.sp, color = ColorPalette.textSecondary)
            }
        }
    }
}

/**
 * Counts of 10000 or more are shown in units of 10000 with two decimals and a "w" suffix. For
 * example, 123456 becomes 12.3456 and then "12.35w". Smaller counts go to formatCount.
 * Locale.getDefault() chooses the decimal separator, so some locales print "12,35w".
 */
fun formatPlayCount(count: Long): String {
    return if (count >= 10000) {
        String.format(Locale.getDefault(), "%.2f", count / 10000.0) + "w"
    } else {
        formatCount(count)
    }
}

/**
 * 合集卡片
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CollectionCard(
    collection: DramaCollection,
    episodeCount: Int,
    onClick: () -> Unit,
    onMoreClick: (() -> Unit)? = null
) {
    // When price is null the price row is hidden entirely; otherwise the row shows either a
    // diamond price or the free label.
    val price = collection.priceDiamond
    // clickable sits before padding, so the padded edges are tappable too. Clip before background
    // and clickable rounds both the fill and the ripple with a 12dp radius.
    Row(
        modifier =
        Modifier

            .fillMaxWidth()
            .height(COVER_HEIGHT)
            .clip(RoundedCornerShape(LIST_TOP_PADDING))
            .background(ColorPalette.cardBackground)
            .clickable(onClick = onClick)
            .padding(
                start = CONTENT_START_PADDING,
                end = CARD_BOTTOM_PADDING
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 有剧集时使用渐变占位，否则使用纯色占位
        CoverImage(
            model = collection.coverUrl.takeIf { it.isNotBlank() }?.let { DramaStore.toCoverSource(it) },
            fallback = if (episodeCount > 0) {
                // A blank coverUrl gives a null model, so CoverImage shows only this fallback.
                // Non-blank values go through DramaStore.toCoverSource before loading.
                Brush.verticalGradient(GRADIENT_COLORS)
            } else {
                SolidColor(ColorPalette.coverPlaceholder)
            }
        )
        Spacer(Modifier.width(CARD_CORNER_RADIUS))
        // weight(1f) gives the text column all the width left after the cover, the spacer and the
        // optional action icon. This lets the one-line title and brief ellipsize instead of
        // pushing the icon off the card.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = collection.title,
                fontSize = 16.sp,
                color = ColorPalette.textPrimary,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (collection.brief.isNotBlank()) {
                Spacer(Modifier.height(GAP_WIDTH))
                Text(
                    text = collection.brief,
                    fontSize = 13.sp,
                    color = ColorPalette.textSecondary,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            if (price != null) {
                Spacer(Modifier.height(GAP_WIDTH))
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(7.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // Only positive prices show the diamond amount, so 30 gives "30 钻". Zero and
                    // negative values both show the free label.
                    Text(
                        text = if (price > 0) "$price 钻" else "免费合集",
                        fontSize = 13.sp,
                        color = ColorPalette.textSecondary,
                        lineHeight = 18.sp
                    )
                }
            }
        }
        // Passing null for onMoreClick drops the 44dp action area, and the text column takes that
        // width instead.
        if (onMoreClick != null) {
            ActionIcon(
                onClick = onMoreClick,
                contentDescription = "合集操作"
            )
        }
    }
}

@Composable
fun CoverImage(
    fallback: Brush,
    model: Any?,
    modifier: Modifier = Modifier
) {
    // The thumbnail always has the same fixed 36x48dp size and rounded corners. The image fills
    // this box and is cropped to it, and the fallback brush stays underneath wherever the image
    // draws nothing.
    Box(
        modifier =
        modifier
            .size(PLACEHOLDER_WIDTH, PLACEHOLDER_HEIGHT)
            .clip(RoundedCornerShape(THUMBNAIL_CORNER_RADIUS))
            .background(fallback)
    ) {
        // With a null model no AsyncImage is created, so the fallback brush is the whole
        // thumbnail.
        model?.let { source ->
            AsyncImage(
                model = source,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
private fun DramaStatsRow(
    totalCollections: Int,
    totalPlays: Int,
    totalEarnings: Long,
    onClick: () -> Unit
) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(14.dp),
                clip = false,
                ambientColor = ColorPalette.accent.copy(alpha = 0.28f),
                spotColor = ColorPalette.accent.copy(alpha = 0.28f)
            )
            .clip(RoundedCornerShape(14.dp))
            .background(Brush.linearGradient(listOf(ColorPalette.accent, ColorPalette.accentSecondary)))
            .clickable(onClick = onClick)
            .height(IntrinsicSize.Min)
            .padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatItem(
            value = totalCollections.toString(),
            label = "合集总数",
            valueColor = Color.White,
            modifier = Modifier.weight(1f)
        )
        StatDivider()
        StatItem(
            value = formatCount(totalPlays.toLong()),
            label = "累计解锁",
            valueColor = Color.White,
            modifier = Modifier.weight(1f)
        )
        StatDivider()
        formatPlayCount(totalEarnings).let {
            StatItem(
                value = it,
                label = "累计收益(钻)",
                valueColor = ColorPalette.highlight,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun StatItem(
    value: String,
    label: String,
    valueColor: Color,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = value, fontSize = 18.sp, color = valueColor, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(2.dp))
        Text(
            text = label,
            fontSize = 10.5.sp,
            color = Color.White.copy(alpha = 0.82f)
        )
    }
}

/**
 * 统计项分隔线
 */
@Composable
private fun StatDivider() {
    Box(
        modifier =
        Modifier
            .fillMaxHeight()
            .width(1.dp)
            .background(Color.White.copy(alpha = 0.22f))
    )
}

@Composable
fun ActionIcon(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier
) {
    // The 44dp clickable box gives a larger touch target than the 18dp icon it centers. The icon
    // is always MoreVert, and contentDescription is its only accessibility label.
    Box(
        modifier =
        modifier
            .size(44.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = contentDescription,
            modifier = Modifier.size(18.dp),
            tint = ColorPalette.textSecondary
        )
    }
}
