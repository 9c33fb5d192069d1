/*
 * String-response callback that ignores the body; when the request finishes it runs the base logic
 * and then hides the fragment's loading indicator.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

class StringCallback extends HttpCallback<String> {
    final LiveRoomFragment outer;

    StringCallback(final LiveRoomFragment liveRoomFragment) {
        super();
        this.outer = liveRoomFragment;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.outer.dismissLoading();
    }

    @Override
    public void onSuccess(@Nullable final String s, @Nullable final String s2, final int n) {
    }
}
