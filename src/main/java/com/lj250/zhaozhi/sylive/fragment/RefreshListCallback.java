/*
 * Reloads the fragment's data after a list request succeeds, without reading the list.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import java.util.List;

class RefreshListCallback extends HttpCallback<List<?>> {
    final LiveRoomFragment fragment;

    RefreshListCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable List<?> d, @Nullable String msg, int code) {
        // Unlike the onFinish-based callbacks, this reload happens only from onSuccess, not for
        // other outcomes.
        fragment.refreshData();
    }
}
