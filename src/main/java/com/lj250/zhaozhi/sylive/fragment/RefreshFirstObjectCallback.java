/*
 * Ignores the response body and reloads the fragment's data whenever the request finishes.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

class RefreshFirstObjectCallback extends HttpCallback<Object> {
    final LiveRoomFragment fragment;

    RefreshFirstObjectCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable Object d, @Nullable String msg, int code) {

    }

    @Override
    public void onFinish() {
        // refreshData runs before super.onFinish, the reverse of RefreshObjectCallback, so the
        // reload starts before the base class's finish handling.
        fragment.refreshData();
        super.onFinish();
    }
}
