/*
 * Turns vertical drag gestures into a reveal toggle. While the drag runs, each pointer change is
 * consumed and its y delta is added to offsetState. When the drag ends, settleDrag compares the
 * total with threshold and either sets revealedState or calls onCollapse. A cancelled drag only
 * resets the offset. The offset is shared state and returns to zero after every drag, so the next
 * gesture starts from nothing.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class DragRevealHandler(
    private val threshold: Float,
    private val onCollapse: () -> Unit,
    offsetState: MutableFloatState,
    private val revealedState: MutableState<Boolean>,
) : PointerInputEventHandler {

    private val offsetState: MutableFloatState
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragEnd = { settleDrag(threshold, onCollapse, offsetState, revealedState) },
            onDragCancel = { resetOffset(offsetState) },
            onDrag = { pointerInputChange, dragAmount  ->
                accumulateDrag(offsetState, pointerInputChange, dragAmount)
            }
        )
    }

    // Dragging up past the threshold expands; dragging down collapses, or calls onCollapse when not expanded.
    private fun settleDrag(
        threshold: Float,
        onCollapse: () -> Unit,
        offsetState: MutableFloatState,
        revealedState: MutableState<Boolean>
    ) {
        // With threshold 100, dragging up 150 px leaves -150, which expands. Dragging down 60 px
        // leaves 60, which is inside the band, so nothing changes.
        if (getOffset(offsetState) < -threshold) {
            setExpandedState(revealedState, true)
        } else if (getOffset(offsetState) > threshold) {
            if (isExpandedState(revealedState)) {
                setExpandedState(revealedState, false)
            } else {
                onCollapse.invoke()
            }
        }
        // The reset runs in every case, including drags that stayed inside the band.
        setOffset(offsetState, 0.0f)
    }

    private fun resetOffset(offsetState: MutableFloatState) {
        setOffset(offsetState, 0.0f)
    }

    private fun accumulateDrag(
        offsetState: MutableFloatState,
        pointerInputChange: PointerInputChange,
        dragAmount: Offset
    ) {
        pointerInputChange.consume()
        setOffset(offsetState, getOffset(offsetState) + dragAmount.y)
    }

    init {
        this.offsetState = offsetState
    }

}
