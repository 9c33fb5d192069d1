/*
 * Wires the tab bar to a ViewPager after inflation. Each BottomBarItem child, in layout order,
 * gets the next page index, and every other child forwards its click to the ItemClickListener with
 * position -1. A tab click goes through select, which moves the pager without a smooth scroll. The
 * pager then calls onPageSelected, which recolours the old and new tabs and notifies the
 * OnItemSelectedListener; without a pager, select calls onPageSelected itself.
 */
package com.lj250.bt.customview.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lj250.zhaozhi.constant.AdatpterItemType;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

/**
 * The main screen's tab bar. Its BottomBarItem children are the pages of the ViewPager, in order;
 * any other child is the centre button, whose click goes to the ItemClickListener as
 * BOTTOM_BAR_BTN_CLICKED.
 */
public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int pos, int lastPos);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private OnItemSelectedListener onItemSelectedListener;
    private ItemClickListener btItemClickInterface;
    private int current;

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                // pos counts only tab children, so a centre button between tabs doesn't shift page
                // indices; for example, the order tab, button, tab gives pages 0 and 1.
                final int pos = items.size();
                items.add((BottomBarItem) child);
                child.setOnClickListener(v -> select(pos));
            } else {
                child.setOnClickListener(v -> {
                    if (btItemClickInterface != null) {
                        btItemClickInterface.btItemClick(v, -1, null, AdatpterItemType.BOTTOM_BAR_BTN_CLICKED);
                    }
                });
            }
        }
        // The first tab starts selected, which matches current's default of 0.
        if (!items.isEmpty()) {
            items.get(0).setStatus(true);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Registering as the page listener makes swipes update the tabs as well as clicks.
        viewPager.addOnPageChangeListener(this);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setmBtItemClickInterface(ItemClickListener listener) {
        this.btItemClickInterface = listener;
    }

    private void select(int pos) {
        if (viewPager != null) {
            viewPager.setCurrentItem(pos, false);
        } else {
            onPageSelected(pos);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Pages without a tab are ignored, for example when the pager has more pages than the bar
        // has tabs.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // current still holds the previous tab here, so it is deselected before the new one is
        // selected; when position equals current, that same tab ends up selected.
        int last = current;
        items.get(last).setStatus(false);
        items.get(position).setStatus(true);
        current = position;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), position, last);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
