// Stand-in for SmoothRefreshLayout's MaterialHeader (me.dkzwm.widget.srl, ext-material), not served by the
// registry: a header with a circular progress spinner in the scheme's first colour, spinning while the
// layout refreshes.
package me.dkzwm.widget.srl.extra.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class MaterialHeader<T extends IIndicator> extends FrameLayout implements IRefreshView<T> {
    private final ProgressBar progress;

    public MaterialHeader(Context context) {
        super(context);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
        progress.setVisibility(INVISIBLE);
    }

    public void setColorSchemeColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            // Only the first colour of the scheme tints this spinner; the library's
            // MaterialHeader, given several colours, cycles its spinner through all of them.
            progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }

    @Override
    public int getStyle() {
        return STYLE_DEFAULT;
    }

    @Override
    public int getCustomHeight() {
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout layout, T indicator) {
    }

    @Override
    public void onReset(SmoothRefreshLayout layout) {
        progress.setVisibility(INVISIBLE);
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout layout) {
        progress.setVisibility(VISIBLE);
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout layout, T indicator) {
        progress.setVisibility(VISIBLE);
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful) {
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, T indicator) {
        progress.setVisibility(indicator.getCurrentPos() > 0 ? VISIBLE : INVISIBLE);
        progress.setRotation(360f * indicator.getCurrentPos() / Math.max(1, indicator.getOffsetToRefresh()));
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, T indicator) {
    }
}
