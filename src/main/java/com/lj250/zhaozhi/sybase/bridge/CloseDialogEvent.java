/*
 * Field-less serializable event type, marked stable for Compose.
 */
package com.lj250.zhaozhi.sybase.bridge;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

@StabilityInferred(parameters = 1)
public final class CloseDialogEvent implements Serializable {
    public static final int $stable = 0;
}
