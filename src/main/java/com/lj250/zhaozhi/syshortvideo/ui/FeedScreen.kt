/*
 * Renders a full-screen vertical feed of short videos in which only the settled, visible page
 * whose gate status is ALLOWED plays. FeedScreen owns the pager, the end-of-video and replay
 * signals, and the per-page side effects: gate check, loading more, and preloading the next item.
 * Each page is drawn by FeedPage, which layers the player, cover, tap, long-press and seek
 * gestures, sidebar, caption and drama overlays. When the feed is hidden, the current page index
 * goes into PlaybackPositionStoreHolder's store and all players are released; when it is shown
 * again, the pager scrolls back to that page, clamped to the list. ExpandableText shows the
 * caption clamped to three lines with a toggle.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.player.PlaybackPositionStoreHolder
import com.lj250.zhaozhi.syshortvideo.player.PlayerPool
import com.lj250.zhaozhi.syshortvideo.player.PreloadCacheManager
import com.lj250.zhaozhi.syshortvideo.player.ShortVideoPlayer
import com.lj250.zhaozhi.syshortvideo.player.ShortVideoPlayerHandle
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaState
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaUnlock
import com.lj250.zhaozhi.syshortvideo.viewmodel.FeedState
import com.lj250.zhaozhi.syshortvideo.viewmodel.GateStatus
import kotlinx.coroutines.launch

/**
 * 短视频 Feed 主屏：竖向翻页播放，支持从中断位置恢复。
 */
@Composable
fun FeedScreen(
    state: FeedState,
    playerPool: PlayerPool,
    onCommentClick: (ShortVideoItem) -> Unit,
    onUploadClick: () -> Unit,
    visible: Boolean = true,
    pausePlayback: Boolean = false,
    commentOpen: Boolean = false,
    onToast: (String) -> Unit = {},
    onShareClick: (ShortVideoItem) -> Unit = {},
    onAuthorClick: (ShortVideoItem) -> Unit = {},
    onMoreClick: (ShortVideoItem) -> Unit = {},
    onDramaClick: (ShortVideoItem) -> Unit = {}
) {
    Box(modifier = Modifier.fillMaxSize().background(ColorPalette.background)) {
        KeepScreenOn(visible)

        // 若之前被中断，从中断时的页开始
        val initialPage = PlaybackPositionStoreHolder.getStore().getInterruption()?.pageIndex ?: 0
        // pageCount is a lambda, so the pager follows the list as it grows after loadMore.
        // initialPage only matters when the pager state is first created; later restores go
        // through the visible effect further down.
        val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { state.items.size })
        val scope = rememberCoroutineScope()
        // Set by FeedPage's drama overlays through onBlockingOverlayChange; while true, vertical
        // swiping is disabled so an open overlay cannot be dragged away with its page.
        var overlayBlocking by remember { mutableStateOf(false) }
        // Jumps to an episode by bizId without animation, and only if it is already loaded. With
        // bizIds [10, 11, 12], bizId 12 scrolls to index 2 and returns true; bizId 99 returns
        // false and nothing moves.
        val playEpisode: (Long) -> Boolean = { bizId ->
            val index = state.items.indexOfFirst { it.bizId == bizId }
            if (index >= 0) {
                scope.launch { pagerState.scrollToPage(index) }
                true
            } else {
                false
            }
        }
        // Without a host config the upload entry is shown (this app has none). This also picks
        // which hint the empty state gives.
        val showUpload = true
        // Holds the bizId of the item whose playback ended, so the replay below only targets that
        // exact item.
        var reachedEndBizId by remember { mutableStateOf<Long?>(null) }
        // Passed to every page's player as replaySignal; each increment yields a value the player
        // has not seen before.
        var replaySignal by remember { mutableStateOf(0) }

        // Clears the end mark whenever the page changes, so an item that finished earlier cannot
        // trigger a replay on a different page.
        LaunchedEffect(pagerState.currentPage) {
            reachedEndBizId = null
        }

        // 评论面板关闭后，若当前视频已播完则重新播放
        LaunchedEffect(commentOpen) {
            if (!commentOpen) {
                val item = state.items.getOrNull(pagerState.currentPage)
                // Replays only when the finished item is still the current one; the mark is then
                // cleared so the same close does not replay twice.
                if (item != null && reachedEndBizId == item.bizId) {
                    replaySignal += 1
                    reachedEndBizId = null
                }
            }
        }

        // The spinner shows only while refreshing with nothing loaded; a refresh over existing
        // items keeps the pager on screen.
        if (state.refreshing.value && state.items.isEmpty()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = ColorPalette.accent
            )
        } else if (state.items.isEmpty()) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("还没有内容", color = ColorPalette.textSecondary, fontSize = 13.sp)
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    if (showUpload) "点击右上角「上传」成为第一个发布者" else "点击下方「+」发布你的第一个视频",
                    color = ColorPalette.textHint,
                    fontSize = 12.sp
                )
            }
        } else {
            // Playback waits until scrolling stops, so pages passed during a fling never become
            // active.
            val settled = !pagerState.isScrollInProgress

            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = !commentOpen && !overlayBlocking
            ) { page ->
                val item = state.items[page]
                // Reads currentPage when the coroutine runs rather than this page's index, and
                // does nothing on the last item. With 5 items and current page 4, next is 5, which
                // is not < 5, so the pager stays.
                val advanceNext: () -> Unit = {
                    scope.launch {
                        val next = pagerState.currentPage + 1
                        if (next < state.items.size) {
                            pagerState.animateScrollToPage(next)
                        }
                    }
                }
                // All five conditions must hold. A bizId with no entry in gateStatus compares
                // unequal to ALLOWED, so such a page shows only its cover until a decision is
                // stored.
                val isActive = settled && pagerState.currentPage == page && visible && !pausePlayback &&
                    state.gateStatus[item.bizId] == GateStatus.ALLOWED
                val isLiked = item.isLiked
                // 最后一条且没有更多内容时循环播放
                val loop = page == state.items.size - 1 && !state.hasMore && !commentOpen

                FeedPage(
                    item = item,
                    isActive = isActive,
                    isLiked = isLiked,
                    playerPool = playerPool,
                    onLike = { state.toggleLike(item) },
                    onFavorite = { state.toggleFavorite(item) },
                    onComment = { onCommentClick(item) },
                    onShare = { onShareClick(item) },
                    onMore = { onMoreClick(item) },
                    onToast = onToast,
                    onAuthorClick = { onAuthorClick(item) },
                    refreshSign = state::resignFor,
                    onEnded = {
                        reachedEndBizId = item.bizId
                        if (!commentOpen) {
                            // With comments open, auto-advance is suppressed; the end mark set
                            // just above then drives the replay once the panel closes.
                            advanceNext()
                        }
                    },
                    onUnsupported = {
                        if (pagerState.currentPage + 1 < state.items.size) {
                            // An unsupported item is skipped when a later item exists; on the last
                            // item only a toast is shown.
                            advanceNext()
                        } else {
                            onToast("该视频格式当前设备不支持播放")
                        }
                    },
                    replaySignal = replaySignal,
                    loop = loop,
                    onBlockingOverlayChange = { overlayBlocking = it },
                    onPlayEpisode = playEpisode,
                    onDramaClick = onDramaClick
                )
            }

            val currentItem = state.items.getOrNull(pagerState.currentPage)
            // Keyed on both the page index and the bizId at that index, so it reruns when the list
            // changes under the same index, for example after a refresh.
            LaunchedEffect(pagerState.currentPage, currentItem?.bizId) {
                val index = pagerState.currentPage
                // When state.gateCheck(index) returns true, the effect stops here and neither
                // loadMore nor the preload runs for this page.
                if (state.gateCheck(index)) {
                    return@LaunchedEffect
                }
                // Triggers on the last loaded item: with 10 items, page 9 requests more.
                if (index >= state.items.size - 1) {
                    state.loadMore()
                }
                // 预加载下一条
                val next = index + 1
                // Only the single item after the current one is preloaded, keyed by its appId, id
                // and pSign.
                if (next >= 0 && next < state.items.size) {
                    val nextItem = state.items[next]
                    PreloadCacheManager.preload(nextItem.appId, nextItem.id, nextItem.pSign)
                }
            }
        }

        // 不可见时记录当前页并停止播放；恢复可见时滚回记录的页
        LaunchedEffect(visible) {
            Log.d(
                "ShortVideoFeed",
                "visible=$visible currentPage=${pagerState.currentPage} interrupted=${PlaybackPositionStoreHolder.getStore().getInterruption()}"
            )
            if (!visible) {
                // The page index is captured before players are released and the pending preload
                // is cancelled, so the position is stored while the pager still holds it.
                PlaybackPositionStoreHolder.getStore().captureInterruption(pagerState.currentPage)
                playerPool.releaseAll()
                PreloadCacheManager.cancelCurrent()
            } else {
                val page = PlaybackPositionStoreHolder.getStore().getInterruption()?.pageIndex
                if (page != null) {
                    // Clamps the stored page to the last valid index: stored 7 with 5 items gives
                    // 4, and stored 2 with 5 items gives 2. An empty list skips the scroll.
                    val target = minOf(page, maxOf(0, state.items.size - 1))
                    if (state.items.isNotEmpty()) {
                        Log.d("ShortVideoFeed", "restore scrollToPage($target)")
                        pagerState.scrollToPage(target)
                    }
                }
            }
        }

        if (showUpload) {
            Image(
                painter = painterResource(R.drawable.short_vid_upload),
                contentDescription = "上传",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 36.dp, end = 12.dp)
                    .height(26.dp)
                    .aspectRatio(2.25f)
                    .clickable(onClick = onUploadClick)
            )
        }
    }
}

/**
 * Draws one feed page. Playback, gestures, speed and seek controls and drama overlays run only
 * while isActive; the cover, gradient, sidebar and caption are always drawn, with the cover and
 * text layers faded by local state.
 */
@Composable
private fun FeedPage(
    item: ShortVideoItem,
    isActive: Boolean,
    isLiked: Boolean,
    playerPool: PlayerPool,
    onLike: () -> Unit,
    onFavorite: () -> Unit,
    onComment: () -> Unit,
    onShare: () -> Unit,
    onMore: () -> Unit = {},
    onToast: (String) -> Unit,
    onAuthorClick: () -> Unit,
    refreshSign: (suspend (String, Long) -> String?)? = null,
    readOnly: Boolean = false,
    onEnded: () -> Unit = {},
    onUnsupported: () -> Unit = {},
    replaySignal: Int = 0,
    loop: Boolean = false,
    onBlockingOverlayChange: (Boolean) -> Unit = {},
    onPlayEpisode: (Long) -> Boolean = { false },
    onDramaClick: (ShortVideoItem) -> Unit = {}
) {
    // Toggled by a single tap on an active, unlocked page, and forced on or off by the drama
    // overlay host's pause and resume callbacks.
    var paused by remember { mutableStateOf(false) }
    // Filled in by ShortVideoPlayer's callback; the long-press speed zones, the seek overlay and
    // the drama overlay host all work through it.
    var playerHandle by remember { mutableStateOf<ShortVideoPlayerHandle?>(null) }
    var seeking by remember { mutableStateOf(false) }
    var indicatorShowing by remember { mutableStateOf(false) }
    // 拖动进度或显示播放指示时隐藏信息层
    val overlayAlpha by animateFloatAsState(
        targetValue = if (!seeking && !indicatorShowing) 1f else 0f,
        animationSpec = tween(200)
    )
    // Keyed on item.id so each new item starts with its cover shown; the player's visibility
    // callback then hides it.
    var showCover by remember(item.id) { mutableStateOf(true) }
    // Keyed on bizId, so the unlock and episode-sheet state resets when the page shows a different
    // item.
    val dramaState = remember(item.bizId) { DramaState(onToast) }
    val episode = DramaStore.getEpisodeNumber(item)
    val locked = DramaStore.isItemLocked(item)

    Box(modifier = Modifier.fillMaxSize()) {
        TapLayerWithHeart(
            Modifier.fillMaxSize(),
            item.id,
            {
                // Taps count only on an active page that is not readOnly. On a locked item a tap
                // opens the unlock flow instead of toggling pause.
                if (isActive && !readOnly) {
                    if (locked) {
                        dramaState.showUnlock()
                    } else {
                        paused = !paused
                    }
                }
            },
            {
                if (isActive && !readOnly) {
                    onLike()
                }
            }
        ) {
            if (isActive) {
                // The player is composed only while active and told to play only when not paused
                // and not locked.
                ShortVideoPlayer(
                    Modifier.fillMaxSize(),
                    item.id,
                    item.pSign,
                    item.bizId,
                    item.videoUrl,
                    item.appId,
                    !paused && !locked,
                    playerPool,
                    { code: Int -> onToast("播放失败($code)") },
                    refreshSign,
                    onUnsupported,
                    { visible: Boolean -> showCover = visible },
                    onEnded,
                    loop,
                    replaySignal,
                    { handle: ShortVideoPlayerHandle -> playerHandle = handle }
                )
            }
            // Pausing a locked item shows a lock badge instead of the play arrow.
            if (paused) {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(64.dp)
                        .background(Color.Black.copy(alpha = 0.3f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = if (locked) Icons.Filled.Lock else Icons.Filled.PlayArrow,
                        contentDescription = if (locked) "需解锁" else "播放",
                        modifier = Modifier.size(40.dp),
                        tint = Color.White.copy(alpha = 0.85f)
                    )
                }
            }
        }

        // 视频开始渲染后淡出封面
        val coverAlpha by animateFloatAsState(
            targetValue = if (isActive && !showCover) 0f else 1f,
            animationSpec = tween(220)
        )
        // Inactive pages always keep the cover fully opaque; it fades out only on the active page
        // once the player reports the cover can go.
        Box(modifier = Modifier.fillMaxSize().alpha(coverAlpha)) {
            val coverUrl = item.coverUrl
            // A null or blank cover URL falls back to a plain placeholder fill.
            if (!coverUrl.isNullOrBlank()) {
                AsyncImage(
                    model = item.coverUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(modifier = Modifier.fillMaxSize().background(ColorPalette.coverPlaceholder))
            }
        }

        // 底部渐变遮罩
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.55f))))
        )

        if (isActive) {
            playerHandle?.let { handle ->
                LongPressSpeedZone(
                    handle,
                    Modifier.align(Alignment.CenterEnd).offset(x = (-70).dp)
                ) { indicatorShowing = it }
            }
        }

        if (isActive) {
            playerHandle?.let { handle ->
                LongPressSpeedZone(
                    handle,
                    Modifier.align(Alignment.CenterEnd).offset(x = (-80).dp)
                ) { indicatorShowing = it }
            }
        }

        // The sidebar fades with overlayAlpha, so it hides during seeking or while the speed
        // indicator shows.
        ShortVideoSidebar(
            item,
            Modifier.alpha(overlayAlpha),
            isLiked,
            onAuthorClick,
            onLike,
            onComment,
            onFavorite,
            onShare,
            onMore
        )

        if (isActive) {
            playerHandle?.let { handle ->
                SeekOverlay(
                    handle,
                    Modifier.align(Alignment.BottomCenter),
                    { seeking = it }
                )
            }
        }

        // 底部信息叠层
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, end = 82.dp, bottom = 28.dp)
                .alpha(overlayAlpha)
        ) {
            Text(
                "@" + item.author.nickname,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Joins the episode label and title with a full-width bar. Episode 3 with title "X"
            // gives "第 3 集｜X"; episode 0 with a blank title gives an empty string, and the caption
            // is skipped.
            val subtitle = buildString {
                if (episode > 0) {
                    append("第 $episode 集")
                }
                if (item.title.isNotBlank()) {
                    if (isNotEmpty()) {
                        append("｜")
                    }
                    append(item.title)
                }
            }
            if (subtitle.isNotBlank()) {
                Spacer(modifier = Modifier.height(6.dp))
                ExpandableText(subtitle)
            }
            // Only items with a positive episode number get the collection row and the episode
            // entry; the entry opens dramaState's sheet.
            if (episode > 0) {
                Spacer(modifier = Modifier.height(8.dp))
                DramaCollectionRow(item, { onDramaClick(item) })
                DramaEpisodeEntry(item) { dramaState.showSheet() }
            }
        }

        // Pause and resume are passed as lambdas on local state, so drama overlays can stop
        // playback without owning the player.
        DramaOverlayHost(
            item,
            isActive,
            playerHandle,
            dramaState,
            { paused = true },
            { paused = false },
            onPlayEpisode,
            onBlockingOverlayChange,
            onToast,
            DramaUnlock::purchase,
            false
        )
    }
}

/**
 * Shows text clamped to three lines with an ellipsis, and adds a 展开/收起 toggle only when the
 * clamped layout actually overflows.
 */
@Composable
fun ExpandableText(text: String) {
    var expanded by remember { mutableStateOf(false) }
    var overflowing by remember { mutableStateOf(false) }
    Column {
        Text(
            text = text,
            color = Color.White.copy(alpha = 0.95f),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded) Int.MAX_VALUE else 3,
            onTextLayout = { result ->
                // 仅在收起状态下判断是否溢出，展开后保留按钮
                if (!expanded) {
                    overflowing = result.hasVisualOverflow
                }
            }
        )
        // Captions that fit within three lines never get a toggle, because overflowing stays false
        // for them.
        if (overflowing) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                if (expanded) "收起" else "展开",
                modifier = Modifier.clickable { expanded = !expanded },
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
