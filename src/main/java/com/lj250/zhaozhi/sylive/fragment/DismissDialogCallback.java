package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.q0_2;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

class DismissDialogCallback extends HttpCallback<Object> {
    final LiveRoomFragment fragment;

    DismissDialogCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    /**
     * dismissAllowingStateLoss avoids a crash if this arrives after the fragment saved state.
     */
    @Override
    public void onSuccess(@q0_2 Object d, @q0_2 String msg, int code) {
        fragment.dialog.dismissAllowingStateLoss();
    }
}
