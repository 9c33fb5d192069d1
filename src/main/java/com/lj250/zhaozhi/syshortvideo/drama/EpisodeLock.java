/*
 * Three lock states, FREE, UNLOCKED and LOCKED; getEntries returns them as a list in that
 * declaration order.
 */
package com.lj250.zhaozhi.syshortvideo.drama;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EpisodeLock {
    FREE,
    UNLOCKED,
    LOCKED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EpisodeLock> getEntries() {
        return $ENTRIES;
    }
}
