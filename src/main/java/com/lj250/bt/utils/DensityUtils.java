package com.lj250.bt.utils;

import android.content.Context;

/**
 * Utility class for density calculations.
 *
 */
public class DensityUtils {

    private DensityUtils() {
        throw new AssertionError();
    }

    /**
     * Returns the dimension value in pixels corresponding to dp.
     *
     * @param context   the context in which pixel value tuning should be run
     * @param dpValue   density independent pixels
     * @return dimension value in pixels corresponding to dp.
     */
    public static float dpToPx(final Context context, final float dpValue) {
        if (context == null) {
            return -1;
        }
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the rounded integer dimension value in pixels corresponding to dp.
     *
     * @param context   the context in which pixel value tuning should be run
     * @param dpValue   density independent pixels
     * @return the rounded integer dimension value in pixels corresponding to dp.
     */
    public static float dpToPxRounded(final Context context, final float dpValue) {
        return (int) (dpToPx(context, dpValue) + 0.5f);
    }


    /**
     * Returns the dimension value in density independent pixels corresponding to px.
     *
     * @param context   the context in which pixel value tuning should be run
     * @param pxValue   value in pixels
     * @return dimension value in density independent pixels corresponding to px.
     */
    public static float pxToDp(final Context context, final float pxValue) {
        if (context == null) {
            return -1;
        }
        return pxValue / context.getResources().getDisplayMetrics().density;
    }


    /**
     * Returns the rounded integer dimension value in density independent pixels corresponding to px.
     *
     * @param context   the context in which pixel value tuning should be run
     * @param pxValue   value in pixels
     * @return the rounded integer dimension value in density independent pixels corresponding to px.
     */
    public static float pxToDpRounded(final Context context, final float pxValue) {
        return (int) (pxToDp(context, pxValue) + 0.5f);
    }
}
