/*
 * Single-method callback that reports whether something was switched on or off.
 */
package com.lj250.zhaozhi.sylive.fragment;

public interface ToggleListener {
    void onToggle(boolean turnOn);
}
