/*
 * Callback told whether something has become visible or hidden.
 */
package com.lj250.zhaozhi.sylive.fragment;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
