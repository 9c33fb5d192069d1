/*
 * Holds a single static method whose body does nothing and returns at once.
 */
package app.misc;

public final class NoOpHelper {

    public static void doNothing() {
        // Intentionally empty
    }
}
