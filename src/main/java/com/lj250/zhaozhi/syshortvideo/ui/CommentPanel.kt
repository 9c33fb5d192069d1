/*
 * Shows a bottom-sheet comment panel over a dimmed scrim, reading the comment list, header value
 * and loading flags from a CommentState and sending publish, reply, delete and loadMore calls back
 * to it. CommentPanel keeps its own UI state: whether the sheet is expanded, the running drag
 * distance, and three nullable targets. Those targets drive the reply mode of the input bar, the
 * action sheet and the delete confirmation. CommentRow draws one comment and can flash its
 * background when asked to highlight it. BottomInput owns the draft text and passes it back
 * trimmed through onSend, and CommentPanel decides whether that becomes a new comment or a reply.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.sylive.view.Avatar
import com.lj250.zhaozhi.syshortvideo.model.CommentItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoUser
import com.lj250.zhaozhi.syshortvideo.viewmodel.CommentState
import kotlinx.coroutines.delay

/**
 * Sets each nullable target to open its UI (reply input, action sheet, delete dialog) and sets it
 * back to null to close it. The optional item is a comment to show and highlight even when the
 * loaded list does not contain it.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun CommentPanel(
    state: CommentState,
    onDismiss: () -> Unit,
    onExpandedChange: (Boolean) -> Unit = {},
    onReport: () -> Unit = {},
    item: CommentItem? = null,
    onUserClick: (ShortVideoUser) -> Unit = {},
) {
    val context = LocalContext.current
    var expanded by remember { mutableStateOf(false) }
    var dragOffset by remember { mutableFloatStateOf(0f) }
    var replyTarget by remember { mutableStateOf<CommentItem?>(null) }
    var menuTarget by remember { mutableStateOf<CommentItem?>(null) }
    var deleteTarget by remember { mutableStateOf<CommentItem?>(null) }
    // Snapshot used as a remember key: List equality is structural, so displayList is rebuilt
    // whenever the comment contents change, not only when the state object changes.
    val comments = state.comments.toList()

    // 指定的评论不在列表中时置顶显示
    val displayList = remember(comments, item) {
        // Keeps ids unique for the LazyColumn keys by prepending item only when no loaded comment
        // shares its id. Example: comments [A, B] with item C gives [C, A, B], while item A gives
        // [A, B] unchanged.
        if (item == null) {
            state.comments.toList()
        } else if (state.comments.any { it.id == item.id }) {
            state.comments.toList()
        } else {
            listOf(item) + state.comments
        }
    }
    // 需要闪烁高亮的评论及其回复
    val highlightIds = remember(displayList, item) {
        // Prefers the copy of the target found in displayList over the passed item, falling back
        // to item, and collects its id plus the ids of its replies. Example: target 7 with replies
        // 8 and 9 gives {7, 8, 9}. Only ids that also appear as rows in displayList actually
        // blink. A null item gives an empty set.
        item?.let { target ->
            val found = displayList.firstOrNull { it.id == target.id } ?: target
            setOf(found.id) + found.replies.map { it.id }
        } ?: emptySet()
    }

    // Reports every change of expanded to the caller, including the initial false on first
    // composition.
    LaunchedEffect(expanded) {
        onExpandedChange(expanded)
    }

    //内容布局
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Leaves 105dp above the expanded sheet and clamps the result to 0.55–0.95. Example:
        // maxHeight 800dp gives 695/800 ≈ 0.87, and maxHeight 200dp gives 0.475, which is raised
        // to 0.55. At 105dp or less it falls back to 0.9.
        val expandedFraction = if (maxHeight > 105.dp) {
            ((maxHeight - 105.dp) / maxHeight).coerceIn(0.55f, 0.95f)
        } else {
            0.9f
        }
        // The collapsed height is fixed at 62% of the available height, and changes in either
        // direction are animated.
        val panelFraction by animateFloatAsState(
            targetValue = if (expanded) expandedFraction else 0.62f,
            label = "panel",
        )
        // Maps the animated height to a scrim alpha from 0 when collapsed to 0.45 when fully
        // expanded. Example: with expandedFraction 0.87 and the panel halfway at 0.745, (0.125 /
        // 0.25) × 0.45 = 0.225.
        val scrimAlpha = ((panelFraction - 0.62f) / (expandedFraction - 0.62f)).coerceIn(0f, 1f) * 0.45f
        // A drag must travel more than a tenth of the available height to count. Example: 800dp at
        // density 2 gives 160px.
        val dragThreshold = with(LocalDensity.current) { (maxHeight * 0.1f).toPx() }

        // A full-size scrim is drawn first, so it sits behind the sheet; taps that land outside
        // the sheet reach it and dismiss the panel.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha))
                .clickable(onClick = onDismiss),
        )
        // The empty clickable with no indication swallows taps on the sheet so they do not fall
        // through to the scrim and dismiss it. Insets padding for the navigation bar combined with
        // the IME keeps the input bar above the soft keyboard.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .fillMaxHeight(panelFraction)
                .background(
                    ShortVideoColors.panelBackground,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {}
                .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime)),
        ) {
            // 上滑展开，下滑收起或关闭
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(expanded, dragThreshold) {
                        // Only the handle and title area carries this detector, so the list keeps
                        // its own scrolling. The pointerInput keys restart the detector when
                        // expanded or the threshold changes. The drag offset is reset at the start
                        // and end of each gesture and accumulates between them, with negative
                        // values meaning upward movement.
                        detectVerticalDragGestures(
                            onDragStart = { dragOffset = 0f },
                            onDragEnd = {
                                when {
                                    // An upward drag past the threshold expands the sheet.
                                    // Example: with a threshold of 160px, a total of -200px
                                    // expands it.
                                    dragOffset < -dragThreshold -> expanded = true
                                    // A downward drag past the threshold collapses an expanded
                                    // sheet, or dismisses a collapsed one. A drag within
                                    // ±threshold, such as +100px, changes nothing.
                                    dragOffset > dragThreshold -> if (expanded) expanded = false else onDismiss()
                                }
                                dragOffset = 0f
                            },
                            onVerticalDrag = { change, dragAmount ->
                                change.consume()
                                dragOffset += dragAmount
                            },
                        )
                    },
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Decorative drag handle, 36×4dp.
                    Box(
                        modifier = Modifier
                            .width(36.dp)
                            .height(4.dp)
                            .background(ShortVideoColors.handle, RoundedCornerShape(2.dp)),
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 10.dp, end = 14.dp, bottom = 8.dp),
                ) {
                    // The header text is built directly from state.page.value.
                    Text(
                        text = "${state.page.value} 条评论",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Closing from the header calls the same onDismiss as tapping the scrim.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "关闭",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(18.dp)
                            .clickable(onClick = onDismiss),
                        tint = ShortVideoColors.textMuted,
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(0.5.dp)
                    .background(ShortVideoColors.divider),
            )
            // With no rows, a loading state shows a spinner and otherwise a placeholder.
            // weight(1f) on each branch fills the space between the header and the input bar, so
            // the input always stays at the bottom.
            if (displayList.isEmpty()) {
                if (state.loading.value) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(28.dp),
                            color = ShortVideoColors.accent,
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "还没有评论，快来抢沙发",
                            color = ShortVideoColors.textSecondary,
                            fontSize = 12.sp,
                        )
                    }
                }
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                ) {
                    // Rows are keyed by id, which relies on the uniqueness displayList guarantees.
                    // Tapping a row's text makes it the reply target, and its more button opens
                    // the action sheet.
                    items(displayList, key = { it.id }) { comment ->
                        CommentRow(
                            item = comment,
                            onClick = { replyTarget = comment },
                            onMoreClick = { menuTarget = comment },
                            onAvatarClick = { onUserClick(comment.user) },
                            blinking = comment.id in highlightIds,
                        )
                    }
                    // The footer is always the last list item. It shows a spinner while more is
                    // loading, an end message once hasMore is false, and otherwise calls loadMore.
                    // The effect starts when that else branch enters composition, so it runs again
                    // only after the branch leaves and returns, for example when scrolled out and
                    // back or after the loading flag flips.
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            when {
                                state.loadingMore.value -> CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = ShortVideoColors.textSecondary,
                                )
                                !state.hasMore.value -> Text(
                                    text = "没有更多了",
                                    color = ShortVideoColors.textSecondary,
                                    fontSize = 12.sp,
                                )
                                else -> LaunchedEffect(Unit) { state.loadMore() }
                            }
                        }
                    }
                }
            }
            // Sending chooses publish or reply from the current replyTarget and then clears the
            // target. Clearing changes BottomInput's effect key, which also empties the draft.
            BottomInput(
                replyTarget = replyTarget,
                sending = state.submitting.value,
                onSend = { text ->
                    val target = replyTarget
                    if (target == null) {
                        state.publish(text)
                    } else {
                        state.reply(target, text)
                    }
                    replyTarget = null
                },
                onCancelReply = { replyTarget = null },
            )
        }
    }

    // action sheet
    menuTarget?.let { target ->
        val actions = buildList<MenuEntry> {
            // Delete is offered only when the comment allows it and merely opens the confirmation
            // dialog. Copy and report are always present.
            if (target.canDelete) {
                add(MenuEntry("删除", ShortVideoColors.danger, { deleteTarget = target }))
            }
            add(MenuEntry("复制", action = { copyComment(context, target.content) }))
            add(MenuEntry("举报", action = { onReport() }))
        }
        // The dismiss callback clears menuTarget, which removes the sheet from composition.
        ActionSheet(actions, { menuTarget = null })
    }

    // 删除确认
    deleteTarget?.let { target ->
        AlertDialog(
            onDismissRequest = { deleteTarget = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        state.delete(target)
                        deleteTarget = null
                    },
                ) {
                    // Confirming calls state.delete with the captured target before clearing
                    // deleteTarget. Cancel and outside dismissal only clear it, so nothing is
                    // deleted.
                    Text(text = "删除")
                }
            },
            dismissButton = {
                TextButton(onClick = { deleteTarget = null }) {
                    Text(text = "取消")
                }
            },
            title = { Text(text = "删除评论") },
            text = { Text(text = "确定删除这条评论吗？") },
        )
    }
}

/**
 * Shared row used by the panel. Callers can change the vertical spacing, and blinking switches on
 * the flash effect.
 */
@Composable
internal fun CommentRow(
    item: CommentItem,
    onClick: () -> Unit,
    onMoreClick: () -> Unit,
    onAvatarClick: () -> Unit = {},
    verticalPadding: Dp = 12.dp,
    blinking: Boolean = false,
) {
    var flashing by remember { mutableStateOf(false) }
    // 高亮时背景闪烁三次
    LaunchedEffect(blinking) {
        // Keyed on blinking, so turning the flag off stops the flash and resets the background
        // immediately.
        if (!blinking) {
            flashing = false
            return@LaunchedEffect
        }
        // Starting from on, six toggles 225ms apart give on/off phases ending on, and the final
        // assignment forces off. This yields three visible flashes over about 1350ms.
        flashing = true
        repeat(6) {
            delay(225)
            flashing = !flashing
        }
        flashing = false
    }
    // The fade lasts as long as each toggle interval, so every on phase fades in to 18% white and
    // back out.
    val highlightAlpha by animateFloatAsState(
        targetValue = if (flashing) 0.18f else 0f,
        animationSpec = tween(225),
        label = "highlightBg",
    )
    Row(
        modifier = Modifier
            .background(Color.White.copy(alpha = highlightAlpha))
            .padding(vertical = verticalPadding),
    ) {
        // Only the avatar, not the whole row, forwards taps to onAvatarClick.
        Avatar(
            Modifier.size(32.dp).clickable(onClick = onAvatarClick),
            item.user.avatarUrl,
            item.user.garlandUrl,
        )
        Spacer(modifier = Modifier.width(10.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.user.nickname,
                    modifier = Modifier.weight(1f),
                    color = ShortVideoColors.textMuted,
                    fontSize = 12.sp,
                )
                Box(
                    modifier = Modifier.size(32.dp).clickable(onClick = onMoreClick),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "⋯", color = ShortVideoColors.textSecondary, fontSize = 15.sp)
                }
            }
            // Only the comment text triggers onClick, which the panel uses to start a reply.
            Text(
                text = item.content,
                modifier = Modifier.clickable(onClick = onClick),
                color = Color.White,
                fontSize = 13.sp,
                lineHeight = 20.sp,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = item.timeText, color = ShortVideoColors.textSecondary, fontSize = 11.sp)
                // The reply count label appears only for a positive count.
                if (item.replyCount > 0) {
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = "${item.replyCount} 条回复",
                        color = ShortVideoColors.textSecondary,
                        fontSize = 11.sp,
                    )
                }
            }
        }
    }
}

/**
 * Holds the draft locally, so the parent sees text only when it is sent.
 */
@Composable
private fun BottomInput(
    replyTarget: CommentItem?,
    sending: Boolean,
    onSend: (String) -> Unit,
    onCancelReply: () -> Unit,
) {
    var text by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // 切换回复对象时清空输入，回复时自动聚焦
    LaunchedEffect(replyTarget?.id) {
        text = ""
        if (replyTarget != null) {
            // Focus is requested inside the effect, after the text field with this requester has
            // been composed, and then the keyboard is raised.
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ShortVideoColors.panelBackground)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In reply mode a cancel icon replaces the user avatar; it clears the target, drops focus
        // and hides the keyboard. Outside reply mode the avatar comes from UserManager.user, whose
        // properties may be null.
        if (replyTarget != null) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "取消回复",
                modifier = Modifier.size(16.dp).clickable {
                    onCancelReply()
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
                tint = ShortVideoColors.textMuted,
            )
            Spacer(modifier = Modifier.width(8.dp))
        } else {
            Avatar(
                Modifier.size(35.dp),
                UserManager.user?.avatarUrl,
                UserManager.user?.garlandUrl,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .height(34.dp)
                .background(ShortVideoColors.inputBackground, RoundedCornerShape(17.dp)),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Single-line field. The decoration shows a placeholder only while the draft is empty,
            // naming the reply target's nickname when there is one.
            BasicTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp)
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = Color.White, fontSize = 12.sp),
                singleLine = true,
                decorationBox = { inner ->
                    if (text.isEmpty()) {
                        Text(
                            text = if (replyTarget != null) "回复 @${replyTarget.user.nickname}" else "留下你的精彩评论吧",
                            color = ShortVideoColors.textSecondary,
                            fontSize = 12.sp,
                        )
                    }
                    inner()
                },
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Enabled only while nothing is being submitted and the draft has non-blank text. The text
        // is trimmed before sending, so "  hi " is sent as "hi". The draft, focus and keyboard are
        // cleared right after the call.
        Box(
            modifier = Modifier
                .width(56.dp)
                .height(34.dp)
                .background(ShortVideoColors.accent, RoundedCornerShape(17.dp))
                .clickable(enabled = !sending && text.isNotBlank()) {
                    onSend(text.trim())
                    text = ""
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "发送",
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The service lookup uses a safe cast, so if no ClipboardManager is returned nothing is copied.
 * The toast is shown in either case.
 */
private fun copyComment(context: Context, text: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    cm?.setPrimaryClip(ClipData.newPlainText("comment", text))
    ToastUtils.showShortMessage(context, "已复制")
}
