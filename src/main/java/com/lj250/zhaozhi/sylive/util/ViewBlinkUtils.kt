package com.lj250.zhaozhi.sylive.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Blinks a view: its alpha goes 1 → 0 → 1 a few times, ending fully shown. */
object ViewBlinkUtils {
    @JvmStatic
    @JvmOverloads
    fun startBlink(view: View, times: Int = 3, durationMs: Long = 300L) {
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f, 1f).apply {
            duration = durationMs
            repeatCount = (times - 1).coerceAtLeast(0)
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }
}
