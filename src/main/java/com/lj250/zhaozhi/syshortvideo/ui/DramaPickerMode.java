/*
 * Two modes, COLLECTION and POSITION. getEntries returns a read-only list that is built once from
 * values().
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 选集面板模式。
 */
public enum DramaPickerMode {
    COLLECTION,
    POSITION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DramaPickerMode> getEntries() {
        return $ENTRIES;
    }
}
