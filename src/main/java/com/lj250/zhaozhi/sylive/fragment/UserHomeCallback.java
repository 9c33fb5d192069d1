/*
 * Shows a user's home page when the request succeeds, and reloads the fragment's data when it
 * finishes.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.model.UserHomePageBean;

class UserHomeCallback extends HttpCallback<UserHomePageBean> {
    final LiveRoomFragment fragment;

    UserHomeCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // super.onFinish is called before refreshData.
        super.onFinish();
        fragment.refreshData();
    }

    @Override
    public void onSuccess(@Nullable UserHomePageBean d, @Nullable String msg, int code) {
        // The bean may be null and is passed to showUserHome as it is.
        fragment.showUserHome(d);
    }
}
