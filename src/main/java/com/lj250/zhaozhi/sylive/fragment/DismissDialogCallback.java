/*
 * HTTP callback that closes the fragment's control dialog once a request succeeds. The response
 * body is not read.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;

class DismissDialogCallback extends HttpCallback<Object> {
    final LiveRoomFragment fragment;

    DismissDialogCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable Object d, @Nullable String msg, int code) {
        // The dialog may never have been created, so the check skips the dismiss when the field is
        // null.
        if (fragment.controlDialog != null) {
            // Allowing state loss lets the dismiss go through even when the response arrives after
            // the fragment's state was saved.
            fragment.controlDialog.dismissAllowingStateLoss();
        }
    }
}
