/*
 * Computes vertical offsets for a stack of up to `max` items, each row one item height plus margin
 * higher than the one before. A valid `bottom` anchors the stack; otherwise `maxHeight` does.
 * Offsets never go below 0.
 */
package com.lj250.zhaozhi.sylive.presenter;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

@StabilityInferred(parameters = 1)
public final class OffsetCalculator {
    public static final int $stable = 0;
    @NotNull
    public static final OffsetCalculator INSTANCE;

    private OffsetCalculator() {}
    @NotNull
    public final List<Integer> calculateOffsets(int max, int bottomMargin, int itemHeight, int maxHeight, int minBottomMargin, @Nullable Integer bottom) {
        // Zero or negative counts give an empty list rather than an error.
        if (max <= 0) {
            return CollectionsKt.emptyList();
        }

        final int baseOffset;

        // `bottom` is used only when it lies in [minBottomMargin + bottomMargin, maxHeight).
        // Example with margin 10 and min 20: 300 is kept, while 25 or null fall back to
        // `maxHeight`.
        if (bottom == null) {
            baseOffset = maxHeight;
        } else if (bottom >= minBottomMargin + bottomMargin && bottom < maxHeight) {
            baseOffset = bottom;
        } else {
            baseOffset = maxHeight;
        }

        final List<Integer> result = new ArrayList<>(max);
        final int availableHeight = baseOffset - bottomMargin;
        final int verticalSpacing = bottomMargin + itemHeight;

        for (int index = 0; index < max; index++) {
            // Example: base 500, margin 10, item 40, min 20 gives 470, 420, 370.
            final int currentOffset = availableHeight - (verticalSpacing * index) - minBottomMargin;
            final int adjustedOffset = RangesKt.coerceAtLeast(currentOffset, 0);
            result.add(adjustedOffset);
        }

        return result;
    }

    static {
        OffsetCalculator instance = new OffsetCalculator();
        INSTANCE = instance;
    }
}
