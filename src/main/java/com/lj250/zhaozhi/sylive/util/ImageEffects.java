/*
 * Applies visual effects to an ImageView. It can set additive colour tints as colour-matrix
 * filters, optionally after desaturating, or ramp such a tint in with an animator. It can also
 * draw a diagonal gradient into a new bitmap that replaces the view's image, or set an HSV
 * multiply filter. Each filter call replaces the view's current filter, while the gradient changes
 * the image itself, so clearing the filter does not undo it.
 */
package com.lj250.zhaozhi.sylive.util;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.widget.ImageView;

public class ImageEffects {

    /* ===================== 1. 颜色滤镜动画 ===================== */
    public static void animateColorFilter(ImageView imageView, int targetColor, long duration) {
        // The animator's 0-to-1 value is used as the tint intensity on every frame, so the tint
        // grows from none to full. A value of 0 on the first frame clears any existing filter.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(anim -> applyAnimatedTint(imageView, targetColor, anim));
        animator.start();
    }

    private static void applyAnimatedTint(ImageView imageView, int targetColor, ValueAnimator animator) {
        float progress = (float) animator.getAnimatedValue();
        applyColorTint(imageView, targetColor, progress);
    }

    /**
     * Intensity at or below 0 removes the filter, and values above 1 are capped at 1. A null view
     * is ignored.
     */
    public static void applyColorTint(ImageView imageView, int color, float intensity) {
        if (imageView == null || intensity <= 0) {
            if (imageView != null) {
                imageView.setColorFilter(null);
            }
            return;
        }

        intensity = Math.min(intensity, 1f);

        float red = Color.red(color) / 255f;
        float green = Color.green(color) / 255f;
        float blue = Color.blue(color) / 255f;

        // Each colour row keeps its channel and adds channel times intensity, and alpha is left
        // alone. For example, colour (200, 100, 0) at intensity 0.5 adds 100 to red and 50 to
        // green, so a pixel (100, 100, 100) becomes (200, 150, 100), with results clamped at 255.
        float[] mat = new float[]{
                1, 0, 0, 0, red * intensity * 255,
                0, 1, 0, 0, green * intensity * 255,
                0, 0, 1, 0, blue * intensity * 255,
                0, 0, 0, 1, 0
        };

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);
        imageView.setColorFilter(filter);
    }

    public static void applyTintWithSaturation(ImageView imageView, int color, float intensity, float saturation) {
        if (imageView == null) return;

        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 gives grayscale and 1 leaves colours unchanged. Unlike applyColorTint,
        // intensity here is not clamped.
        matrix.setSaturation(saturation);

        float red = Color.red(color) / 255f;
        float green = Color.green(color) / 255f;
        float blue = Color.blue(color) / 255f;

        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, red * intensity * 255,
                0, 1, 0, 0, green * intensity * 255,
                0, 0, 1, 0, blue * intensity * 255,
                0, 0, 0, 1, 0
        });

        // postConcat makes the tint apply after the saturation step, so the added colour is not
        // itself desaturated.
        matrix.postConcat(colorMatrix);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    /* ===================== 2. 动态渐变遮罩 ===================== */
    private static void applyGradientFrame(ImageView imageView, int startColor, int endColor, Shader.TileMode tileMode) {
        drawGradientOverlay(imageView, startColor, endColor, tileMode);
    }

    public static void drawGradientOverlay(ImageView imageView, int startColor, int endColor, Shader.TileMode tileMode) {
        if (imageView == null) return;

        int width = imageView.getWidth();
        int height = imageView.getHeight();
        // Before layout the size is 0, so the call is posted to the view's queue and retried. The
        // retry repeats this check and posts again until the view has a size.
        if (width <= 0 || height <= 0) {
            imageView.post(() -> applyGradientFrame(imageView, startColor, endColor, tileMode));
            return;
        }

        // The gradient runs from the top-left corner to the bottom-right corner of the view.
        LinearGradient gradient = new LinearGradient(
                0, 0,
                width, height,
                startColor, endColor,
                tileMode
        );

        Paint paint = new Paint();
        paint.setShader(gradient);
        // SRC_IN keeps the gradient only where the drawn image has alpha, so it recolours the
        // image's shape. With no drawable the bitmap stays fully transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Bitmap overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlayBitmap);

        if (imageView.getDrawable() != null) {
            // This sets the drawable's own bounds to the view size, so the image is stretched to
            // fill the bitmap regardless of the view's scale type.
            imageView.getDrawable().setBounds(0, 0, width, height);
            imageView.getDrawable().draw(canvas);
        }

        canvas.drawRect(0, 0, width, height, paint);

        // The result replaces the view's drawable. A later call therefore draws this bitmap again
        // as its source.
        imageView.setImageBitmap(overlayBitmap);
    }

    public static void setHsvFilter(ImageView imageView, float hue, float saturation, float brightness) {
        if (imageView == null) return;

        int color = Color.HSVToColor(new float[]{hue, saturation, brightness});
        // MULTIPLY scales each channel by the HSV colour's channel over 255. Hue runs 0 to 360,
        // saturation and brightness 0 to 1. For example, saturation 0 and brightness 0.5 roughly
        // halves every channel.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        imageView.setColorFilter(filter);
    }

    public static void clearColorFilter(ImageView imageView) {
        if (imageView != null) {
            imageView.setColorFilter(null);
        }
    }
}
