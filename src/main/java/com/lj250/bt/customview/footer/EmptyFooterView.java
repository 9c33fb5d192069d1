package com.lj250.bt.customview.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dalmero.youxin.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class EmptyFooterView extends FrameLayout implements IRefreshView
{
    public EmptyFooterView(Context context)
    {
        super(context);
        // Passing this as the root attaches the inflated layout as a child of this frame.
        LayoutInflater.from(context).inflate(R.layout.empty_recycle_view_footer, this);
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, IIndicator indicator)
    {
    }

    @Override
    public @NonNull
    View getView()
    {
        return this;
    }

    @Override
    public int getType()
    {
        // Returns the same type constant as RefreshFooterView, so the two can be used in the same
        // place.
        return 1;
    }

    @Override
    public int getCustomHeight()
    {
        return 0;
    }

    @Override
    public int getStyle()
    {
        return 0;
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, IIndicator indicator)
    {

    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, IIndicator indicator)
    {

    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, IIndicator indicator)
    {

    }

    @Override
    public void onReset(SmoothRefreshLayout frame)
    {

    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isHorizontalDirection)
    {

    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame)
    {

    }
}
