/*
 * Lets the user drag an activity's content to the right from the left edge, and finishes the
 * activity when the content is dragged past half the width. attachToActivity moves the window's
 * content into this layout and stores the activity that is later finished. onInterceptTouchEvent
 * claims mostly horizontal moves that start in the left tenth. onTouchEvent moves the content with
 * the finger through a negative scrollX. On release, a 300 ms Scroller animation either returns to
 * 0 or slides fully out. computeScroll advances that animation and finishes the activity once the
 * content is a full width off screen.
 */
package com.lj250.bt.customview.tabbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.dalmero.youxin.R;

/**
 * 实现Activity的边界划动退出
 * 继承自FrameLayout, 实现滑动跟手和自动衔接的效果
 */
public class SlidingLayout extends FrameLayout {

    private static final int SHADOW_WIDTH_DP = 16;   //左边界阴影宽度, dp
    /**
     * Set once a drag qualifies in onTouchEvent and cleared on ACTION_UP or ACTION_CANCEL. While it is set, each
     * move scrolls the content.
     */
    private boolean dragging = false;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private Scroller scroller;
    /**
     * Last point and down x seen by onInterceptTouchEvent, kept apart from the touch* fields that
     * onTouchEvent uses.
     */
    private int interceptLastX;
    private int interceptLastY;
    /**
     * Last point and down x seen by onTouchEvent; reset to 0 on ACTION_UP and ACTION_CANCEL.
     */
    private int touchLastX;
    private int touchLastY;
    private int touchDownX;

    /**
     * Set by attachToActivity; computeScroll finishes it once the content has slid out.
     */
    private Activity activity;
    private int interceptDownX;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Draws just left of x = 0 in content coordinates, so the strip hugs the content's left edge
     * and only comes into view once the content is scrolled right.
     */
    private void drawShadow(Canvas canvas) {
        shadowDrawable.setBounds(0, 0, shadowWidth, getHeight());
        canvas.save();
        canvas.translate(-shadowWidth, 0);
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        shadowDrawable = getResources().getDrawable(R.drawable.left_shadow);
        // Converts dp to pixels; at density 3 the strip is 48 px wide.
        shadowWidth = (int) (getResources().getDisplayMetrics().density * SHADOW_WIDTH_DP);
    }

    /**
     * Animates from the current scrollX back to 0: with scrollX -300 the Scroller gets start -300
     * and delta +300.
     */
    private void restoreScroll() {
        int startX = getScrollX();      //左退出的进退位置
        int endX = 0 - getScrollX();
        scroller.startScroll(startX, 0, endX, 0, 300);
        invalidate();
    }

    /**
     * Animates to scrollX = -width: with width 1080 and scrollX -600 the delta is 600 - 1080 =
     * -480, ending at -1080.
     */
    private void scrollOutAndFinish() {
        int startX = getScrollX();
        int endX = 0 - getScrollX() - getWidth();
        scroller.startScroll(startX, 0, endX, 0, 300);
        invalidate();
    }

    /**
     * While the Scroller runs, each frame applies its x and asks for another frame. When it stops
     * with the content a full width to the right, the activity finishes. After a spring-back
     * scrollX is 0, so nothing happens.
     */
    @Override
    public void computeScroll() {
        if(scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }else if(0 - getScrollX() >= getWidth()) {
            activity.finish();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawShadow(canvas);
    }

    // 仅当按下点位于左侧1/10区域且横向移动大于纵向时拦截
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int action = ev.getAction();
        boolean result = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                interceptDownX = x;
                interceptLastX = x;
                interceptLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - interceptLastX;
                int dy = y - interceptLastY;
                // Intercepts only when the gesture began in the left tenth (under 108 px on a 1080
                // px view) and this step moves more horizontally than vertically; otherwise the
                // children keep the events.
                if(interceptDownX < getWidth() / 10
                        && Math.abs(dx) > Math.abs(dy)) {
                    result = true;
                }else {
                    result = false;
                }
                interceptLastX = x;
                interceptLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                result = false;
                interceptLastX = 0;
                interceptLastY = 0;
                interceptDownX = 0;
                break;
        }


        return result;
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchLastX = x;
                touchLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - touchLastX;
                int dy = y - touchLastY;
                // Same left-tenth and mostly-horizontal test as the interception; once dragging is
                // set, it is not checked again for the rest of the gesture.
                if(!dragging
                        && touchDownX < getWidth() / 10
                        && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                }
                if(dragging) {
                    // Finger movement as a scroll delta: moving right by 20 px gives tempX -20, so
                    // scrollX falls and the content follows the finger.
                    int tempX = touchLastX - (int) event.getX();
                    // Clamps at 0 so the content cannot go left of its resting place: with scrollX
                    // -10 and tempX +30 the sum is 20, so it snaps to 0.
                    if(getScrollX() + tempX >= 0) {
                        scrollTo(0, 0);
                    }else {
                        scrollBy(tempX, 0);
                    }
                }
                touchLastX = x;
                touchLastY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag springs back; it never slides out.
                dragging = false;
                touchLastY = 0;
                touchLastX = 0;
                touchDownX = 0;
                restoreScroll();
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                touchLastY = 0;
                touchLastX = 0;
                touchDownX = 0;
                // The distance dragged right is -scrollX. With width 1080, a drag of 500 px
                // springs back and one of 540 px slides out and finishes.
                if(0 - getScrollX() < getWidth()/2) {
                    restoreScroll();
                }else {
                    scrollOutAndFinish();
                }
                break;
           default:
               break;
        }

        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * Takes the decor view's first child into this layout and puts this layout in its place, so
     * all content scrolls as one. Call it after the activity's content is set, because it moves
     * whatever child exists at that moment.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View child = decorView.getChildAt(0);
        decorView.removeView(child);
        this.addView(child);
        decorView.addView(this);
    }
}
