/*
 * Describes two interaction-message tabs, each with an optional wire type, a Chinese tab title, a
 * Chinese empty-list text and a flag for whether unread counts are tracked. getTabId reuses the
 * constant name as the tab id.
 */
package com.lj250.zhaozhi.syshortvideo.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InteractMsgKind {
    /**
     * No wire type (null) and unread tracked; the title means interaction and the empty text means
     * no interaction messages yet.
     */
    INTERACT(null, "互动", "暂无互动消息", true),
    /**
     * Wire type 4 and no unread tracking; the texts mean recent visitors and no visitors yet.
     */
    VISITOR(4, "最近访客", "暂无访客", false);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @Nullable
    private final Integer wireType;
    private final boolean tracksUnread;

    @NotNull
    private final String emptyText;

    @NotNull
    private final String tabTitle;

    /**
     * Argument order is wire type, tab title, empty text, unread flag; the title comes before the
     * empty text.
     */
    InteractMsgKind(Integer num, String str, String str2, boolean z) {
        this.wireType = num;
        this.tabTitle = str;
        this.emptyText = str2;
        this.tracksUnread = z;
    }

    @NotNull
    public static EnumEntries<InteractMsgKind> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getEmptyText() {
        return this.emptyText;
    }

    @NotNull
    public final String getTabId() {
        // Returns the constant name, "INTERACT" or "VISITOR", so renaming a constant changes its
        // tab id.
        return name();
    }

    @NotNull
    public final String getTabTitle() {
        return this.tabTitle;
    }

    public final boolean getTracksUnread() {
        return this.tracksUnread;
    }

    @Nullable
    public final Integer getWireType() {
        return this.wireType;
    }
}
