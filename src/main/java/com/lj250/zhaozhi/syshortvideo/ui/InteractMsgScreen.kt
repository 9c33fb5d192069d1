/*
 * Builds the interaction-message page from one InteractMsgState per InteractMsgKind, created once
 * and kept while the screen stays composed. Switching tabs keeps each tab's loaded messages and
 * only changes which state the list reads. InteractMsgList drives loading: it refreshes a tab
 * whose list is empty, refreshes on pull, and asks for the next page when the last row composes. A
 * row click first marks the message read on the current state and then hands it to the caller.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.lj250.zhaozhi.syshortvideo.model.InteractMsgKind
import com.lj250.zhaozhi.syshortvideo.model.InteractionMsg
import com.lj250.zhaozhi.syshortvideo.unread.InteractionUnreadManager
import com.lj250.zhaozhi.syshortvideo.viewmodel.InteractMsgState

/**
 * 互动消息页：「互动」「最近访客」两个 tab（[InteractMsgKind]），各自下拉刷新、滑到底加载更多。
 * 互动 tab 可一键已读（随后刷新未读角标）。点一条消息标记已读并交给 [onItemClick]
 * （带视频的消息由调用方打开播放页，评论消息置顶高亮该评论）。
 */
@Composable
fun InteractMsgScreen(
    onBack: () -> Unit,
    onItemClick: (InteractionMsg) -> Unit,
    onToast: (String) -> Unit = {},
) {
    var selected by remember { mutableStateOf(InteractMsgKind.INTERACT) }
    // The map is built once under remember, so the onToast from the first composition is the one
    // every state keeps; a later different onToast does not reach them.
    val states = remember { InteractMsgKind.entries.associateWith { InteractMsgState(it, onToast = onToast) } }
    // getValue cannot miss here, because associateWith made an entry for every kind.
    val state = states.getValue(selected)
    // A new scroll state is made for each selected tab, so switching away and back starts the list
    // at the top even though its messages stay loaded.
    val listState = remember(selected) { LazyListState() }

    Column(Modifier.fillMaxSize().background(ColorPalette.background)) {
        // Only kinds whose tracksUnread is true get the label. The badge refresh is passed to
        // clearUnread as a callback instead of being called here, so the state decides when it
        // runs.
        AppTopBar(
            title = "互动消息",
            onBack = onBack,
            actionLabel = if (selected.tracksUnread) "一键已读" else null,
            onAction = { state.clearUnread { InteractionUnreadManager.refresh() } },
        )
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Tabs follow the enum's declaration order; the selected one is drawn white, larger
            // and semibold.
            InteractMsgKind.entries.forEach { kind ->
                Text(
                    kind.tabTitle,
                    modifier = Modifier.clickable { selected = kind }.padding(8.dp),
                    color = if (kind == selected) Color.White else ColorPalette.textSecondary,
                    fontSize = if (kind == selected) 16.sp else 14.sp,
                    fontWeight = if (kind == selected) FontWeight.SemiBold else FontWeight.Normal,
                )
            }
        }
        // markRead runs before onItemClick, so the message is marked read even when the caller
        // opens nothing, as for a message without a video.
        InteractMsgList(listState, state, selected, onItemClick = { msg ->
            state.markRead(msg.id)
            onItemClick(msg)
        })
    }
}

/** 一个 tab 的消息列表：首次进入刷新，下拉刷新，最后一条出现时加载下一页。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InteractMsgList(
    listState: LazyListState,
    state: InteractMsgState,
    kind: InteractMsgKind,
    onItemClick: (InteractionMsg) -> Unit,
) {
    // Keyed on the state object, so it runs again on each tab switch. It only loads when that tab
    // has no messages yet, and a tab that already has messages keeps them.
    LaunchedEffect(state) { if (state.messages.isEmpty()) state.refresh() }
    PullToRefreshBox(
        isRefreshing = state.refreshing.value,
        onRefresh = { state.refresh() },
        modifier = Modifier.fillMaxSize(),
    ) {
        // The empty text appears only once a refresh ends with no messages. During the first
        // refresh, an empty list shows under the refresh indicator instead.
        if (state.messages.isEmpty() && !state.refreshing.value) {
            Text(kind.emptyText, Modifier.align(Alignment.Center), color = ColorPalette.textSecondary, fontSize = 14.sp)
        } else {
            LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = PaddingValues(vertical = 4.dp)) {
                // Rows are keyed by msg.key, the model's key for removing duplicates; two messages
                // with the same key would make the lazy list throw. The last row's effect is keyed
                // on its key, so each new last row calls loadMore once, and loadMore decides
                // whether anything is fetched.
                items(state.messages, key = { it.key }) { msg ->
                    if (msg.key == state.messages.lastOrNull()?.key) LaunchedEffect(msg.key) { state.loadMore() }
                    InteractMsgRow(msg) { onItemClick(msg) }
                }
            }
        }
    }
}

@Composable
private fun InteractMsgRow(msg: InteractionMsg, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The placeholder circle is always drawn, and the image goes on top only for a non-blank
        // URL, so a missing avatar shows the plain circle.
        Box(Modifier.size(44.dp).clip(CircleShape).background(ColorPalette.coverPlaceholder)) {
            if (msg.avatarUrl.isNotBlank()) {
                AsyncImage(msg.avatarUrl, msg.nickname, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(msg.nickname, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1)
                // The unread dot uses color33, the same entry that AppColors calls Heart.
                if (!msg.isRead) {
                    Spacer(Modifier.width(6.dp))
                    Box(Modifier.size(7.dp).background(ColorPalette.color33, CircleShape))
                }
            }
            Spacer(Modifier.height(3.dp))
            // Prefers the comment's own text when it is not blank, and otherwise falls back to the
            // message content; for example, a comment of "  " shows content.
            Text(
                msg.commentInfo?.content?.takeIf { it.isNotBlank() } ?: msg.content,
                color = ColorPalette.textSecondary,
                fontSize = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Text(msg.createTime, color = ColorPalette.textHint, fontSize = 11.sp)
        }
        // The spacer and cover appear only when the message has a video with a non-blank cover
        // URL, and the image has no content description.
        msg.videoInfo?.coverUrl?.takeIf { it.isNotBlank() }?.let { cover ->
            Spacer(Modifier.width(10.dp))
            AsyncImage(
                cover,
                null,
                Modifier.size(48.dp, 64.dp).clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
