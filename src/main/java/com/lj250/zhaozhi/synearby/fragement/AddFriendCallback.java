/*
 * Completes an add-friend request by showing the server message as a short toast, using the
 * context of the fragment reached through the confirm listener.
 */
package com.lj250.zhaozhi.synearby.fragement;

import androidx.annotation.Nullable;

import com.lj250.bt.utils.ToastUtils;
import com.lj250.zhaozhi.sybase.http.HttpCallback;

class AddFriendCallback extends HttpCallback<Object> {
    final AddFriendConfirmListener confirmListener;

    AddFriendCallback(final AddFriendConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onSuccess(@Nullable Object data, @Nullable String msg, int code) {
        ToastUtils.showShortMessage(confirmListener.fragment.getContext(), msg);
    }
}
