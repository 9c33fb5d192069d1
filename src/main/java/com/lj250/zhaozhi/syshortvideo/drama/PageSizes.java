/*
 * Holds two paging limits, a default page size of 20 and a maximum of 50.
 */
package com.lj250.zhaozhi.syshortvideo.drama;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class PageSizes {
    public static final int $stable = 0;

    /**
     * As static final ints these are inlined into callers at compile time, so edits reach callers
     * only after they are rebuilt.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;

    public static final int MAX_PAGE_SIZE = 50;

    @NotNull
    public static final PageSizes INSTANCE = new PageSizes();

    private PageSizes() {
    }
}
