// Stand-in for the zyyoona7 WheelView (com.zyyoona7.wheel), not served by the registry: a vertical wheel of items
// with the selected one in the middle between dividers; dragging turns it and it settles on the nearest item,
// which getSelectedItem() returns.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    private static final int VISIBLE_ITEMS = 5;
    protected final List<T> data = new ArrayList<>();
    private int selectedPosition;
    private float dragOffset;
    private float downY;
    private boolean showDivider;
    private boolean soundEffect;
    private int curtainColor = Color.TRANSPARENT;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 40 * density;
    }

    /**
     * Declared only. This stub always draws a flat list, unlike the library, which can bend the
     * wheel into an arc.
     */
    public enum CurvedArcDirection { LEFT, CENTER, RIGHT }

    /**
     * Declared only. Dividers here are always drawn across the full width.
     */
    public enum DividerType { FILL, WRAP }

    public void setData(List<T> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        invalidate();
    }

    public T getSelectedItem() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    /**
     * isSmoothScroll is ignored here: the wheel jumps to the item at once, where the library
     * scrolls to it.
     */
    public void setSelectedItemPosition(int position, boolean isSmoothScroll) {
        if (data.isEmpty()) {
            return;
        }
        int target = Math.max(0, Math.min(position, data.size() - 1));
        if (target != selectedPosition && soundEffect) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        selectedPosition = target;
        dragOffset = 0;
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setCurtainColor(int curtainColor) {
        this.curtainColor = curtainColor;
        invalidate();
    }

    public void setSoundEffect(boolean soundEffect) {
        this.soundEffect = soundEffect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        paint.setColor(curtainColor);
        canvas.drawRect(0, top, getWidth(), bottom, paint);
        if (showDivider) {
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(0, top, getWidth(), top + 1, paint);
            canvas.drawRect(0, bottom - 1, getWidth(), bottom, paint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = centerY - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = baseline + (i - selectedPosition) * itemHeight + dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            boolean selected = Math.abs(y - baseline) < itemHeight / 2;
            textPaint.setColor(selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            // There is no fling here, unlike the library: release snaps to the item nearest the
            // drag, with no momentum. For example, at density 1 (40px items), a drag of -95px
            // gives round(2.375) = 2, which moves the selection two items down the list.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-dragOffset / itemHeight);
                setSelectedItemPosition(selectedPosition + steps, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
