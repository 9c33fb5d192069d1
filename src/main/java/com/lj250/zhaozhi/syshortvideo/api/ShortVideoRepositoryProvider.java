/*
 * Gives callers one static entry point to the short-video repository, returning the
 * ShortVideoApiRepository singleton typed as ShortVideoApi2.
 */
package com.lj250.zhaozhi.syshortvideo.api;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 全局 Repository 入口。
 */
@StabilityInferred(parameters = 1)
public final class ShortVideoRepositoryProvider {

    public static final int $stable = 0;

    @NotNull
    public static final ShortVideoRepositoryProvider INSTANCE = new ShortVideoRepositoryProvider();

    @NotNull
    public static ShortVideoApi2 getRepository() {
        // Every call returns that same shared instance; nothing is created here.
        return ShortVideoApiRepository.INSTANCE;
    }

    private ShortVideoRepositoryProvider() {}
}
