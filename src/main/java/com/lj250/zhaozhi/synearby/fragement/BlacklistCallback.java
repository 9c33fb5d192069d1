package com.lj250.zhaozhi.synearby.fragement;

import androidx.annotation.q0_2;

import com.lj250.bt.utils.ToastUtils;
import com.lj250.zhaozhi.sybase.http.HttpCallback;

/**
 * On success, shows the server message; the fragment is kept only for its Context.
 */
class BlacklistCallback extends HttpCallback<Object> {

    final UserHomeFragment fragment;

    BlacklistCallback(final UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@q0_2 Object data, @q0_2 String msg, int code) {
        ToastUtils.showShortMessage(fragment.getContext(), msg);
    }
}
