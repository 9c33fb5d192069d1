/*
 * Creates the gift-sending dialog for a live room fragment, given whether that room is a voice
 * live room.
 */
package com.lj250.zhaozhi.sylive.adapter;

import com.lj250.zhaozhi.sylive.fragment.SendGiftDialog;
import com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment;

import org.jetbrains.annotations.NotNull;

public interface GiftDialogFactory {
    @NotNull
    SendGiftDialog createGiftDialog(@NotNull LiveRoomFragment liveRoomFragment, boolean voiceLive);
}
