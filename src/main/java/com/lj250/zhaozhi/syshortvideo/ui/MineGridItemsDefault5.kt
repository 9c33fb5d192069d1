/*
 * Draws one cell of the mine grid. It looks up the ShortVideoItem at the given index and shows a
 * VideoCard at a 0.75 width-to-height ratio. The card's menu action is chosen by kind, and its
 * click is bound to that item. The composer checks around the card let the body be skipped when
 * its inputs have not changed.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.lj250.zhaozhi.syshortvideo.model.MineKind
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import kotlin.jvm.internal.Lambda

class MineGridItemsContent(
    private val items: List<ShortVideoItem>,
    private val kind: MineKind,
    private val onWorkMenuClick: (ShortVideoItem) -> Unit,
    private val onMenuClick: (ShortVideoItem) -> Unit,
    private val onItemClick: (ShortVideoItem) -> Unit,
) : Lambda<Unit>(4), (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller left the itemScope bits unset, the composer is asked: 4 marks a change
        // and 2 marks none. The index is checked the same way, with 32 and 16.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }

        // The body is skipped only when the masked bits equal 146, meaning both inputs are
        // unchanged, bit 128 is set and bit 0 is clear. With changed set to 0 and unchanged
        // inputs, dirty is 18, so the card is still drawn.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    699646206,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:542)",
                )
            }
            val it = items[index]
            composer.startReplaceGroup(-292214872)
            VideoCard(
                it,
                Modifier
                    .aspectRatio(0.75f),
                MineItemFlags.hasWork(it, kind == MineKind.VIDEOS),
                true,
                MineItemMenuAction(kind, onWorkMenuClick, it, onMenuClick),
                ItemClickAction(onItemClick, it),
                composer,
                3128,
                0,
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
