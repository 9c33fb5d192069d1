/*
 * Gives callers one place to obtain the ShortVideoApi2 implementation: getApi returns the
 * ShortVideoApiRepository singleton, the same object on every call.
 */
package com.lj250.zhaozhi.syshortvideo.api;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the shared {@link ShortVideoApi2} implementation.
 */
@StabilityInferred(parameters = 1)
public final class ShortVideoApiHolder {
    public static final int $stable = 0;

    @NotNull
    public static final ShortVideoApiHolder INSTANCE = new ShortVideoApiHolder();

    /**
     * Private constructor; INSTANCE is the only instance.
     */
    private ShortVideoApiHolder() {
    }

    @NotNull
    public static ShortVideoApi2 getApi() {
        return ShortVideoApiRepository.INSTANCE;
    }
}
