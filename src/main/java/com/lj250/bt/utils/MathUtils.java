/*
 * Small float and int arithmetic helpers: linear interpolation and its inverse, clamping, parity
 * checks, rounding to even numbers or to multiples of 4, and integer division that rounds up.
 */
package com.lj250.bt.utils;

public class MathUtils {

    private MathUtils() {
    }

    public static float lerp(float start, float end, float value) {
        // Example: lerp(10, 20, 0.25) gives 12.5; values outside 0..1 extrapolate.
        return start + value * (end - start);
    }

    public static float inverseLerp(float domainStart, float domainEnd, float t) {
        float domainSize = domainEnd - domainStart;
        if (domainSize == 0) {
            throw new IllegalArgumentException(
                    "Can't reverse interpolate with domain size of 0");
        }

        return (t - domainStart) / domainSize;
    }

    public static int floorToEven(int value) {
        // Clears the lowest bit: 7 gives 6 and -3 gives -4.
        return value & ~1;
    }

    public static boolean isEven(int value) {
        return (value % 2) == 0;
    }

    /**
     * Argument order is floor, ceiling, value: a value of 5 with bounds 0 and 3 gives 3.
     */
    public static float clamp(float floor, float ceiling, float value) {
        return Math.max(floor, Math.min(ceiling, value));
    }

    public static int ceilDivide(int numerator, int denominator) {
        int numeratorSign = numerator > 0 ? 1 : -1;
        int denominatorSign = denominator > 0 ? 1 : -1;
        int sign = numeratorSign * denominatorSign;
        int numeratorAbs = Math.abs(numerator);
        int denominatorAbs = Math.abs(denominator);
        // Rounds toward positive infinity: 7/2 gives 4, -7/2 gives -3, and a zero numerator gives
        // 0.
        return sign > 0 ? (numeratorAbs + denominatorAbs - 1) / denominatorAbs : -(numeratorAbs / denominatorAbs);
    }

    public static int roundUpToMultipleOf4(int value) {
        // Adds 3 and then clears the low two bits: 5 gives 8, and 8 stays 8.
        return (value + 3) & ~3;
    }
}
