/*
 * Gathers thin static wrappers, each forwarding to one platform call with no version check of its
 * own. The @TargetApi annotation only tells lint the minimum level, so callers must test
 * Build.VERSION.SDK_INT before calling on older devices.
 */
package com.lj250.bt.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import java.io.File;

/**
 * Compatibility helpers for platform APIs introduced in later API levels.
 */
public class CompatUtils {

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void overrideActivityTransition(Activity activity, int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setViewLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }

    /**
     * recreate() destroys the activity and rebuilds it as a new instance, so the passed reference
     * is stale afterwards.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void recreateActivity(Activity activity) {
        activity.recreate();
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCache(Context context) {
        // The context returns null when shared external storage is unavailable, so callers must
        // handle a null result.
        return context.getExternalCacheDir();
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    public static Bitmap getImageThumbnail(ContentResolver cr, long id, int kind, BitmapFactory.Options options) {
        return MediaStore.Images.Thumbnails.getThumbnail(cr, id, kind, options);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void setWindowUiOptions(Window window, int uiOptions) {
        window.setUiOptions(uiOptions);
    }
}
