/*
 * Holds two private page-size constants, each set to 20 items.
 */
package com.lj250.zhaozhi.syshortvideo.api;

public final class ShortVideoConstants {

    /** 默认分页大小。 */
    private static final int DEFAULT_PAGE_SIZE = 20;

    /** 分页大小。 */
    private static final int PAGE_SIZE = 20;

}
