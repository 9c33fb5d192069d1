/*
 * Renders the comment at one index of a lazy list as a column: the comment's own row, then, when
 * it has replies, an indented column of reply rows. Each row's click and more-button callbacks are
 * small action objects built around the shared replyTargetState and menuTargetState, so taps write
 * into state the caller owns. Reply rows send clicks to the parent comment but open the menu for
 * the reply itself.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lj250.zhaozhi.syshortvideo.model.CommentItem

class ItemsContent(
    private val items: List<CommentItem>,
    private val replyTargetState: MutableState<CommentItem?>,
    private val menuTargetState: MutableState<CommentItem?>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index comes from the lazy list and must lie within items, or List.get throws.
        val item = items[index]

        return Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                CommentRow(
                    item = item,
                    onClick = ReplyClickAction(item, replyTargetState),
                    onMoreClick = MenuClickAction(item, menuTargetState)
                )
                if (item.replies.isNotEmpty()) {
                    // Replies sit 42 dp in from the start, and their rows get 6 dp vertical
                    // padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 42.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            item.replies.forEach {
                                // Replying to a reply targets the top-level comment of the thread
                                CommentRow(
                                    item = it,
                                    onClick = ReplyItemReplyAction(item, replyTargetState),
                                    onMoreClick = ReplyItemMenuAction(it, menuTargetState),
                                    verticalPadding = 6.dp
                                )
                            }
                        }
                    )
                }
            }
        )
    }

}
