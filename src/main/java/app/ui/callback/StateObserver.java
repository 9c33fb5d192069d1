package app.ui.callback;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.snapshots.m_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Set;

/**
 * Every method is a no-op default, so implementers override only the callbacks they need.
 */
@Stable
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
