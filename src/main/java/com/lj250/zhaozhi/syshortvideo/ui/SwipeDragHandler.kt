/*
 * Adds each vertical drag movement to a shared offset. On release it uses the total to expand,
 * collapse or call onSwipe. The offset returns to zero after every end or cancel, so each gesture
 * starts from nothing.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SwipeDragHandler(
    private val threshold: Float,
    private val onSwipe: () -> Unit,
    private val offset: MutableFloatState,
    private val expanded: MutableState<Boolean>
) : PointerInputEventHandler {
    // Vertical drag: upward past the threshold expands, downward collapses or calls onSwipe
    private fun onSwipeEnd() {
        when {
            // The comparisons are strict. With a threshold of 100, a total of -150 expands, +150
            // collapses when expanded and otherwise calls onSwipe, and ±100 or less does nothing.
            offset.floatValue < -threshold -> expanded.value = true
            offset.floatValue > threshold -> {
                if (expanded.value) expanded.value = false else onSwipe()
            }
        }
        offset.floatValue = 0f
    }

    private fun resetOffset() {
        offset.floatValue = 0f
    }

    private fun onDrag(change: PointerInputChange, dragY: Float) {
        // Marks the change as used so other pointer handlers treat it as handled. Horizontal
        // movement is consumed too but is not added.
        change.consume()
        offset.floatValue += dragY
    }

    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragEnd = { onSwipeEnd() },
            onDragCancel = { resetOffset() },
            onDrag = { change, dragAmount -> onDrag(change, dragAmount.y) }
        )
    }
}
