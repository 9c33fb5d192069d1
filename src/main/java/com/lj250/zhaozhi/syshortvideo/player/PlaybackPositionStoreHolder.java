package com.lj250.zhaozhi.syshortvideo.player;

/**
 * 播放进度存储单例持有者。
 *
 * <p>对外只暴露 getStore()，所有调用方拿到的都是同一份 PlaybackPositionStore 引用。
 */
public final class PlaybackPositionStoreHolder {

    private static final String STORE_NAME = "PlaybackPositionStore";

    /**
     * 内部唯一的 PlaybackPositionStore 实例，在类初始化阶段创建。
     */
    private static final PlaybackPositionStore store = new PlaybackPositionStore();

    /**
     * 获取 PlaybackPositionStore 单例。
     */
    public static final PlaybackPositionStore getStore() {
        // Always returns the same reference, because the final field is set once during class
        // initialization.
        return store;
    }
}
