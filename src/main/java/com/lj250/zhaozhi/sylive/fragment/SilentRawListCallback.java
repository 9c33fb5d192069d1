package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.q0_2;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import java.util.List;

class SilentRawListCallback extends HttpCallback<List<?>> {
    final LiveRoomFragment fragment;

    SilentRawListCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    /**
     * Success is a no-op; the list and the fragment go untouched.
     */
    @Override
    public void onSuccess(@q0_2 List d, @q0_2 String msg, int code) {

    }
}
