/*
 * Shows a remaining time as HH:MM:SS on a rounded text badge, counted down by a CountDownTimer
 * that ticks once a second. startCountDown stores the tick and finish callbacks and replaces any
 * running timer. It also turns the text red once the remaining time reaches the warning window.
 * setDisplayText, cancelAndHide and detaching from the window all cancel the timer, so one timer
 * at most drives the text.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.lj250.bt.utils.DraggableTouchListener
import com.lj250.zhaozhi.R
import java.util.Locale

class RoomCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var countDownTimer: CountDownTimer? = null
    private var finishCallback: (() -> Unit)? = null
    private var originalColor: Int = 0xFFFFFFFF.toInt() // 默认白色
    private var tickCallback: ((Long) -> Unit)? = null
    private var warnThreshold: Long = 0

    init {
        setBackgroundResource(R.drawable.bg_black_50_radius_50)
        setTextSize(11f)
        setTextColor(0xFFFFFFFF.toInt())
        // Captured after the white text colour is set, so ticks outside the warning window restore
        // white.
        originalColor = currentTextColor
        setIncludeFontPadding(false)
        // Converts 8 dp horizontal and 2 dp vertical padding to pixels, e.g. 24 and 6 px at
        // density 3.
        resources.displayMetrics.density.let { density ->
            setPadding(
                (8 * density).toInt(),
                (2 * density).toInt(),
                (8 * density).toInt(),
                (2 * density).toInt()
            )
        }
        setGravity(Gravity.CENTER) // 文字居中
    }

    private fun updateText(millisUntilFinished: Long) {
        // Rounds up so a partial second still shows: 61 500 ms becomes 62 s and prints 00:01:02.
        // Hours are not wrapped, so 90 000 s prints 25:00:00.
        val totalSeconds = (millisUntilFinished + 999) / 1000 // 向上取整
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        text = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel() // View 从窗口移除时停止计时器
    }

    fun setDisplayText(content: String) {
        countDownTimer?.cancel()
        text = content
    }

    fun startCountDown(millisUntilFinished: Long, warnMillis: Long = 0, callback: ((Long) -> Unit)? = null,
                       onCountDownFinished: (() -> Unit)? = null) {
        warnThreshold = warnMillis
        tickCallback = callback
        finishCallback = onCountDownFinished
        countDownTimer?.cancel()
        // A non-positive duration shows 00:00:00 and finishes at once, without creating a timer or
        // attaching the drag listener.
        if (millisUntilFinished <= 0) {
            updateText(0)
            onCountDownFinished?.invoke()
            return
        }
        countDownTimer = object : CountDownTimer(millisUntilFinished, 1000L) {
            override fun onTick(tickMillis: Long) {
                updateText(tickMillis)
                // Uses the warnMillis argument captured by this timer; a value of 0 disables the
                // red warning.
                if (warnMillis > 0 && tickMillis <= warnMillis)
                    setTextColor(Color.RED)
                else
                    setTextColor(originalColor)
                tickCallback?.invoke(tickMillis)
            }

            override fun onFinish() {
                updateText(0)
                finishCallback?.invoke()
            }
        }.start()
        setOnTouchListener(DraggableTouchListener())
    }

    fun cancelAndHide() {
        countDownTimer?.cancel()
        visibility = GONE
    }
}
