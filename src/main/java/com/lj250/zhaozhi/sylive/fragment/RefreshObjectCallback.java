/*
 * Ignores the response and reloads the fragment's data whenever the base class reports that the
 * request has finished.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

class RefreshObjectCallback extends HttpCallback<Object> {
    final LiveRoomFragment fragment;

    RefreshObjectCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable Object d, @Nullable String msg, int code) {

    }

    @Override
    public void onFinish() {
        // super.onFinish is called first, so the base class's finish work completes before the
        // reload begins.
        super.onFinish();
        fragment.refreshData();
    }
}
