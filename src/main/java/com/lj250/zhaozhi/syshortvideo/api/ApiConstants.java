/*
 * Holds the default page size of 20 as a private constant, visible only inside this class.
 */
package com.lj250.zhaozhi.syshortvideo.api;

public final class ApiConstants {

    /** 默认分页大小 */
    private static final int PAGE_SIZE = 20;

}
