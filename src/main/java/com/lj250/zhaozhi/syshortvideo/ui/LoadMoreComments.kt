/*
 * Suspends until the given comment state finishes loading more.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import com.lj250.zhaozhi.syshortvideo.viewmodel.CommentState

internal suspend fun loadMoreComments(state: CommentState) {
    state.loadMore()
}
