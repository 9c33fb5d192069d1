package com.lj250.zhaozhi.syshortvideo.model;

import g9.k_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VisibilityOption {
    /**
     * Each option has a lowercase code separate from its enum name, plus a display label. getCode
     * and getLabel return these, not name().
     */
    PUBLIC("public", "公开"),
    PRIVATE("private", "私密");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @k_2
    private final String code;

    @k_2
    private final String label;

    VisibilityOption(String str, String str2) {
        this.code = str;
        this.label = str2;
    }

    @k_2
    public static EnumEntries<VisibilityOption> getEntries() {
        return $ENTRIES;
    }

    @k_2
    public final String getCode() {
        return this.code;
    }

    @k_2
    public final String getLabel() {
        return this.label;
    }
}
