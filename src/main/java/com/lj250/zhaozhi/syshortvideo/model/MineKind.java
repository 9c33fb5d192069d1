package com.lj250.zhaozhi.syshortvideo.model;

import g9.k_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * getEntries returns the kinds in this declaration order.
 */
public enum MineKind {
    COLLECTIONS,
    PURCHASED,
    VIDEOS,
    FAVORITES,
    LIKES;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @k_2
    public static EnumEntries<MineKind> getEntries() {
        return $ENTRIES;
    }
}
