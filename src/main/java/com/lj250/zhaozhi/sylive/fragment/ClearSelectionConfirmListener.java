/*
 * Confirm-dialog listener that clears the fragment's selection when the user confirms. Cancelling
 * does nothing.
 */
package com.lj250.zhaozhi.sylive.fragment;

class ClearSelectionConfirmListener implements ConfirmDialogListener {
    final LiveRoomFragment fragment;

    ClearSelectionConfirmListener(final LiveRoomFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Passes null where SelectionConfirmListener passes a position.
        fragment.selectPosition(null, false);
    }
}
