/*
 * Reports the result of the block action from the user home menu by toasting the server message in
 * the fragment's context.
 */
package com.lj250.zhaozhi.synearby.fragement;

import androidx.annotation.Nullable;

import com.lj250.bt.utils.ToastUtils;
import com.lj250.zhaozhi.sybase.http.HttpCallback;

class BlacklistCallback extends HttpCallback<Object> {

    final UserHomeFragment fragment;

    BlacklistCallback(final UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable Object data, @Nullable String msg, int code) {
        ToastUtils.showShortMessage(fragment.getContext(), msg);
    }
}
