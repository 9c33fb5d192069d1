package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shortvideo.model.mergeCheckInfo
import coil3.compose.AsyncImage
import com.lj250.zhaozhi.syshortvideo.api.getErrorMessage
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.fragment.PlayPayload
import com.lj250.zhaozhi.syshortvideo.model.CommentItem
import com.lj250.zhaozhi.syshortvideo.model.MoreAction
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoUser
import com.lj250.zhaozhi.syshortvideo.player.PlayerPool
import com.lj250.zhaozhi.syshortvideo.player.ShortVideoPlayer
import com.lj250.zhaozhi.syshortvideo.player.ShortVideoPlayerHandle
import com.lj250.zhaozhi.syshortvideo.viewmodel.CommentState
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaState
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaUnlock
import com.lj250.zhaozhi.syshortvideo.viewmodel.PlayState
import kotlinx.coroutines.launch

/**
 * 列表播放页：从 [PlayPayload.startIndex] 起竖向翻页播放 [PlayPayload.items]。
 *
 * - 翻到一页时先向服务端核对该视频（[skipDetailRefresh] 为 true 时跳过）：不可见则移出列表，
 *   列表空了就关闭；可见则合并最新的计数、作者与剧集信息。
 * - 右侧栏：作者（直播中进直播间，否则进主页）、点赞、评论、收藏、分享（用户确认分享后计数）、更多。
 * - 更多：服务端下发的操作（"1" 举报、"2" 带原因下架），自己的视频另有「删除」；删除成功后
 *   交给 [onItemClick]（调用方据此移除并关闭页面）。
 * - [highlightComment] 非空时进入即打开起始视频的评论并置顶高亮该条。
 * - 属于合集的剧集（或从合集进入，[collectionId]）显示选集、付费解锁层。
 */
@Composable
fun PlayScreen(
    payload: PlayPayload,
    playerController: PlayerPool,
    onClose: () -> Unit,
    onToast: (String) -> Unit,
    onItemClick: (ShortVideoItem) -> Unit,
    onShare: (ShortVideoItem, () -> Unit) -> Unit,
    onAuthorClick: (ShortVideoItem) -> Unit,
    onReport: (ShortVideoItem) -> Unit,
    onCommentReport: () -> Unit,
    onUserClick: (ShortVideoUser) -> Unit,
    onReportWithReason: (ShortVideoItem, (String) -> Unit) -> Unit,
    highlightComment: CommentItem? = null,
    skipDetailRefresh: Boolean = false,
    collectionId: String? = null,
) {
    val items = remember { mutableStateListOf<ShortVideoItem>().apply { addAll(payload.items) } }
    val replace: (ShortVideoItem) -> Unit = { updated ->
        items.indices.filter { items[it].bizId == updated.bizId }.forEach { items[it] = updated }
    }
    val remove: (Long) -> Unit = { bizId ->
        items.removeAll { it.bizId == bizId }
        if (items.isEmpty()) onClose()
    }
    val playState = remember { PlayState(onToast = onToast, onItemUpdated = { replace(it) }) }
    val commentState = remember {
        CommentState(onToast = onToast).apply {
            // The panel's count follows posts and deletions; the page shows it on the sidebar.
            onPageChanged = { videoId, count ->
                items.firstOrNull { it.bizId == videoId }?.let { replace(it.copy(commentCount = count)) }
            }
        }
    }
    val pagerState = rememberPagerState(initialPage = payload.startIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0))) { items.size }
    val scope = rememberCoroutineScope()

    var commentItem by remember { mutableStateOf<ShortVideoItem?>(null) }
    var commentExpanded by remember { mutableStateOf(false) }
    var pendingHighlight by remember { mutableStateOf(highlightComment) }
    var moreFor by remember { mutableStateOf<ShortVideoItem?>(null) }
    var moreActions by remember { mutableStateOf<List<MoreAction>>(emptyList()) }
    var moreLoading by remember { mutableStateOf(false) }
    var deleting by remember { mutableStateOf<ShortVideoItem?>(null) }
    var overlayBlocking by remember { mutableStateOf(false) }

    val openComments: (ShortVideoItem) -> Unit = { item ->
        commentState.switchVideo(item.bizId, item.commentCount)
        commentItem = item
    }
    // With a comment to show, the start video opens with its comments.
    LaunchedEffect(Unit) {
        if (highlightComment != null) items.getOrNull(pagerState.currentPage)?.let(openComments)
    }

    KeepScreenOn(true)
    Box(Modifier.fillMaxSize().background(ColorPalette.background)) {
        if (items.isNotEmpty()) {
            val settled = !pagerState.isScrollInProgress
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = commentItem == null && !overlayBlocking,
            ) { page ->
                val item = items.getOrNull(page) ?: return@VerticalPager
                PlayPage(
                    item = item,
                    isActive = settled && pagerState.currentPage == page && commentItem == null,
                    playerPool = playerController,
                    loop = page == items.size - 1,
                    onToast = onToast,
                    onLike = { playState.toggleLike(item) },
                    onFavorite = { playState.toggleFavorite(item) },
                    onComment = { openComments(item) },
                    onShare = { onShare(item) { playState.toggleShare(item) } },
                    onAuthorClick = { onAuthorClick(item) },
                    onMore = {
                        moreFor = item
                        moreLoading = true
                        moreActions = emptyList()
                        scope.launch {
                            runCatching { playState.fetchMoreActions(item.bizId) }
                                .onSuccess { moreActions = it }
                                .onFailure { onToast(it.getErrorMessage("加载失败，请重试")) }
                            moreLoading = false
                        }
                    },
                    onEnded = {
                        scope.launch {
                            val next = pagerState.currentPage + 1
                            if (next < items.size) pagerState.animateScrollToPage(next)
                        }
                    },
                    onPlayEpisode = { bizId ->
                        val index = items.indexOfFirst { it.bizId == bizId }
                        if (index >= 0) scope.launch { pagerState.scrollToPage(index) }
                        index >= 0
                    },
                    onBlockingOverlayChange = { overlayBlocking = it },
                    inCollection = collectionId != null,
                )
            }

            // Each settled page is checked once against the server, unless the caller already did.
            val current = items.getOrNull(pagerState.currentPage)
            LaunchedEffect(current?.bizId) {
                val item = current ?: return@LaunchedEffect
                if (skipDetailRefresh) return@LaunchedEffect
                val info = runCatching { playState.fetchVideoCheckInfo(item.bizId) }.getOrElse { return@LaunchedEffect }
                if (info == null) {
                    onToast("视频不存在或已下架")
                    remove(item.bizId)
                } else {
                    replace(item.mergeCheckInfo(info))
                }
            }
        }

        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回",
            tint = Color.White,
            modifier = Modifier
                .align(Alignment.TopStart)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(12.dp)
                .size(26.dp)
                .clickable(onClick = onClose),
        )

        commentItem?.let {
            CommentPanel(
                state = commentState,
                onDismiss = {
                    commentItem = null
                    pendingHighlight = null
                },
                onExpandedChange = { expanded -> commentExpanded = expanded },
                onReport = onCommentReport,
                item = pendingHighlight,
                onUserClick = onUserClick,
            )
        }

        moreFor?.let { item ->
            val entries = buildList {
                addAll(moreActions)
                if (item.isMine && !moreLoading) add(MoreAction(DELETE_ACTION, "删除"))
            }
            MoreActionsSheet(
                item = item,
                actions = entries,
                loading = moreLoading,
                onAction = { action ->
                    when (action.id) {
                        "1" -> onReport(item)
                        "2" -> onReportWithReason(item) { reason ->
                            playState.takeDown(item, reason) { remove(item.bizId) }
                        }
                        DELETE_ACTION -> deleting = item
                        else -> onToast("暂不支持：${action.name}")
                    }
                },
                onDismiss = { moreFor = null },
            )
        }

        deleting?.let { item ->
            AlertDialog(
                onDismissRequest = { deleting = null },
                confirmButton = {
                    TextButton(onClick = {
                        deleting = null
                        playState.deleteItem(item) {
                            onToast("已删除")
                            onItemClick(item)
                        }
                    }) { Text("删除") }
                },
                dismissButton = { TextButton(onClick = { deleting = null }) { Text("取消") } },
                title = { Text("删除视频") },
                text = { Text("删除后不可恢复") },
            )
        }
    }
}

private const val DELETE_ACTION = "delete"

/** 一页：活动页才挂播放器；单击暂停、双击点赞，长按倍速，底部进度条。 */
@Composable
private fun PlayPage(
    item: ShortVideoItem,
    isActive: Boolean,
    playerPool: PlayerPool,
    loop: Boolean,
    onToast: (String) -> Unit,
    onLike: () -> Unit,
    onFavorite: () -> Unit,
    onComment: () -> Unit,
    onShare: () -> Unit,
    onAuthorClick: () -> Unit,
    onMore: () -> Unit,
    onEnded: () -> Unit,
    onPlayEpisode: (Long) -> Boolean,
    onBlockingOverlayChange: (Boolean) -> Unit,
    inCollection: Boolean,
) {
    var paused by remember(item.bizId) { mutableStateOf(false) }
    var showCover by remember(item.id) { mutableStateOf(true) }
    var playerHandle by remember { mutableStateOf<ShortVideoPlayerHandle?>(null) }
    var seeking by remember { mutableStateOf(false) }
    val dramaState = remember(item.bizId) { DramaState(onToast) }
    val locked = DramaStore.isItemLocked(item)
    val episode = DramaStore.getEpisodeNumber(item)

    Box(Modifier.fillMaxSize()) {
        TapLayerWithHeart(
            Modifier.fillMaxSize(),
            item.id,
            {
                if (isActive) {
                    if (locked) dramaState.showUnlock() else paused = !paused
                }
            },
            { if (isActive) onLike() },
        ) {
            if (isActive) {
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
                    null,
                    { onToast("该视频格式当前设备不支持播放") },
                    { playing: Boolean -> showCover = playing },
                    onEnded,
                    loop,
                    0,
                    { handle: ShortVideoPlayerHandle -> playerHandle = handle },
                )
            }
            if (paused) {
                Box(
                    Modifier
                        .align(Alignment.Center)
                        .size(64.dp)
                        .background(Color.Black.copy(alpha = 0.3f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        if (locked) Icons.Filled.Lock else Icons.Filled.PlayArrow,
                        contentDescription = if (locked) "需解锁" else "播放",
                        modifier = Modifier.size(40.dp),
                        tint = Color.White.copy(alpha = 0.85f),
                    )
                }
            }
        }

        val coverAlpha by animateFloatAsState(if (isActive && !showCover) 0f else 1f, tween(220), label = "cover")
        Box(Modifier.fillMaxSize().alpha(coverAlpha)) {
            if (item.coverUrl.isNotBlank()) {
                AsyncImage(item.coverUrl, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            } else {
                Box(Modifier.fillMaxSize().background(ColorPalette.coverPlaceholder))
            }
        }
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.55f))))
        )

        val overlayAlpha = if (seeking) 0f else 1f
        if (isActive) {
            playerHandle?.let { handle ->
                LongPressSpeedZone(handle, Modifier.align(Alignment.CenterEnd).offset(x = (-80).dp))
            }
        }
        ShortVideoSidebar(
            item,
            Modifier.alpha(overlayAlpha),
            item.isLiked,
            onAuthorClick,
            onLike,
            onComment,
            onFavorite,
            onShare,
            onMore,
        )
        if (isActive) {
            playerHandle?.let { handle ->
                SeekOverlay(handle, Modifier.align(Alignment.BottomCenter), { seeking = it })
            }
        }
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, end = 82.dp, bottom = 28.dp)
                .alpha(overlayAlpha)
        ) {
            Text("@" + item.author.nickname, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            val subtitle = listOfNotNull(
                if (episode > 0) "第 $episode 集" else null,
                item.title.takeIf { it.isNotBlank() },
            ).joinToString("｜")
            if (subtitle.isNotBlank()) {
                Spacer(Modifier.height(6.dp))
                ExpandableText(subtitle)
            }
            if (inCollection || item.dramaId > 0L) DramaEpisodeEntry(item) { dramaState.showSheet() }
        }

        if (inCollection || item.dramaId > 0L) {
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
            )
        }
    }
}
