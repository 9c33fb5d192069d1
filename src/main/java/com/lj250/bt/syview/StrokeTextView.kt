/*
 * Draws an outline behind the normal TextView text. onDraw first paints the text, centred in the
 * view, with a stroke-style Paint, and then lets TextView draw its own fill on top. The stroke
 * width and colour are kept in two properties and copied into that Paint whenever they are set.
 */
package com.lj250.bt.syview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 4f // stroke width in pixels
        color = Color.BLACK // stroke color
        textSize = this@StrokeTextView.textSize
        typeface = this@StrokeTextView.typeface
    }

    var strokeWidth: Float = 4f
        set(value) {
            field = value
            paint.strokeWidth = value
        }

    var strokeColor: Int = Color.BLACK
        set(value) {
            field = value
            paint.color = value
        }

    override fun onDraw(canvas: Canvas) {
        val text: String = text.toString()

        // Center position
        val x = (width - paint.measureText(text)) / 2f
        // Ascent is negative, so a height of 100 with ascent -30 and descent 8 puts the baseline
        // at 61.
        val y = (height - (paint.descent() + paint.ascent())) / 2f

        canvas.drawText(text, x, y, paint)
        super.onDraw(canvas)
    }
}
