/*
 * Two-state enum, PENDING then ALLOWED; getEntries returns a cached list of both constants in
 * declaration order.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GateStatus {
    PENDING,
    ALLOWED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GateStatus> getEntries() {
        return $ENTRIES;
    }
}
