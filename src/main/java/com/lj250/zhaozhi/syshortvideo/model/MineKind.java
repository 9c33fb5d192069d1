/*
 * Five list kinds, COLLECTIONS, PURCHASED, VIDEOS, FAVORITES and LIKES, with no extra data;
 * getEntries returns them in that order.
 */
package com.lj250.zhaozhi.syshortvideo.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MineKind {
    COLLECTIONS,
    PURCHASED,
    VIDEOS,
    FAVORITES,
    LIKES;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MineKind> getEntries() {
        return $ENTRIES;
    }
}
