/*
 * A custom view that fills a rectangle from its left edge across a share of its width set by a
 * percentage progress, in a paint color that starts as red. The size is cached in onSizeChanged,
 * and setProgress stores the value and calls invalidate so that onDraw repaints.
 */
package com.lj250.bt.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressView extends View {
    private int width;
    private int height;
    private int progress;
    private Paint paint;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math turns progress into pixels: a width of 300 and progress of 40 give
        // 300*40/100 = 120. Before the first onSizeChanged, width and height are 0, so nothing
        // shows.
        canvas.drawRect(0, 0, (width * progress) / 100, height, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * This only changes the paint; the new color appears on the next redraw, such as the one
     * setProgress triggers.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }
}
