package com.lj250.zhaozhi.sylive.adapter;

import androidx.annotation.NonNull;

import com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment;
import com.lj250.zhaozhi.sylive.fragment.SendGiftConfig;
import com.lj250.zhaozhi.sylive.fragment.SendGiftDialog;

/**
 * The room's gift panel: the sticker tab shows unless the room is a voice room (no faces to stick
 * on), and the room host takes the panel's clicks.
 */
public final class DefaultGiftDialogFactory implements GiftDialogFactory {
    public static final DefaultGiftDialogFactory INSTANCE = new DefaultGiftDialogFactory();

    private DefaultGiftDialogFactory() {
    }

    @NonNull
    @Override
    public SendGiftDialog createGiftDialog(@NonNull LiveRoomFragment liveRoomFragment, boolean voiceLive) {
        return SendGiftDialog.newInstance(new SendGiftConfig(!voiceLive), liveRoomFragment);
    }
}
