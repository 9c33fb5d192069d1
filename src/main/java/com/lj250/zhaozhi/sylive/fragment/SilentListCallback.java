/*
 * List request callback whose success handler does nothing. All other outcomes are left to
 * HttpCallback's own handling.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import java.util.List;

class SilentListCallback extends HttpCallback<List<?>> {
    final LiveRoomFragment fragment;

    SilentListCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable List<?> d, @Nullable String msg, int code) {

    }
}
