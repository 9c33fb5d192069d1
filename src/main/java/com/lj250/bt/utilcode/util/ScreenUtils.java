/*
 * Static helpers that read display size and density, query and change an activity's fullscreen
 * flag and requested orientation, and measure where a view sits on screen. Size queries go through
 * the application instance's WindowManager and return -1 when that service is unavailable; density
 * values come from the system Resources. The edge-distance helpers combine a view's on-screen
 * position with the real display size.
 */
package com.lj250.bt.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lj250.zhaozhi.RootApplication;

/**
 * detail:获取屏幕信息工具类
 */
public final class ScreenUtils {
    private ScreenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取屏幕的宽度单位为px
     */
    public static int getScreenWidth() {
        // Display.getSize reports the area available to the app, which can be smaller than the
        // physical panel because system decorations such as the navigation bar are subtracted; the
        // getReal variants below use getRealSize for the full panel.
        WindowManager wm = (WindowManager) RootApplication.getRootInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            return point.x;
        }
        return -1;
    }

    /**
     * 获取屏幕的高度单位为px
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) RootApplication.getRootInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            return point.y;
        }
        return -1;
    }

    /**
     * 获取屏幕的物理宽度单位为px
     */
    public static int getRealScreenWidth() {
        WindowManager wm = (WindowManager) RootApplication.getRootInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point point = new Point();
            wm.getDefaultDisplay().getRealSize(point);
            return point.x;
        }
        return -1;
    }

    /**
     * 获取屏幕的物理高度单位为px
     */
    public static int getRealScreenHeight() {
        WindowManager wm = (WindowManager) RootApplication.getRootInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point point = new Point();
            wm.getDefaultDisplay().getRealSize(point);
            return point.y;
        }
        return -1;
    }

    /**
     * 获取屏幕密度
     */
    public static float getDensity() {
        // System resources reflect the device display, not any configuration override applied to
        // the application's own resources; density is the scale factor, for example 3.0 where
        // densityDpi is 480.
        Resources resources = Resources.getSystem();
        return resources.getDisplayMetrics().density;
    }

    /**
     * 获取屏幕密度dpi为单位
     */
    public static int getDensityDpi() {
        Resources resources = Resources.getSystem();
        return resources.getDisplayMetrics().densityDpi;
    }

    /**
     * 获取屏幕的xdpi
     */
    public static float getXdpi() {
        Resources resources = Resources.getSystem();
        return resources.getDisplayMetrics().xdpi;
    }

    /**
     * 获取屏幕的ydpi
     */
    public static float getYdpi() {
        Resources resources = Resources.getSystem();
        return resources.getDisplayMetrics().ydpi;
    }

    /**
     * 获取Activity的屏幕旋转角度
     */
    public static int getActivityRotation(@NonNull Activity activity){
        // Maps the Display rotation constants 1, 2 and 3 (Surface.ROTATION_90, 180 and 270) to
        // degrees; 0 and any other value give 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * 是否是全面屏
     * @param activity Activity
     */
    public static boolean isFullScreen(@NonNull Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Tests only the FLAG_FULLSCREEN bit of the window attributes; other flags set alongside
        // it do not affect the result.
        return (lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * 设置为全面屏
     * @param activity Activity
     */
    public static void setFullScreen(@NonNull Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 取消全面屏
     * @param activity Activity
     */
    public static void cancelFullScreen(@NonNull Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 切换全面屏
     * @param activity Activity
     */
    public static void toggleFullScreen(@NonNull Activity activity) {
        // Reads the current state first so the call flips it: a window with the flag loses it, one
        // without gains it.
        boolean isFullScreen = isFullScreen(activity);
        Window window = activity.getWindow();
        if (isFullScreen) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 截屏（未实现，始终返回 null）
     * @param activity Activity
     * @return null
     */
    public static Bitmap captureScreen(@NonNull Activity activity) {
        return captureScreenWithFlag(activity, false);
    }

    /**
     * 截屏（未实现，始终返回 null）
     * @param activity Activity
     * @param isDeleteStatus 未使用
     * @return null
     */
    public static Bitmap captureScreenWithFlag(@NonNull Activity activity, boolean isDeleteStatus) {
        return null;
    }

    /**
     * 横屏
     * @param activity Activity
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public static void setLandscape(@NonNull Activity activity) {
        // Requesting an orientation can make the system recreate the activity unless it handles
        // the configuration change itself.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 竖屏
     * @param activity Activity
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public static void setPortrait(@NonNull Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 获取View的左边的距离
     */
    public static int getViewX(View view){
        int[] location=new int[2];
        // getLocationOnScreen fills index 0 with x and index 1 with y, in absolute screen pixels.
        view.getLocationOnScreen(location);
        return location[0];
    }

    /**
     * 获取View的顶部的距离
     */
    public static int getViewY(View view) {
        int[] location=new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * 获取View的右边的距离
     */
    public static int getRightDistance(View view){
        int[] location=new int[2];
        view.getLocationOnScreen(location);
        // Measured from the view's left edge to the right edge of the real display, so the view's
        // own width is included: with a 1080 px wide display and x = 200 the result is 880.
        return getRealScreenWidth()-location[0];
    }

    /**
     * 获取View的底部的距离
     */
    public static int getBottomDistance(View view){
        int[] location=new int[2];
        view.getLocationOnScreen(location);
        // Likewise measured from the view's top edge: a 2340 px tall display and y = 300 gives
        // 2040.
        return getRealScreenHeight()-location[1];
    }
}
