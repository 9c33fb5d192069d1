/*
 * Click callback for a comment's more button: invoking it passes the captured item and
 * menuTargetState to replyToComment.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.runtime.MutableState
import com.lj250.zhaozhi.syshortvideo.model.CommentItem

internal class MenuClickAction(
    private val item: CommentItem,
    private val menuTargetState: MutableState<CommentItem?>,
) : () -> Unit {

    override fun invoke() {
        setMenuTarget()
    }

    fun setMenuTarget() {
        replyToComment(menuTargetState, item)
    }

}
