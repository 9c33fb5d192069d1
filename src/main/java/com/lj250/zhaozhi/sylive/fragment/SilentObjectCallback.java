/*
 * Object-typed request callback that ignores a successful response. Errors and completion fall to
 * HttpCallback's default behaviour.
 */
package com.lj250.zhaozhi.sylive.fragment;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import org.jetbrains.annotations.Nullable;

class SilentObjectCallback extends HttpCallback<Object> {
    final LiveRoomFragment fragment;

    SilentObjectCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable Object d, @Nullable String msg, int code) {

    }
}
