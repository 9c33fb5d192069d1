/*
 * Holds int codes 0, 1 and 2 for the free, unlocked and locked states, equal to EpisodeLock's
 * ordinals in the same order.
 */
package com.lj250.zhaozhi.syshortvideo.drama;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class EpisodeLockStates {
    public static final int $stable = 0;

    /**
     * Compile-time constants: Java copies these values into callers, so changing one takes effect
     * only after those callers are recompiled.
     */
    public static final int FREE_STATE = 0;
    public static final int UNLOCKED_STATE = 1;
    public static final int LOCKED_STATE = 2;

    @NotNull
    public static final EpisodeLockStates INSTANCE = new EpisodeLockStates();

    private EpisodeLockStates() {
    }
}
