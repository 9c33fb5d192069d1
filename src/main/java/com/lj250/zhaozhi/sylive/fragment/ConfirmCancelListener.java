/*
 * Confirm dialog listener: confirming asks the fragment to switch link-mic off without a position,
 * and cancelling changes nothing.
 */
package com.lj250.zhaozhi.sylive.fragment;

class ConfirmCancelListener implements ConfirmDialogListener {
    final LiveRoomFragment outer;

    ConfirmCancelListener(final LiveRoomFragment liveRoomFragment) {
        super();
        this.outer = liveRoomFragment;
    }

    @Override
    public void onConfirm() {
        // Passes null as the position, unlike the position-bound listener; the fragment decides
        // what null means.
        this.outer.toggleLinkMic(null, false);
    }

    /**
     * Cancelling leaves link-mic state untouched.
     */
    @Override
    public void onCancel() {
    }
}
