/*
 * On success, publishes the received song-order list into the fragment's shared live state so that
 * its observers refresh.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.annotation.Nullable;

import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sylive.model.OrderSongListModel;

class SongListCallback extends HttpCallback<OrderSongListModel> {
    final LiveRoomFragment outer;

    SongListCallback(final LiveRoomFragment liveRoomFragment) {
        super();
        this.outer = liveRoomFragment;
    }

    @Override
    public void onSuccess(@Nullable final OrderSongListModel orderSongListModel, @Nullable final String s, final int n) {
        // setValue needs the main thread, so this callback must be delivered there; a null result
        // is stored unchanged, clearing the value for observers.
        this.outer.liveState.orderSongs.setValue(orderSongListModel);
    }
}
