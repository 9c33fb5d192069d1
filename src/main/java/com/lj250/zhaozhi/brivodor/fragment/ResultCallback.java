/*
 * Receives the outcome of a flow: either a cancellation or a non-null token string.
 */
package com.lj250.zhaozhi.brivodor.fragment;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onCancel();

    void onResult(@NotNull String token);
}
