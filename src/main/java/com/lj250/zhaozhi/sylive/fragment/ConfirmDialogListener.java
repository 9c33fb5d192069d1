/*
 * Two-callback contract for the confirm and cancel outcomes of a dialog.
 */
package com.lj250.zhaozhi.sylive.fragment;

public interface ConfirmDialogListener {
    void onConfirm();

    void onCancel();
}
