/*
 * Stable callback interface whose hooks on a Compose Snapshot all default to doing nothing, so an
 * implementor overrides only the events it needs; reuseRecord yields null unless overridden.
 */
package app.ui.callback;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.snapshots.Snapshot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Set;

@Stable
public interface StateObserver {
   @Nullable
   default CallbackPair reuseRecord(@Nullable Snapshot state, boolean invokeOnFirstRead) {
      return null;
   }

   default void onModified(@NotNull Snapshot state, @NotNull Set<?> param) {
   }

   default void onWritten(@NotNull Snapshot state, @Nullable Snapshot writtenState, @Nullable CallbackPair record) {
   }

   default void onDispose(@NotNull Snapshot state) {
   }
}
