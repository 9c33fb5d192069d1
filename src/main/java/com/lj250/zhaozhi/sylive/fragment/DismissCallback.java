/*
 * Request callback that closes the fragment's control dialog once a request succeeds, ignoring the
 * body, message and code it receives.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

class DismissCallback extends HttpCallback<Object> {
    final LiveRoomFragment outer;

    DismissCallback(final LiveRoomFragment liveRoomFragment) {
        super();
        this.outer = liveRoomFragment;
    }

    @Override
    public void onSuccess(@Nullable final Object o, @Nullable final String s, final int n) {
        // Allowing state loss avoids the exception a plain dismiss throws if the response arrives
        // after the fragment's state was saved.
        outer.controlDialog.dismissAllowingStateLoss();
    }
}
