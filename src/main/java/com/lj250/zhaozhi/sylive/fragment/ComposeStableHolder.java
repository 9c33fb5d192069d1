/*
 * Final class that holds only one constant and has no behaviour.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ComposeStableHolder {

    public static final int STABLE_VERSION = 0;
}
