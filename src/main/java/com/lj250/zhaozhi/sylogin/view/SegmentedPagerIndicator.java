/*
 * Tab geometry flows one way: onPositionDataProvide stores the tab rectangles and derives the
 * background and the initial highlight, onPageScrolled recomputes only the highlight from the
 * stored background, and onDraw reads both rectangles. The highlight width is the background width
 * divided evenly by the tab count, so tabs of unequal width are not matched one by one. Colours,
 * padding, radius and interpolators are plain fields read on the next scroll or draw. Their
 * setters do not invalidate the view.
 */
package com.lj250.zhaozhi.sylogin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import app.geometry.Rect2;

/**
 * Draws a rounded background spanning every tab and a rounded highlight that slides across it as
 * the pager scrolls. Geometry comes only from onPositionDataProvide.
 */
public class SegmentedPagerIndicator extends View implements IPagerIndicator {

    /**
     * Corner radius in pixels for both rectangles; it becomes 18 on the first position data unless
     * setRoundRadius was called earlier.
     */
    private float roundRadius;
    private boolean roundRadiusSet;
    private Interpolator startInterpolator = new OvershootInterpolator(1.2f);
    /**
     * Shapes the scroll fraction: the highlight moves by positionOffset multiplied by this
     * interpolation of positionOffset.
     */
    private Interpolator endInterpolator = new OvershootInterpolator(1.2f);;
    private Paint bgPaint;
    private Paint fillPaint;
    private List<Rect2> positionData;
    /**
     * Inset in pixels between the background and the highlight on every side, initialised from
     * 2dp.
     */
    private int innerPadding;
    private RectF fillRect = new RectF();
    private RectF bgRect = new RectF();
    /**
     * ARGB colours: an opaque light grey background and an opaque white highlight.
     */
    private int bgColor = 0xfff0f0f0;
    private int fillColor = 0xffffffff;

    public SegmentedPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        // Makes sure onDraw is called for this View.
        setWillNotDraw(false);
        // A software layer lets the shadow layer on the highlight paint render for a rounded
        // rectangle; hardware-accelerated canvases on older Android versions draw such shadows
        // only for text.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        innerPadding = UIUtil.dip2px(context, 2.0);
    }

    public int getBgColor() {
        return bgColor;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }


    public int getFillColor() {
        return fillColor;
    }

    public int getInnerPadding() {
        return innerPadding;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until onPositionDataProvide has produced a non-empty background area.
        if(bgRect.isEmpty()){
            return;
        }
        // 绘制底部背景圆角（扁平化浅灰色）
        bgPaint.setColor(bgColor);
        bgPaint.clearShadowLayer(); // 清除可能的阴影

        // 绘制背景圆角
        canvas.drawRoundRect(
                bgRect,
                roundRadius,
                roundRadius,
                bgPaint
        );

        // 绘制当前选中项圆角（带阴影）
        float shadowRadius = UIUtil.dip2px(getContext(), 3.0); // 阴影模糊半径
        float shadowOffset = UIUtil.dip2px(getContext(), 1.5); // 阴影偏移距离
        int shadowColor = 0x1A000000; // 阴影颜色（黑色，约10%不透明度）

        fillPaint.setColor(fillColor);
        fillPaint.setShadowLayer(shadowRadius, 0, shadowOffset, shadowColor);

        canvas.drawRoundRect(
                fillRect,
                roundRadius,
                roundRadius,
                fillPaint
        );
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll events are ignored until position data arrives, because the tab width is taken
        // from the background rectangle.
        if(positionData != null && !positionData.isEmpty()) {
            int tabCount = positionData.size();
            if(tabCount == 0){
                return;
            }
            // 计算每个tab的宽度

            float tabWidth = (bgRect.width()) / tabCount;

            // 计算偏移量时不减去padding
            float currentOffset = bgRect.left + (position + positionOffset * endInterpolator.getInterpolation(positionOffset)) * tabWidth;

            // Example: a background from 0 to 300 with 3 tabs gives tabWidth 100; at position 1,
            // offset 0 and innerPadding 4, the highlight spans 104 to 196.
            fillRect.set(
                    currentOffset + innerPadding,
                    bgRect.top + innerPadding,
                    currentOffset + tabWidth - innerPadding,
                    bgRect.bottom - innerPadding
            );

            invalidate(); // 触发重绘
        }

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setBgColor(int bgColor) {
        // Takes effect on the next draw; no invalidate is issued here.
        this.bgColor = bgColor;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        // A null interpolator falls back to linear, so onPageScrolled never calls getInterpolation
        // on null.
        this.endInterpolator = endInterpolator!= null?endInterpolator: new LinearInterpolator();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setInnerPadding(int innerPadding) {
        // Takes pixels, unlike the 2dp default, and applies from the next position data or scroll
        // event.
        this.innerPadding = innerPadding;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        // This flag stops onPositionDataProvide from replacing an explicitly set radius with its
        // default.
        this.roundRadiusSet = true;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator != null ? startInterpolator: new LinearInterpolator();
    }

    @Override
    public void onPositionDataProvide(List<Rect2> dataList) {
        // The list is kept by reference; the scroll callback uses it for its emptiness check and
        // tab count.
        this.positionData = dataList;
        if(positionData == null || positionData.isEmpty()){
            return;
        }
        Rect2 start = dataList.get(0);
        // The background runs from the first tab's left and top to the last tab's right and
        // bottom, which fits tabs laid out in a single row.
        Rect2 end = dataList.get(dataList.size()-1);
        int viewWidth = start.innerLeft;
        int totalWidth = end.innerLeft;

        // 设置底部背景区域

        this.bgRect.left = start.left;
        this.bgRect.top = start.top;
        this.bgRect.right = end.right;
        this.bgRect.bottom = end.bottom;
        // The default 18 is in pixels, not dp.
        if(!roundRadiusSet){
            this.roundRadius = 18;
        }

        // The initial highlight covers tab zero whatever the pager's current page is, until the
        // next scroll event moves it.
        int tabCount = dataList.size();

        // 计算每个tab的精确宽度
        float tabWidth = (float)(bgRect.width()) / tabCount;

        // 初始化绘制前景元素
        fillRect.set(
                bgRect.left + innerPadding,
                bgRect.top + innerPadding,
                (bgRect.left + tabWidth) - innerPadding,
                bgRect.bottom - innerPadding
        );
    }
}
