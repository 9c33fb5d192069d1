package preconditions;

/**
 * Holds a method that does nothing.
 */
public final class Placeholder {

    /**
     * A no-op for callers that need a method reference that does nothing.
     */
    public static void doNothing() {}

}
