package app.ui.callback;

import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.snapshots.m_2;

import nullability.NotNull;
import nullability.Nullable;

import java.util.Set;

/**
 * Every method is a no-op default, so implementers override only the callbacks they need.
 */
@b2_2
public interface StateObserver {
   @Nullable
   default CallbackPair reuseRecord(@Nullable m_2 state, boolean invokeOnFirstRead) {
      return null;
   }

   default void onModified(@NotNull m_2 state, @NotNull Set<?> param) {
   }

   default void onWritten(@NotNull m_2 state, @Nullable m_2 writtenState, @Nullable CallbackPair record) {
   }

   default void onDispose(@NotNull m_2 state) {
   }
}
