/*
 * Null-tolerant emptiness checks: a null collection counts as empty, so isNotEmpty returns false
 * for it.
 */
package com.lj250.bt.utils;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }
}
