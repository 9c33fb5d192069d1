/*
 * Callback for a user home-page request: success hands the bean to the fragment's showUserPop, and
 * finishing hides the loading indicator.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.model.UserHomePageBean;

class UserHomePageCallback extends HttpCallback<UserHomePageBean> {
    final LiveRoomFragment outer;

    UserHomePageCallback(final LiveRoomFragment liveRoomFragment) {
        super();
        this.outer = liveRoomFragment;
    }

    @Override
    public void onSuccess(@Nullable final UserHomePageBean userHomePageBean, @Nullable final String s, final int n) {
        // The bean is nullable, so showUserPop receives whatever arrived, null included.
        outer.showUserPop(userHomePageBean);
    }

    @Override
    public void onFinish() {
        // Loading is dismissed in onFinish, separate from success, after the base completion logic
        // has run.
        super.onFinish();
        this.outer.dismissLoading();
    }
}
