/*
 * Closes a resource when the caller can't act on a failed close; an IOException is dropped, while
 * other exceptions still propagate.
 */
package com.lj250.bt.utils;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    private IoUtils() {
    }

    /** Closes quietly; null is ignored. */
    public static void close(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
