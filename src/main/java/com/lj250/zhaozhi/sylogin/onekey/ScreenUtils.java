/*
 * Static screen helpers. They read the default display size in pixels and convert between px and
 * dp with the context's density, rounding to the nearest integer for positive values.
 */
package com.lj250.zhaozhi.sylogin.onekey;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // With no window manager, the new DisplayMetrics keeps its zero fields, so 0 is returned.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    /**
     * Example: 1080 px at density 3 gives 360 + 0.5, truncated to 360. If resources cannot be
     * read, the input is only truncated and returned.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * Example: 50 dp at density 2.75 gives 137.5 + 0.5 = 138. On failure the dp value is returned
     * truncated, without scaling.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }

        return (int) (dpValue * scale + 0.5f);
    }


}
