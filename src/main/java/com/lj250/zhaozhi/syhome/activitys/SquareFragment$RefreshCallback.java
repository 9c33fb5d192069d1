/*
 * Handles the response to a refresh request for a SquareFragment. The list is replaced with the
 * result, or with null on error. When the request finishes, ads are requested and a
 * LoadFinishedEvent is posted.
 */
package com.lj250.zhaozhi.syhome.activitys;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.syhome.models.HomeSquareItemModel;

import event.LoadFinishedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class SquareFragment$RefreshCallback extends HttpCallback<List<HomeSquareItemModel>> {
    final SquareFragment fragment;

     SquareFragment$RefreshCallback(SquareFragment squareFragment) {
        super();
        this.fragment = squareFragment;
    }

    @Override
    public void onSuccess(@Nullable List<HomeSquareItemModel> list, @Nullable String msg, int code) {
        this.fragment.setData(list);
    }

    @Override
    public void onError(@Nullable List<HomeSquareItemModel> list, @Nullable String msg, int code) {
        super.onError(list, msg, code);
        this.fragment.setData(null);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Ads are fetched every time a refresh finishes; loadAds returns without a request unless
        // the category is 1.
        this.fragment.loadAds();
        EventBus.getDefault().post(new LoadFinishedEvent());
    }
}
