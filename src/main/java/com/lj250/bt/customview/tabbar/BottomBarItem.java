/*
 * Builds one tab view in code: a centred title that fills the tab, read from android:text, and a
 * small rounded badge pinned to the top end corner above it. setStatus switches the title between
 * the two colour constants and sets the view's selected state, and setUnreadNum shows or hides the
 * badge. The constructor calls both, so every new tab starts unselected with its badge hidden.
 */
package com.lj250.bt.customview.tabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One tab of the BottomBarLayout: its title (android:text) and an unread badge.
 */
public class BottomBarItem extends FrameLayout {

    private static final int COLOR_SELECTED = 0xFFFF4F8B;
    private static final int COLOR_NORMAL = 0xFF666666;

    private final TextView titleView;
    private final TextView badgeView;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:text is requested, so getText(0) reads that single entry; without the
        // attribute the title is null and the TextView shows nothing.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(0xFFE53935);
        // The large radius rounds the badge's ends however wide its text makes it.
        dot.setCornerRadius(100);
        badgeView.setBackground(dot);
        badgeView.setPadding(8, 0, 8, 0);
        // Added after the title, so the FrameLayout draws it on top of the title.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        addView(badgeView, lp);
        setUnreadNum(0);
        setStatus(false);
    }

    /** Shows the count on the badge; 0 hides it, more than 99 shows "99+". */
    public void setUnreadNum(int num) {
        badgeView.setVisibility(num > 0 ? VISIBLE : GONE);
        // The text is set even when the badge is hidden; for example, 150 becomes "99+" and 0
        // leaves "0" on a gone badge.
        badgeView.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    public void setStatus(boolean selected) {
        // The selected state also reaches the children, so state-list drawables in them follow the
        // tab.
        setSelected(selected);
        titleView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }
}
