/*
 * Like SilentListCallback, it takes a list response and does nothing with it on success. All other
 * callbacks are left to HttpCallback.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import java.util.List;

class SilentRawListCallback extends HttpCallback<List<?>> {
    final LiveRoomFragment fragment;

    SilentRawListCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable List d, @Nullable String msg, int code) {

    }
}
