/*
 * List-response callback whose success handler discards the result; it only keeps the fragment
 * reference and adds no finish handling.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

import java.util.List;

class EmptyListCallback extends HttpCallback<List<?>> {
    final LiveRoomFragment outer;

    EmptyListCallback(final LiveRoomFragment liveRoomFragment) {
        super();
        this.outer = liveRoomFragment;
    }

    @Override
    public void onSuccess(@Nullable final List<?> list, @Nullable final String s, final int n) {
    }
}
