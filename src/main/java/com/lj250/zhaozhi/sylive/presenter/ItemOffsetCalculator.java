/*
 * Computes one non-negative offset per item from edge, spacing and minimum-size values: it starts
 * from a base offset and steps down by the same amount for each later index. The singleton
 * instance holds no state.
 */
package com.lj250.zhaozhi.sylive.presenter;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ItemOffsetCalculator {
   public static final int $stable = 0;
   @NotNull
   public static final ItemOffsetCalculator INSTANCE = new ItemOffsetCalculator();

   private ItemOffsetCalculator() {
   }

   @NotNull
   public final List<Integer> calculateOffsets(
      int itemCount,
      int startEdge,
      int spacing,
      int endEdge,
      int miniItemSize,
      @Nullable Integer firstItemOffset
   ) {
      if (itemCount <= 0) {
         return CollectionsKt.emptyList();
      } else {
         // The base offset is measured from startEdge. Without a valid firstItemOffset it is the
         // full span, endEdge - startEdge.
         int defaultFirstOffset = endEdge - startEdge;
         // Only use the given offset if it lies within [startEdge + miniItemSize, endEdge)
         if (firstItemOffset != null) {
            int offset = firstItemOffset.intValue();
            if (offset >= startEdge + miniItemSize && offset < endEdge) {
               defaultFirstOffset = offset - startEdge;
            }
         }

         List<Integer> offsets = new ArrayList<>(itemCount);
         for (int index = 0; index < itemCount; index++) {
            // Example: with startEdge 10, spacing 5, miniItemSize 20 and a base of 40, the offsets
            // are 20, then 5, then -10 clamped to 0.
            offsets.add(RangesKt.coerceAtLeast(defaultFirstOffset - (startEdge + spacing) * index - miniItemSize, 0));
         }

         return offsets;
      }
   }
}
