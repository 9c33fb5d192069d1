/*
 * Draws three expanding, fading stroke circles centred in the view. A ValueAnimator sweeps a
 * shared progress value from 0 to 1, and each frame stores it and invalidates so onDraw repaints
 * the rings at the new phase. onSizeChanged supplies the centre and the largest radius.
 * startRipple and stopRipple tie the animator to the view's visibility, and visibility also guards
 * against repeated calls.
 */
package com.lj250.zhaozhi.sylive.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.lj250.zhaozhi.R
import kotlin.math.min

class RippleView : View {

    companion object {
        /**
         * Runs on every animation frame; the invalidate is what makes onDraw pick up the new
         * progress.
         */
        private fun onAnimationUpdate(view: RippleView, animation: ValueAnimator) {
            view.progress = animation.animatedValue as Float
            view.invalidate()
        }
    }

    private val rippleColor: Int = context.getColor(R.color.yellow0)
    private val strokeWidth = 4f

    private var strokePaint: Paint? = null
    private var centerX = 0f
    private var centerY = 0f
    private var maxRadius = 0f

    private var rippleAnimator: ValueAnimator? = null
    private var progress = 0f

    constructor(context: Context?) : super(context) {
        initRipple()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initRipple()
    }

    private fun initRipple() {
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@RippleView.strokeWidth
            color = rippleColor
        }

        rippleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000
            // One repeat means the 3-second sweep plays twice, then the animator stops on its own.
            repeatCount = 1
            interpolator = LinearInterpolator()
            addUpdateListener { animation -> onAnimationUpdate(this@RippleView, animation) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 三圈波纹，相位依次错开 1/3
        val delay = 0.333f
        // Each ring sits a third of a cycle ahead of the last. At progress 0.5 the ratios are 0.5,
        // about 0.833 and about 0.166, and the 0.5 ring is drawn at half of maxRadius with alpha
        // 127.
        val drawRatios = floatArrayOf(progress % 1f, (progress + delay) % 1f, (progress + delay * 2) % 1f)
        for (ratio in drawRatios) {
            if (ratio < 0) continue

            val currentRadius = maxRadius * ratio
            val currentAlpha = (255 * (1 - ratio)).toInt()
            strokePaint!!.alpha = currentAlpha
            canvas.drawCircle(centerX, centerY, currentRadius, strokePaint!!)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // For a 300×200 view this gives 200 / 1.5 − 4 ≈ 129.3 px.
        maxRadius = (min(w.toDouble(), h.toDouble()) / 1.5f - strokeWidth).toFloat()
    }

    fun startRipple() {
        // Visibility acts as the running flag: while the view is VISIBLE this returns at once, so
        // starting again needs stopRipple first.
        if (visibility == VISIBLE)
            return
        rippleAnimator!!.takeUnless { it.isRunning }?.start()
        visibility = VISIBLE
    }

    fun stopRipple() {
        if (visibility == INVISIBLE)
            return
        rippleAnimator!!.takeIf { it.isRunning }?.cancel()
        progress = 0f
        invalidate()
        visibility = INVISIBLE
    }
}
