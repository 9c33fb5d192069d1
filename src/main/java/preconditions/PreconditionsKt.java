package preconditions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.KotlinNothingValueException;

public final class PreconditionsKt {

    /**
     * Checks an expression, throwing {@link IllegalStateException} if false.
     */
    public static void checkState(boolean condition, @NotNull Function0<String> lazyMessage) {
        // The message is built only when the check fails, so passing checks cost nothing.
        if (!condition) {
            throwIllegalState(lazyMessage.invoke());
        }
    }

    /**
     * Checks a reference, throwing {@link IllegalStateException} if the
     * reference {@code value} is null.
     *
     * @return {@code value}
     */
    @NotNull
    public static <T> T checkNotNull(@Nullable T value, @NotNull Function0<String> lazyMessage) {
        if (value == null) {
            // The helper always throws, so this is never reached. It only lets the method end
            // without returning a value.
            throwIllegalStateNothing(lazyMessage.invoke());
            throw new KotlinNothingValueException();
        }
        return value;
    }

    /**
     * Checks an expression, throwing {@link IllegalArgumentException} if false.
     */
    public static void checkArgument(boolean condition, @NotNull Function0<String> lazyMessage) {
        if (!condition) {
            throwIllegalArgument(lazyMessage.invoke());
        }
    }

    /**
     * Checks a reference, throwing {@link IllegalArgumentException} if the
     * reference {@code value} is null.
     *
     * @return {@code value}
     */
    @NotNull
    public static <T> T checkArgumentNotNull(@Nullable T value, @NotNull Function0<String> lazyMessage) {
        // Same pattern as checkNotNull, but it throws IllegalArgumentException.
        if (value == null) {
            throwIllegalArgumentNothing(lazyMessage.invoke());
            throw new KotlinNothingValueException();
        }
        return value;
    }

    public static void throwIllegalArgument(@NotNull String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Never returns normally. The Void return type lets callers use it as an expression.
     */
    @NotNull
    public static Void throwIllegalArgumentNothing(@NotNull String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Always throws. Callers can rely on control not continuing past the call.
     */
    public static void throwIllegalState(@NotNull String message) {
        throw new IllegalStateException(message);
    }

    @NotNull
    public static Void throwIllegalStateNothing(@NotNull String message) {
        throw new IllegalStateException(message);
    }
}
