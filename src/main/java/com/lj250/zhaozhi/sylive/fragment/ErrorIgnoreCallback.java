package com.lj250.zhaozhi.sylive.fragment;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import e9.l_2;

class ErrorIgnoreCallback extends HttpCallback<Object> {
    final LiveRoomFragment outer;

    ErrorIgnoreCallback(final LiveRoomFragment liveRoomFragment) {
        super();
        this.outer = liveRoomFragment;
    }

    /**
     * Only onSuccess is overridden, and it is empty; errors go to the base HttpCallback.
     */
    @Override
    public void onSuccess(@l_2 final Object o, @l_2 final String s, final int n) {
    }
}
