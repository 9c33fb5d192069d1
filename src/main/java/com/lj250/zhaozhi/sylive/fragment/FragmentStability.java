/*
 * Only holds the constant STABLE, which is zero.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class FragmentStability {
    public static final int STABLE = 0;
}
