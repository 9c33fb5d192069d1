/*
 * Small null-handling helpers built on java.util.Optional.
 */
package com.lj250.zhaozhi.sybase.utils;

import java.util.Optional;

public class OptionalUtils {

    public static <T> Optional<T> ofNullable(T value) {
        return Optional.ofNullable(value);
    }

    /**
     * Any failure, including null, non-numeric text or a number outside int range, gives an empty
     * Optional instead of an exception.
     */
    public static Optional<Integer> parseIntOrNull(String value) {
        Integer result = null;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return ofNullable(result);
    }

    public static Boolean isEmpty(String value) {
        return !isNotEmpty(value);
    }

    /**
     * null and "" both count as empty, while whitespace such as " " counts as non-empty.
     */
    public static Boolean isNotEmpty(String value) {
        return !ofNullable(value)
                .map(String::isEmpty)
                .orElse(true);
    }
}
