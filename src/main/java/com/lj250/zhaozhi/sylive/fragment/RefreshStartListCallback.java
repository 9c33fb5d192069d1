package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.q0_2;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import java.util.List;

class RefreshStartListCallback extends HttpCallback<List<?>> {
    final LiveRoomFragment fragment;

    RefreshStartListCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@q0_2 List<?> d, @q0_2 String msg, int code) {

    }

    /**
     * Refreshes from onFinish after the base handling; the list from onSuccess is discarded.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        fragment.refreshData();
    }
}
