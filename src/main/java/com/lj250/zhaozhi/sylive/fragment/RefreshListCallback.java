package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.q0_2;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import java.util.List;

class RefreshListCallback extends HttpCallback<List<?>> {
    final LiveRoomFragment fragment;

    RefreshListCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    /**
     * The returned list is ignored; success only triggers a full refreshData.
     */
    @Override
    public void onSuccess(@q0_2 List<?> d, @q0_2 String msg, int code) {
        fragment.refreshData();
    }
}
