/*
 * Replaces a ComposeView's content with MicListContent.content().
 */
package com.lj250.zhaozhi.sylive.view

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean

object MicListComposer {
    /**
     * Java callers can invoke this as a plain static method.
     */
    @JvmStatic
    fun bindMicList(
        composeView: ComposeView,
        microMicList: SnapshotStateList<MicroMicStatusBean>
    ) {
        composeView.setContent(MicListContent.content())
    }
}
