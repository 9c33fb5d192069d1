/*
 * Groups three private constants: a manager name, a version code and a preload count of 20.
 */
package com.lj250.zhaozhi.syshortvideo.player;

/**
 * 预加载缓存配置常量。
 */
public final class PreloadCacheConfig {

    private static final String MANAGER_NAME = "PreloadCacheManager";

    private static final int VERSION_CODE = 2013;

    private static final int PRELOAD_COUNT = 20;
}
