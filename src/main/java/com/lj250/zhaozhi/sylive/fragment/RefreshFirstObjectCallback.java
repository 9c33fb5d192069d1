package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.q0_2;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

class RefreshFirstObjectCallback extends HttpCallback<Object> {
    final LiveRoomFragment fragment;

    RefreshFirstObjectCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@q0_2 Object d, @q0_2 String msg, int code) {

    }

    /**
     * Unlike its siblings, this calls refreshData before the base onFinish, not after.
     */
    @Override
    public void onFinish() {
        fragment.refreshData();
        super.onFinish();
    }
}
