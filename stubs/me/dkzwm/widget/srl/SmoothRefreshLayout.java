// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), not served by the registry. Holds a content view and a
// header: pulling the content down past the header's height (or 64dp) refreshes, pulling it up at its end
// loads more; the listener is called, the header shows the refresh, and refreshComplete() puts the content
// back. With auto load-more, reaching the end of the content loads more by itself; with auto refresh,
// scrolling back to its top refreshes.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * Unlike the library, which animates the content between positions, every offset change here moves
 * the content at once; this covers releasing a pull, autoRefresh and refreshComplete. There is
 * also no footer, so loading more shows nothing below the content.
 */
public class SmoothRefreshLayout extends FrameLayout {
    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    /** Called when the layout starts to refresh or to load more. */
    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    private IRefreshView<IIndicator> headerView;
    private OnRefreshListener refreshListener;
    private byte status = SR_STATUS_INIT;
    private int offset;
    private boolean enableAutoLoadMore;
    private boolean enableAutoRefresh;
    private boolean disableWhenAnotherDirectionMove;
    private boolean disableLoadMoreWhenContentNotFull;
    private float downX;
    private float downY;
    private int dragDirection;
    private boolean contentWasAtTop = true;
    private boolean contentWasAtBottom;
    private final int touchSlop;
    private final IIndicator indicator = new IIndicator() {
        @Override
        public int getCurrentPos() {
            return Math.abs(offset);
        }

        @Override
        public int getOffsetToRefresh() {
            return refreshOffset();
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::onContentScrolled;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public <T extends OnRefreshListener> void setOnRefreshListener(T listener) {
        refreshListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setHeaderView(IRefreshView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        if (header != null) {
            addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setEnableAutoLoadMore(boolean enable) {
        enableAutoLoadMore = enable;
    }

    public void setEnableAutoRefresh(boolean enable) {
        enableAutoRefresh = enable;
    }

    public void setDisableWhenAnotherDirectionMove(boolean disable) {
        disableWhenAnotherDirectionMove = disable;
    }

    public void setDisableLoadMoreWhenContentNotFull(boolean disable) {
        disableLoadMoreWhenContentNotFull = disable;
    }

    public boolean isRefreshing() {
        return status == SR_STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == SR_STATUS_LOADING_MORE;
    }

    /** Starts a refresh as if the user had pulled. */
    public void autoRefresh() {
        if (status == SR_STATUS_INIT) {
            startRefresh();
        }
    }

    /** Ends the refresh or load-more under way and puts the content back. */
    public void refreshComplete() {
        if (status != SR_STATUS_REFRESHING && status != SR_STATUS_LOADING_MORE) {
            return;
        }
        status = SR_STATUS_COMPLETE;
        if (headerView != null) {
            headerView.onRefreshComplete(this, true);
        }
        setOffset(0);
        status = SR_STATUS_INIT;
        if (headerView != null) {
            headerView.onReset(this);
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (headerView == null || child != headerView.getView()) {
                return child;
            }
        }
        return null;
    }

    private int refreshOffset() {
        int height = headerView == null ? 0 : headerView.getView().getHeight();
        return height > 0 ? height : (int) (64 * getResources().getDisplayMetrics().density);
    }

    private boolean canContentScroll(int direction) {
        View content = getContentView();
        return content != null && content.canScrollVertically(direction);
    }

    private boolean canLoadMore() {
        return !(disableLoadMoreWhenContentNotFull && !canContentScroll(-1) && !canContentScroll(1));
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.getView().setTranslationY(Math.max(0, offset));
            headerView.onRefreshPositionChanged(this, status, indicator);
        }
    }

    private void startRefresh() {
        status = SR_STATUS_REFRESHING;
        if (headerView != null) {
            headerView.onRefreshPrepare(this);
        }
        setOffset(refreshOffset());
        if (headerView != null) {
            headerView.onRefreshBegin(this, indicator);
        }
        if (refreshListener != null) {
            refreshListener.onRefreshing();
        }
    }

    private void startLoadMore() {
        status = SR_STATUS_LOADING_MORE;
        setOffset(0);
        if (refreshListener != null) {
            refreshListener.onLoadingMore();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            View header = headerView.getView();
            int height = header.getMeasuredHeight();
            header.layout(0, -height, right - left, 0);
        }
    }

    /** 1 for a pull down, -1 for a pull up, 0 while the gesture is not one. */
    private int dragDirectionOf(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (status != SR_STATUS_INIT || (disableWhenAnotherDirectionMove && Math.abs(dx) > Math.abs(dy))) {
            return 0;
        }
        if (dy > touchSlop && !canContentScroll(-1)) {
            return 1;
        }
        if (dy < -touchSlop && !canContentScroll(1) && canLoadMore()) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragDirection = 0;
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            dragDirection = dragDirectionOf(ev);
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = dragDirectionOf(ev);
                }
                if (dragDirection != 0) {
                    // The drag is fixed at half the finger's travel: a 200px pull moves the
                    // content 100px.
                    int pulled = (int) ((ev.getY() - downY) / 2);
                    setOffset(dragDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    if (headerView != null) {
                        headerView.onFingerUp(this, indicator);
                    }
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= refreshOffset()) {
                        startRefresh();
                    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset <= -refreshOffset()) {
                        startLoadMore();
                    } else {
                        setOffset(0);
                    }
                }
                dragDirection = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void onContentScrolled() {
        if (getContentView() == null) {
            return;
        }
        boolean atTop = !canContentScroll(-1);
        boolean atBottom = !canContentScroll(1);
        if (status == SR_STATUS_INIT) {
            if (enableAutoRefresh && atTop && !contentWasAtTop) {
                startRefresh();
            } else if (enableAutoLoadMore && atBottom && !contentWasAtBottom && !atTop) {
                startLoadMore();
            }
        }
        contentWasAtTop = atTop;
        contentWasAtBottom = atBottom;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }
}
