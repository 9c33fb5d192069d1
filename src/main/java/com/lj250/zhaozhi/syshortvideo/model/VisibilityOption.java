/*
 * Two visibility choices, each pairing a lowercase code string with a Chinese label meaning public
 * or private.
 */
package com.lj250.zhaozhi.syshortvideo.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VisibilityOption {
    PUBLIC("public", "公开"),
    PRIVATE("private", "私密");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String code;

    @NotNull
    private final String label;

    VisibilityOption(String str, String str2) {
        this.code = str;
        this.label = str2;
    }

    @NotNull
    public static EnumEntries<VisibilityOption> getEntries() {
        return $ENTRIES;
    }

    /**
     * The code is "public" or "private", the same String shape as the visible argument of
     * ShortVideoApi2.setVisible; getLabel gives the display text instead.
     */
    @NotNull
    public final String getCode() {
        return this.code;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
