/*
 * Second empty final class, likewise holding no members or behaviour.
 */
package com.lj250.zhaozhi.sylive.fragment;

public final class PlaceholderMarkerTwo {
}
