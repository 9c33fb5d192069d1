/*
 * Caches display size and density in static fields filled by initScreenMetrics, then converts dp
 * values to pixels with them. Until initialization density is 0, so every conversion returns 0.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen metrics and conversion utilities.
 */
public class ScreenUtils {

  // Screen dimensions in pixels
  public static int screenWidth = 0;
  public static int screenHeight = 0;
  
  // Screen density factor (dpi/160)
  public static float density;
  
  // Screen dimensions in dp
  public static int screenWidthDp = 0;
  public static int screenHeightDp = 0;

  /** 按 320dp 基准宽度缩放后转为像素（四舍五入） */
  public static int scaleToScreen(float vauleDip) {
    final int baseWidth = 320;
    // At exactly 320dp width the scale factor is 1, so the value converts unscaled.
    if (screenWidthDp == baseWidth) {
      return dpToPx(vauleDip);
    } else {
      // Scales by width ratio first; at 360dp width and density 2, 10dp becomes 11.25dp, then
      // 11.25 * 2 + 0.5 = 23 pixels.
      return dpToPx(vauleDip * ((float) screenWidthDp) / ((float) baseWidth));
    }
  }

  /** dp 转 像素（四舍五入） */
  public static int dpToPx(float fDpVaule) {
    final float scale = ScreenUtils.density;
    // Adding 0.5 before the cast rounds non-negative results to nearest, e.g. 1.5 * 3 + 0.5 = 5.0
    // gives 5; negative results truncate toward zero instead.
    return (int) (fDpVaule * scale + 0.5f);
  }

  /**
   * 初始化屏幕尺寸指标
   * @param context 上下文
   */
  public static void initScreenMetrics(Context context) {
    // A null context leaves all fields at their previous values.
    if (context == null) {
      return;
    }
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    display.getMetrics(dm);
    screenWidth = dm.widthPixels;
    screenHeight = dm.heightPixels;
    density = dm.density;
    // Truncates to whole dp, e.g. 1080 pixels at density 3 gives 360.
    screenWidthDp = (int)(screenWidth / density);
    screenHeightDp = (int)(screenHeight / density);
  }

  public static void setScaledPadding(final View pView, final float left, final float top, final float right, final float bottom) {
    // Only left and right padding follow the 320dp width scaling; top and bottom convert with
    // density alone.
    pView.setPadding(ScreenUtils.scaleToScreen(left), ScreenUtils.dpToPx(top), ScreenUtils.scaleToScreen(right), ScreenUtils.dpToPx(bottom));
  }
}
