/*
 * Supplies a timeout in milliseconds picked from FaceUnity's cached device level, computed once on
 * the first getTimeoutMs call and reused afterwards.
 */
package com.lj250.zhaozhi.sylive.util;

import androidx.compose.runtime.internal.StabilityInferred;

import com.faceunity.nama.utils.FuDeviceUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred(parameters = 0)
public final class DeviceTimeouts {

    @NotNull
    public static final DeviceTimeouts INSTANCE = new DeviceTimeouts();

    @NotNull
    private static final Lazy timeoutMs = LazyKt.lazy(() -> computeTimeoutForDevice());

    private DeviceTimeouts() {
    }

    // Delay in ms chosen by the cached FaceUnity device level
    private static final long computeTimeoutForDevice() {
        int deviceLevel = FuDeviceUtils.getCacheDeviceLevel();
        // Levels 2, 3 and 4 give 2500, 1500 and 1000 ms; any other level, e.g. 1, gives 3000 ms.
        return deviceLevel != 2 ? (deviceLevel != 3 ? (deviceLevel != 4 ? 3000L : 1000L) : 1500L) : 2500L;
    }

    public static final long getTimeoutMs() {
        return ((Number) timeoutMs.getValue()).longValue();
    }

    public static void noOp() {
    }

    public static final int STABLE = 8;
}
