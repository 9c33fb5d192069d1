/*
 * Reads the system animator duration scale from the root application's settings once, caches it,
 * and uses it to scale durations. Later changes to the setting are not seen until the process
 * restarts.
 */
package com.lj250.bt.syutil;

import android.content.Context;
import android.provider.Settings;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.zhaozhi.sybase.utils.AppConf;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred(parameters = 0)
public final class AnimatorScale {
    public static final int DEFAULT_VERSION = 8;
    
    @NotNull
    private static final Lazy scale = LazyKt.lazy(AnimatorScale::computeScale);
    
    @NotNull
    public static final AnimatorScale INSTANCE = new AnimatorScale();
    
    private AnimatorScale() {}
    
    private static final float computeScale() {
        return INSTANCE.readAnimatorScale(AppConf.getRootApp());
    }
    
    public static final float getScale() {
        return ((Number)scale.getValue()).floatValue();
    }
    
    // Falls back to 1.0 when the setting is missing or animations are disabled (0).
    private final float readAnimatorScale(Context context) {
        float scaleValue;
        try {
            scaleValue = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale");
        }
        catch (Settings.SettingNotFoundException e) {
            return 1.0F;
        }
        return scaleValue <= 0.0F ? 1.0F : scaleValue;
    }
    
    public final long scaleDuration(final long duration) {
        // Divides by the scale: with 2.0, 300 becomes 150, and with 0.5 it becomes 600. The cast
        // truncates, so 100 at 3.0 gives 33.
        return (long)(duration / getScale());
    }
}
