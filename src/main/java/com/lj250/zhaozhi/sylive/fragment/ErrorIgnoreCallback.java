/*
 * Request callback whose success handler does nothing; every other behaviour, including any error
 * handling, comes unchanged from HttpCallback.
 */
package com.lj250.zhaozhi.sylive.fragment;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import org.jetbrains.annotations.Nullable;

class ErrorIgnoreCallback extends HttpCallback<Object> {
    final LiveRoomFragment outer;

    ErrorIgnoreCallback(final LiveRoomFragment liveRoomFragment) {
        super();
        this.outer = liveRoomFragment;
    }

    @Override
    public void onSuccess(@Nullable final Object o, @Nullable final String s, final int n) {
    }
}
