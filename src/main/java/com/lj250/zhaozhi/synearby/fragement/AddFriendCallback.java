package com.lj250.zhaozhi.synearby.fragement;

import androidx.annotation.q0_2;

import com.lj250.bt.utils.ToastUtils;
import com.lj250.zhaozhi.sybase.http.HttpCallback;

/**
 * On success, toasts the server message, reaching the Context through the listener's fragment.
 */
class AddFriendCallback extends HttpCallback<Object> {
    final AddFriendConfirmListener confirmListener;

    AddFriendCallback(final AddFriendConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onSuccess(@q0_2 Object data, @q0_2 String msg, int code) {
        ToastUtils.showShortMessage(confirmListener.fragment.getContext(), msg);
    }
}
