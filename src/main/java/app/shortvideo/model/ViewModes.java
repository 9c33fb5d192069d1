/*
 * Singleton holder of the integer codes 1 to 3; MODE_3 equals MODE_1 | MODE_2, so these work as
 * distinct values, not combinable bits.
 */
package app.shortvideo.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ViewModes {
    public static final int STABLE = 0;
    @NotNull
    public static final ViewModes INSTANCE = new ViewModes();
    public static final int MODE_1 = 0x01;
    public static final int MODE_2 = 0x02;
    public static final int MODE_3 = 0x03;

    private ViewModes() {}
}
