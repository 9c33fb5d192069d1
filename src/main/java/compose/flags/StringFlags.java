/*
 * Singleton holder of the two string constants "1" and "2"; the private constructor leaves
 * INSTANCE as the only object.
 */
package compose.flags;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class StringFlags {
    public static final int STABLE = 0;
    @NotNull
    public static final StringFlags INSTANCE = new StringFlags();
    @NotNull
    public static final String VALUE_ONE = "1";
    @NotNull
    public static final String VALUE_TWO = "2";

    private StringFlags() {}
}
