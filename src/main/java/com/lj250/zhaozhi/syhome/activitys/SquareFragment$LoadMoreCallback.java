/*
 * Handles the response to a load-more request for a SquareFragment. Items are appended on success,
 * the page counter is rolled back on failure, and completion is announced with a
 * LoadFinishedEvent.
 */
package com.lj250.zhaozhi.syhome.activitys;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.syhome.models.HomeSquareItemModel;

import event.LoadFinishedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class SquareFragment$LoadMoreCallback extends HttpCallback<List<HomeSquareItemModel>> {
    /**
     * The fragment whose list and requestModel this callback updates.
     */
    final SquareFragment fragment;

     SquareFragment$LoadMoreCallback(SquareFragment squareFragment) {
        super();
        this.fragment = squareFragment;
    }

    @Override
    public void onSuccess(@Nullable List<HomeSquareItemModel> list, @Nullable String msg, int code) {
        this.fragment.appendData(list);
    }

    @Override
    public void onFailure(@Nullable List<HomeSquareItemModel> list, @Nullable String msg, int code) {
        // The page was advanced before the request, so a failed load steps it back.
        this.fragment.requestModel.setPage(this.fragment.requestModel.getPage() - 1);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Posted on the default EventBus after super.onFinish, so subscribers learn that the load
        // has finished.
        EventBus.getDefault().post(new LoadFinishedEvent());
    }
}
