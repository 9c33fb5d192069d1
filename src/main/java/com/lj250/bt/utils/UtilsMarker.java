/*
 * Declares an empty final class with no fields or methods.
 */
package com.lj250.bt.utils;

public final class UtilsMarker {
}
