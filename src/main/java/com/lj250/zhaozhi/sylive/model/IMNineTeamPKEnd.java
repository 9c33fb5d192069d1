/*
 * Serializable class with no fields, so an instance carries meaning only through its type.
 */
package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

@StabilityInferred(parameters = 1)
public final class IMNineTeamPKEnd
        implements Serializable {
    public static final int $stable = 0;
}
