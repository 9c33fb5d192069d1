/*
 * Click callback for a reply row. ItemsContent builds it with the parent comment, so selectComment
 * receives the thread's top-level item.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.runtime.MutableState
import com.lj250.zhaozhi.syshortvideo.model.CommentItem

internal class ReplyItemReplyAction(
    private val item: CommentItem,
    private val replyTargetState: MutableState<CommentItem?>,
) : () -> Unit {

    override fun invoke() {
        setReplyTarget()
    }

    fun setReplyTarget() {
        selectComment(replyTargetState, item)
    }

}
