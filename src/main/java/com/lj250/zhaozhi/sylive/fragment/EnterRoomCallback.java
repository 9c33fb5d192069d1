/*
 * Handles the result of the enter-room request for LiveRoomFragment. A successful response body is
 * not used, and only the error path acts on the host screen.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp;

class EnterRoomCallback extends HttpCallback<CreateEnterRoomResp> {
    final LiveRoomFragment fragment;

    EnterRoomCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable CreateEnterRoomResp d, @Nullable String msg, int code) {

    }

    /**
     * Failure closes the host activity; nothing is done if the fragment is detached.
     */
    @Override
    public void onError(@Nullable CreateEnterRoomResp d, @Nullable String msg, int code) {
        if (fragment.getActivity() != null) fragment.getActivity().finish();
    }
}
