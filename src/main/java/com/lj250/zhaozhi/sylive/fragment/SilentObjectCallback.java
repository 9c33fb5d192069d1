package com.lj250.zhaozhi.sylive.fragment;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import g9.l_2;

class SilentObjectCallback extends HttpCallback<Object> {
    final LiveRoomFragment fragment;

    SilentObjectCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    /**
     * Success is ignored; no fragment state changes when this request succeeds.
     */
    @Override
    public void onSuccess(@l_2 Object d, @l_2 String msg, int code) {

    }
}
