/*
 * Serializable marker type with no data of its own, only one constant, so receiving it is the
 * entire signal.
 */
package com.lj250.zhaozhi.sylive.eventbus;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

@StabilityInferred(parameters = 1)
public final class RestoreStickerEvent implements Serializable {
    public static final int $stable = 0;
}
