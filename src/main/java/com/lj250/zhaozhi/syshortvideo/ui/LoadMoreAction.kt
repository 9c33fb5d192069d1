/*
 * Forwards to loadMore on the given CommentState, passing nothing else.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import com.lj250.zhaozhi.syshortvideo.viewmodel.CommentState

private fun loadMoreAction(state: CommentState) {
    state.loadMore()
}
