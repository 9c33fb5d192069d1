/*
 * Confirm dialog listener bound to one position: confirming calls the fragment's toggleLinkMic
 * with that position and false; cancelling does nothing.
 */
package com.lj250.zhaozhi.sylive.fragment;

class ConfirmPositionListener implements ConfirmDialogListener {
    final int position;
    final LiveRoomFragment outer;

    ConfirmPositionListener(final LiveRoomFragment liveRoomFragment, final int position) {
        super();
        this.outer = liveRoomFragment;
        // An int copied at construction, so it stays fixed even if the caller's value changes
        // later.
        this.position = position;
    }

    @Override
    public void onConfirm() {
        this.outer.toggleLinkMic(this.position, false);
    }

    @Override
    public void onCancel() {
    }
}
