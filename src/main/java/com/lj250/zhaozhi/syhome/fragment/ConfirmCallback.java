/*
 * Callback contract with one hook for confirming and one for dismissing.
 */
package com.lj250.zhaozhi.syhome.fragment;

public interface ConfirmCallback {

    void onConfirm();

    void onDismiss();

}
