/*
 * String-typed request callback that ignores the response text and reloads the fragment's data
 * when the request finishes.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

class StringResponseCallback extends HttpCallback<String> {
    final LiveRoomFragment fragment;

    StringResponseCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // The base finish handling runs first, then the reload.
        super.onFinish();
        fragment.refreshData();
    }

    @Override
    public void onSuccess(@Nullable String d, @Nullable String msg, int code) {

    }
}
