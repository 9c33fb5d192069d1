/*
 * Reports how a live operation ends: an error code with optional message, or completion.
 */
package com.lj250.zhaozhi.sylive.util;

import org.jetbrains.annotations.Nullable;

public interface LiveCallback {
    void onError(int errorCode, @Nullable String errorMsg);

    void onComplete();
}
