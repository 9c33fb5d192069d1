/*
 * Confirm-dialog listener that, when the user confirms, selects the position captured at
 * construction. Cancelling does nothing.
 */
package com.lj250.zhaozhi.sylive.fragment;

class SelectionConfirmListener implements ConfirmDialogListener {
    final LiveRoomFragment fragment;

    final int position;

    SelectionConfirmListener(final LiveRoomFragment fragment, final int position) {
        super();

        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Passes false as the second argument, just as ClearSelectionConfirmListener does.
        fragment.selectPosition(position, false);
    }
}
