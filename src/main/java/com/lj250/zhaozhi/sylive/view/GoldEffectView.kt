/*
 * Animates a burst of gold circles from another view's centre: each emit adds coins with random
 * speeds, one shared 1.5 s animator moves them on every update, and onDraw paints what is left.
 */
package com.lj250.zhaozhi.sylive.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * Gold coins bursting from a view (a big lucky win), drawn over the combo gifts.
 */
class GoldEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private class Coin(var x: Float, var y: Float, val vx: Float, var vy: Float)

    private val coins = mutableListOf<Coin>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 200, 40) }
    private val radius = 6 * resources.displayMetrics.density
    private var animator: ValueAnimator? = null

    /** count coins start at sourceView's centre and fall away; withSound is the room's sound switch. */
    fun emitFromView(sourceView: View, count: Int, withSound: Boolean) {
        val src = IntArray(2).also { sourceView.getLocationOnScreen(it) }
        val own = IntArray(2).also { getLocationOnScreen(it) }
        // Screen positions are subtracted so the source centre lands in this view's coordinates; a
        // source at screen x 300, 100 wide, over this view at x 50 gives cx 300.
        val cx = (src[0] - own[0] + sourceView.width / 2).toFloat()
        val cy = (src[1] - own[1] + sourceView.height / 2).toFloat()
        repeat(count) {
            // Horizontal speed is in [-8, 8) and vertical in (-18, 0], so coins start moving
            // upward or level.
            coins.add(Coin(cx, cy, Random.nextFloat() * 16 - 8, -Random.nextFloat() * 18))
        }
        // A burst during a running animation restarts its clock instead of making a second
        // animator, and the new coins join the same list.
        if (animator?.isRunning != true) {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1500
                addUpdateListener { step() }
                start()
            }
        } else {
            animator?.currentPlayTime = 0
        }
    }

    fun clearAll() {
        animator?.cancel()
        coins.clear()
        invalidate()
    }

    private fun step() {
        coins.forEach {
            it.x += it.vx
            it.y += it.vy
            // Speeds change per update callback, not per unit of time, so each frame adds 1 px to
            // the downward speed.
            it.vy += 1f
        }
        coins.removeAll { it.y > height + radius }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        coins.forEach { canvas.drawCircle(it.x, it.y, radius, paint) }
    }
}
