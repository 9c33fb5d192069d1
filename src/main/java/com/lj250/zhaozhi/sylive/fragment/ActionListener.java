/*
 * Callback with no arguments, run when an action is triggered.
 */
package com.lj250.zhaozhi.sylive.fragment;

public interface ActionListener {
    void onAction();
}
