/*
 * Click callback for a top-level comment row: invoking it passes that comment and replyTargetState
 * to selectComment.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.runtime.MutableState
import com.lj250.zhaozhi.syshortvideo.model.CommentItem

internal class ReplyClickAction(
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
