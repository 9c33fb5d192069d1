/*
 * Binds a comment-user callback to one comment as a no-argument function, for use as a click
 * handler.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import com.lj250.zhaozhi.syshortvideo.model.CommentItem
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoUser

private class CommentUserClickAction(
    private val callback: (ShortVideoUser) -> Unit,
    private val comment: CommentItem,
) : () -> Unit {
    override fun invoke() {
        // Reads comment.user each time it is invoked.
        callback(comment.user)
    }
}
