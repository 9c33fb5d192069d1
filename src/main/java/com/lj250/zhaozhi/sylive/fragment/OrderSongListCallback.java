/*
 * Fills the fragment's order-song dialog with the song-request list when the request succeeds.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sylive.model.OrderSongListModel;

class OrderSongListCallback extends HttpCallback<OrderSongListModel> {
    final LiveRoomFragment fragment;

    OrderSongListCallback(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable OrderSongListModel d, @Nullable String msg, int code) {
        // The response, possibly null, goes straight to the adapter. The dialog and its adapter
        // must already exist when the response arrives.
        fragment.orderSongDialog.adapter.setData(d);
    }
}
