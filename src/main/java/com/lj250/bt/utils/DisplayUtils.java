/*
 * Caches screen metrics in static fields and converts between dp, sp and pixels, resolving
 * resources, strings and one shared toast through the context from getAppContext. initMetrics
 * fills the cache from the display metrics, and getScreenWidth and getScreenHeight fill it lazily
 * while their field is still 0. The conversions read the current display metrics on each call
 * instead of the cached density.
 */
package com.lj250.bt.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import com.lj250.zhaozhi.RootApplication;

public class DisplayUtils {
    public static int screenWidth;
    public static int screenHeight;
    public static int screenShortSide;
    public static int screenLongSide;
    public static float density;
    public static float scaledDensity;
    public static Toast toast;
    public static float xdpi;
    public static float ydpi;
    public static int densityDpi;
    public static int statusBarHeight;
    public static int navigationBarHeight;

    public DisplayUtils() {
    }

    /**
     * A null context leaves every cached field unchanged.
     */
    public static void initMetrics(Context context) {
        if (context == null) {
            return;
        }
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Short and long sides ignore orientation: 1080x2340 and 2340x1080 both give 1080 and
        // 2340.
        screenShortSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        screenLongSide = screenWidth < screenHeight ? screenHeight : screenWidth;
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;
        navigationBarHeight = getNavigationBarHeight(context);
    }

    public static int dipToPx(int dip) {
        Resources resources = getResources2();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Adding 0.5 before truncation rounds non-negative values to the nearest pixel: 10 dip at
        // density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dip * dm.density + 0.5F);
    }

    public static int dipToPx(Context context, int dip) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return (int) (dip * dm.density + 0.5F);
    }

    public static int getColor44(int colorId) {
        int color = getResources2().getColor(colorId);
        return color;
    }

    public static Context getAppContext() {
        return RootApplication.getRootInstance().getRootContext();
    }

    /**
     * Zero is the unset marker, so the first call triggers initMetrics on the application context.
     */
    public static int getScreenHeight() {
        if (screenHeight == 0) {
            initMetrics(getAppContext());
        }
        return screenHeight;
    }

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            initMetrics(getAppContext());
        }
        return screenWidth;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Reads the platform dimension resource named navigation_bar_height; 0 is returned when
        // that resource does not exist.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id <= 0) {
            return 0;
        }
        int height = resources.getDimensionPixelSize(id);
        return height;
    }

    public static String getPackageName2() {
        return getAppContext().getPackageName();
    }

    public static Resources getResources2() {
        return getAppContext().getResources();
    }

    public static String getString3(int resId) {
        return getResources2().getString(resId);
    }

    public static String getString2(int id, Object... formatArgs) {
        return getResources2().getString(id, formatArgs);
    }

    public static String[] getStringArray2(int resId) {
        return getResources2().getStringArray(resId);
    }

    public static int pxToDip(int px) {
        Resources resources = getResources2();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Rounds the same way: 100 px at density 3 gives 33.3 + 0.5, truncated to 33.
        return (int) (px / dm.density + 0.5F);
    }

    public static void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * One Toast is created on first use and afterwards only gets new text, so the duration passed
     * on that first call stays in effect for all later calls.
     */
    public static void showToast(String message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(getAppContext(), "", duration);
        }
        toast.setText(message);
        toast.show();
    }

    public static void printDebug(String debugInfo) {
    }

    public static int spToPx(int spValue) {
        Resources r = getResources2();
        // applyDimension with the sp unit multiplies by scaledDensity, which includes the user's
        // font scale; the result is then rounded as in dipToPx.
        int pxValue = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, r.getDisplayMetrics()) + 0.5F);
        return pxValue;
    }

    public static int spToPx(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
