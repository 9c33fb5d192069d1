/*
 * Object-response callback that ignores the payload and hides the fragment's loading indicator
 * when the request finishes.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

class ObjectRefreshCallback extends HttpCallback<Object> {
    final LiveRoomFragment outer;

    ObjectRefreshCallback(final LiveRoomFragment liveRoomFragment) {
        super();
        this.outer = liveRoomFragment;
    }

    @Override
    public void onSuccess(@Nullable final Object o, @Nullable final String s, final int n) {
    }

    @Override
    public void onFinish() {
        // Unlike the sibling callbacks, loading is dismissed here before the base finish logic
        // runs, not after it.
        this.outer.dismissLoading();
        super.onFinish();
    }
}
