/*
 * Measures the layout as a box bounded by its own available width in both directions: the parent's
 * height offer is dropped, and the width, as an AT_MOST limit, is passed to RelativeLayout as both
 * the width and the height spec.
 */
package com.lj250.bt.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) gives the spec's size, or 0 when the spec is UNSPECIFIED; for
        // example, a 300 by 500 offer yields a measured width of 300 here.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.AT_MOST);
        // The height spec becomes the same AT_MOST 300 as the width, so children are never
        // measured taller than the width.
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
