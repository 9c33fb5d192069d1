/*
 * Turns FeedState.resignFor into a suspending two-argument function value that returns its
 * nullable result unchanged.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import com.lj250.zhaozhi.syshortvideo.viewmodel.FeedState

private class ResignForReference(
    private val receiver: FeedState,
) : suspend (String, Long) -> String? {
    override suspend fun invoke(p1: String, p2: Long): String? {
        return receiver.resignFor(p1, p2)
    }
}
