/*
 * Holds two int mode constants, with default 0 and alternate 1.
 */
package com.lj250.zhaozhi;

public class ModeFlags {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;
}
