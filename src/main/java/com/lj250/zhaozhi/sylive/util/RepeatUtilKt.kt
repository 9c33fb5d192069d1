/*
 * Makes a view repeat an action while it is held: after initialDelayMillis, onLongClick runs, then
 * again every intervalMillis on the main looper, until release, cancel or sliding out; a short tap
 * calls performClick instead. stopRepeat, the touch listener and the runnable share the closure
 * variables of each call.
 */
package com.lj250.zhaozhi.sylive.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

@SuppressLint("ClickableViewAccessibility")
fun View.repeatOnLongPress(
    intervalMillis: Long = 500L,
    initialDelayMillis: Long = 500L,
    onLongClick: View.() -> Unit
) {
    var handler: Handler? = null
    var repeatRunnable: Runnable? = null
    var longPerformed = false
    var isPressed = false

    fun stopRepeat() {
        repeatRunnable?.let { handler?.removeCallbacks(it) }
        handler = null
        repeatRunnable = null
        longPerformed = false
        isPressed = false
    }

    // Replaces any existing touch listener and returns true for every event, so the view's own
    // click and long-click detection never sees them; clicks come only from the performClick
    // below.
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stopRepeat()
                isPressed = true
                handler = Handler(Looper.getMainLooper())
                val r = Runnable {
                    if (isPressed && v.isAttachedToWindow && v.isShown && v.isEnabled) {
                        longPerformed = true
                        v.onLongClick()
                        // 继续重复
                        repeatRunnable?.let { handler?.postDelayed(it, intervalMillis) }
                    } else {
                        stopRepeat()
                    }
                }
                repeatRunnable = r
                handler?.postDelayed(r, initialDelayMillis)
                true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val hadLong = longPerformed
                val wasPressed = isPressed
                stopRepeat()
                // Example with the defaults: lifting at 300 ms runs no repeat, so a click fires;
                // lifting at 1200 ms comes after calls at 500 and 1000 ms, so no click fires.
                // CANCEL never clicks.
                if (event.actionMasked == MotionEvent.ACTION_UP && wasPressed && !hadLong) {
                    v.performClick()
                }
                true
            }

            // Coordinates are relative to the view; sliding out also clears isPressed, so the
            // later ACTION_UP performs no click.
            MotionEvent.ACTION_MOVE -> {
                // 滑出控件范围时，取消长按重复
                if (event.x < 0 || event.x > v.width || event.y < 0 || event.y > v.height) {
                    stopRepeat()
                }
                true
            }

            else -> true
        }
    }
}
