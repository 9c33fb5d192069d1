package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.q0_2;

import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sylive.model.CreateEnterRoomResp;

class EnterRoomCallback extends HttpCallback<CreateEnterRoomResp> {
    final LiveRoomFragment fragment;

    EnterRoomCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    /**
     * Success needs no handling here.
     */
    @Override
    public void onSuccess(@q0_2 CreateEnterRoomResp d, @q0_2 String msg, int code) {

    }

    /**
     * Failure closes the host activity; requireActivity throws if the fragment is detached.
     */
    @Override
    public void onError(@q0_2 CreateEnterRoomResp d, @q0_2 String msg, int code) {
        fragment.requireActivity().finish();
    }
}
