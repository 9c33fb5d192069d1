package com.lj250.bt.customview.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dalmero.youxin.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;
import app.util.ScreenUtils;

public class RefreshFooterView extends FrameLayout implements IRefreshView
{

    private LinearLayout loadingMoreView;
    private LinearLayout noDataView;

    public RefreshFooterView(Context context)
    {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_load_more, this);

        // Both children come from the inflated layout, and the show methods use them without null
        // checks, so the layout must define both ids.
        loadingMoreView = (LinearLayout) view.findViewById(R.id.loading_more_view);
        noDataView = (LinearLayout) view.findViewById(R.id.loading_nodata_view);
        // Starts in the loading state, so a new footer never shows the no-data text first.
        showLoadingMore();
    }

    private void applyLayoutParams()
    {
        // Uses the pull-to-refresh library's LayoutParams type: full parent width and only as tall
        // as the content.
        PtrFrameLayout.LayoutParams layoutParams = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // The padding is given in dp and turned into pixels: 15dp above the content and 10dp below
        // it.
        setPadding(0, ScreenUtils.dpToPx(15.0F), 0, ScreenUtils.dpToPx(10.0F));
    }

    public void showNoData()
    {
        // GONE rather than INVISIBLE, so the hidden child takes no space in the footer.
        loadingMoreView.setVisibility(GONE);
        noDataView.setVisibility(VISIBLE);
    }

    public void showLoadingMore()
    {
        loadingMoreView.setVisibility(VISIBLE);
        noDataView.setVisibility(GONE);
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
        // Returns the same type constant as EmptyFooterView.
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
