/*
 * Two charge modes, FREE and CHARGE, each holding a fixed int code, 0 and 1, read through getCode.
 */
package com.lj250.zhaozhi.syshortvideo.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChargeType {
    FREE(0),
    CHARGE(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set only by the constructor; it equals the ordinal for both constants today, but getCode
     * returns this stored value, so reordering the constants leaves the codes unchanged.
     */
    private final int code;

    ChargeType(int i) {
        this.code = i;
    }

    @NotNull
    public static EnumEntries<ChargeType> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
