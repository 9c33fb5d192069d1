/*
 * Singleton holder of the consecutive codes 0 to 4; because MODE_3 equals MODE_1 | MODE_2, compare
 * these for equality rather than testing bits.
 */
package compose.flags;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class IntFlags {
    public static final int STABLE = 0;
    @NotNull
    public static final IntFlags INSTANCE = new IntFlags();
    public static final int MODE_0 = 0x00;
    public static final int MODE_1 = 0x01;
    public static final int MODE_2 = 0x02;
    public static final int MODE_3 = 0x03;
    public static final int MODE_4 = 0x04;

    private IntFlags() {}
}
