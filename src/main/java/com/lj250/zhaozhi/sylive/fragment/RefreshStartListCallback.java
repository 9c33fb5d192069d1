/*
 * List-typed counterpart of RefreshObjectCallback. The response list is ignored, and the
 * fragment's data is reloaded once the request finishes.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import java.util.List;

class RefreshStartListCallback extends HttpCallback<List<?>> {
    final LiveRoomFragment fragment;

    RefreshStartListCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable List<?> d, @Nullable String msg, int code) {

    }

    @Override
    public void onFinish() {
        // The base finish handling runs before refreshData is called.
        super.onFinish();
        fragment.refreshData();
    }
}
