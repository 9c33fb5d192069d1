/*
 * Builds rectangle drawables filled with a linear gradient of one color whose alpha ramps from
 * transparent to the color's own alpha. The gravity bits choose the gradient's direction. Results
 * are kept in a 10-entry LRU cache keyed by a hash of the arguments. A repeat call with the same
 * key returns the same Drawable instance that earlier callers received. The shader is created
 * lazily, at the drawable's current size.
 */
package com.lj250.bt.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;
import android.view.Gravity;

public class GradientDrawableCache {

    private static final LruCache<Integer, Drawable> drawableCache = new LruCache<Integer, Drawable>(10);

    private GradientDrawableCache() {

    }

    public static Drawable createGradientDrawable(int color, int steps, int gravity) {

        // Combines color, steps and gravity with the usual multiply-by-31 hash. The raw steps
        // value goes into the key, before it is raised to 2.
        int key = color;
        key = 31 * key + steps;
        key = 31 * key + gravity;

        Drawable drawable = drawableCache.get(key);
        if (drawable != null) {
            return drawable;
        }

        // Minimum of 2 steps
        steps = Math.max(steps, 2);

        ShapeDrawable shapeDrawable = new PaintDrawable();
        shapeDrawable.setShape(new RectShape());
        final float startX, endX, startY, endY;

        // Calculate sampled alpha values
        final int[] colors = new int[steps];
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);

        for (int i = 0; i < steps; i++) {
            // With steps = 3 the factors are 0, 0.125 and 1, so alpha 255 gives 0, 31 and 255. The
            // fade is cubic, and only the last stop is fully opaque. The factor already lies in
            // 0..1.
            float cubicFactor = (float) Math.pow(i * 1f / (steps - 1), 3);
            int sampledAlpha = (int) (alpha * MathUtils.clamp(0f, 1f, cubicFactor));
            colors[i] = Color.argb(sampledAlpha, red, green, blue);
        }

        // Calculate X bounds
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                startX = 1;
                endX = 0;
                break;
            case Gravity.CENTER_HORIZONTAL:
                startX = 0;
                endX = 0;
                break;
            case Gravity.RIGHT:
                startX = 0;
                endX = 1;
                break;
            default:
                startX = 0;
                endX = 0;
        }

        // Calculate Y bounds
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                startY = 1;
                endY = 0;
                break;
            case Gravity.CENTER_VERTICAL:
                startY = 0;
                endY = 0;
                break;
            case Gravity.BOTTOM:
                startY = 0;
                endY = 1;
                break;
            default:
                startY = 0;
                endY = 0;
        }
        shapeDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // Fractions are scaled by the bounds passed to resize, so the gradient spans the
                // whole drawable. CLAMP extends the end colors beyond the line.
                return new LinearGradient(startX * width, startY * height,
                        endX * width, endY * height, colors, null, Shader.TileMode.CLAMP);
            }
        });
        // The instance is cached after the shader factory is set, so later hits get a fully
        // configured drawable.
        drawableCache.put(key, shapeDrawable);

        return shapeDrawable;
    }
}
