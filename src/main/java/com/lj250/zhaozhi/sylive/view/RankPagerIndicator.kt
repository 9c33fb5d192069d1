/*
 * Draws a rounded fill behind the tab titles' text that moves with the pager: title bounds come in
 * through onPositionDataProvide, each scroll callback interpolates between the current and next
 * title, and onDraw paints the result.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import app.geometry.Rect2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/**
 * The rank tabs' mark: a filled pill behind the current title's text, the text's bounds grown by
 * horizontalPadding and verticalPadding, sliding to the next title as the pager scrolls.
 */
class RankPagerIndicator(context: Context) : View(context), IPagerIndicator {
    var horizontalPadding = 0
    var verticalPadding = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    private var positions: List<Rect2>? = null

    fun setFillColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Half the height as corner radius rounds both ends fully.
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Nothing moves until title bounds have been provided.
        val list = positions?.takeIf { it.isNotEmpty() } ?: return
        val current = list[position.coerceIn(0, list.lastIndex)]
        // On the last tab next clamps to the same title, so the pill stays put.
        val next = list[(position + 1).coerceIn(0, list.lastIndex)]
        // Left and right slide linearly: innerLeft 100 to 200 with offset 0.25 and padding 10
        // gives 90 + 25 = 115.
        rect.left = current.innerLeft - horizontalPadding + (next.innerLeft - current.innerLeft) * positionOffset
        rect.right = current.innerRight + horizontalPadding + (next.innerRight - current.innerRight) * positionOffset
        // Height follows the current title only.
        rect.top = (current.innerTop - verticalPadding).toFloat()
        rect.bottom = (current.innerBottom + verticalPadding).toFloat()
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<Rect2>?) {
        positions = dataList
    }
}
