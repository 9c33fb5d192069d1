/*
 * Draws one comment from a list, with its replies indented beneath it, and turns taps into writes
 * on two shared holders: replyTarget holds the comment a new reply will answer, and menuTarget
 * holds the comment whose menu is open. Any row whose id is in highlightIds is drawn blinking. The
 * two helper functions make the same writes outside composition.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lj250.zhaozhi.syshortvideo.model.CommentItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoUser

@Composable
internal fun LazyItemScope.CommentItemContent(
    items: List<CommentItem>,
    index: Int,
    highlightIds: Set<String>,
    replyTarget: MutableState<CommentItem?>,
    menuTarget: MutableState<CommentItem?>,
    onAvatarClick: (ShortVideoUser) -> Unit
) {
    // Throws if index is outside items, so the caller must pass a valid position.
    val item = items[index]
    Column(Modifier.fillMaxWidth()) {
        CommentRow(
            item, { replyTarget.value = item }, { menuTarget.value = item }, { onAvatarClick(item.user) }, blinking = item.id in highlightIds
        )
        // Only one level of replies is drawn; replies nested inside a reply are not shown.
        if (item.replies.isNotEmpty()) {
            Column(modifier = Modifier.fillMaxWidth().padding(start = 42.dp)) {
                // Each reply still opens its own menu and its own author's avatar, so only the
                // reply target moves up to the parent.
                item.replies.forEach { reply ->
                    // Replying to a reply targets the top-level comment
                    CommentRow(
                        reply, { replyTarget.value = item }, { menuTarget.value = reply }, { onAvatarClick(reply.user) },
                        6.dp, blinking = reply.id in highlightIds
                    )
                }
            }
        }
    }
}

/** The comment whose menu a tap opens ([MenuClickAction], [ReplyItemMenuAction]). */
internal fun replyToComment(menuTarget: MutableState<CommentItem?>, item: CommentItem) {
    menuTarget.value = item
}

/** The comment a tap answers ([ReplyClickAction], [ReplyItemReplyAction]). */
internal fun selectComment(replyTarget: MutableState<CommentItem?>, item: CommentItem) {
    replyTarget.value = item
}
