package com.lj250.zhaozhi.syshortvideo.api;

import androidx.compose.runtime.internal.StabilityInferred;

import g9.k_2;

/**
 * Provides the shared {@link ShortVideoApi2} implementation.
 */
@StabilityInferred(parameters = 1)
public final class ShortVideoApiHolder {
    public static final int $stable = 0;

    @k_2
    public static final ShortVideoApiHolder INSTANCE = new ShortVideoApiHolder();

    private ShortVideoApiHolder() {
    }

    @k_2
    public final ShortVideoApi2 getApi() {
        // Every call returns the same ShortVideoApiRepository.INSTANCE, so all callers share one
        // object.
        return ShortVideoApiRepository.INSTANCE;
    }
}
