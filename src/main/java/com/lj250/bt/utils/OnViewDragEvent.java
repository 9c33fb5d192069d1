/*
 * Immutable event value telling whether a view is being dragged, compared by that one flag in
 * equals and hashCode; component1, copy and copy$default give data-class style destructuring and
 * copying.
 */
package com.lj250.bt.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class OnViewDragEvent {
    public static final int $stable = 0;
    private final boolean isDragging;

    public OnViewDragEvent(boolean isDragging) {
        this.isDragging = isDragging;
    }

    public final boolean isDragging() {
        return this.isDragging;
    }

    public final boolean component1() {
        return this.isDragging;
    }

    @NotNull
    public final OnViewDragEvent copy(boolean isDragging) {
        return new OnViewDragEvent(isDragging);
    }

    /**
     * Bit 0 of the mask marks the argument as omitted, so the existing flag is kept; otherwise z
     * is used, and a new instance is always returned.
     */
    public static /* synthetic */ OnViewDragEvent copy$default(OnViewDragEvent onViewDragEvent, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = onViewDragEvent.isDragging;
        }
        return onViewDragEvent.copy(z);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        return "OnViewDragEvent(isDragging=" + this.isDragging + ")";
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnViewDragEvent)) {
            return false;
        }
        OnViewDragEvent onViewDragEvent = (OnViewDragEvent) other;
        // Two events are equal exactly when their flags match, consistent with hashCode.
        return this.isDragging == onViewDragEvent.isDragging;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Boolean.hashCode(this.isDragging);
    }
}
