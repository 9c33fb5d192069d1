/*
 * Object-response callback that drops the success payload and hides the fragment's loading
 * indicator when the request finishes.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

class NoopObjectCallback extends HttpCallback<Object> {
    final LiveRoomFragment outer;

    NoopObjectCallback(final LiveRoomFragment liveRoomFragment) {
        super();
        this.outer = liveRoomFragment;
    }

    @Override
    public void onSuccess(@Nullable final Object o, @Nullable final String s, final int n) {
    }

    @Override
    public void onFinish() {
        // Base completion runs first, and only then is the indicator hidden.
        super.onFinish();
        this.outer.dismissLoading();
    }
}
