package com.lj250.bt.utils;

/**
 * Helper for computing common multi-threading values.
 */
public class ThreadCount {

    /**
     * Prevent this class from being instantiated; it simply is a container for static methods.
     */
    private ThreadCount() {
        throw new AssertionError();
    }

    /**
     * Computes a default thread count for usage where a pool of background threads are needed. The return value is based
     * on the number of processor cores.
     *
     * @return a default thread count
     */
    public static int computeDefaultThreadCount() {
        // Capped at 8, so any device with 4 or more cores gets 8 threads.
        return ThreadCount.cappedThreadCount(8);
    }

    /**
     * Computes the appropriate thread count but caps the result at an upper bound.
     *
     * @param upperBound the upper bound
     * @return the thread count, which will be less than or equal to the upper bound
     */
    public static int cappedThreadCount(int upperBound) {
        // Twice the core count plus one, so 4 cores give 9 and 2 cores give 5; the caller's bound
        // wins when it is smaller.
        int approxCount = (2 * Runtime.getRuntime().availableProcessors()) + 1;

        if (approxCount <= upperBound) {
            return approxCount;
        }

        return upperBound;
    }


    /**
     * A reasonable default for background processing. This value is computed from the number of processor cores, but is
     * capped at an upper bound.
     */
    public static final int defaultThreadCount = computeDefaultThreadCount();
}
