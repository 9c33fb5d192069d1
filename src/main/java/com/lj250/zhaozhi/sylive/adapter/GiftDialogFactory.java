package com.lj250.zhaozhi.sylive.adapter;

import com.lj250.zhaozhi.sylive.fragment.SendGiftDialog;
import com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment;

import g9.k_2;

/**
 * Creates a SendGiftDialog for a live-room fragment and voiceLive flag.
 */
public interface GiftDialogFactory {
    @k_2
    SendGiftDialog createGiftDialog(@k_2 LiveRoomFragment liveRoomFragment, boolean voiceLive);
}
