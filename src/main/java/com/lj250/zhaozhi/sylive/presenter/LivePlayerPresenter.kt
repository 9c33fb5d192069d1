/*
 * Slides a view back to translationY 0 over 1000 ms, then hides it 5000 ms after the slide ends.
 * For example, a view at translationY 200 reaches 0 one second after show() and becomes GONE six
 * seconds after show().
 */
package com.lj250.zhaozhi.sylive.presenter

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.addListener

class LivePlayerPresenter(private val winView: View) {
    private val handler = Handler(Looper.getMainLooper())
    private val translationAnimator: ObjectAnimator

    init {
        translationAnimator =
            ObjectAnimator.ofFloat(winView, "translationY", 0f).apply {
                duration = 1000
                interpolator = DecelerateInterpolator()
                addListener(onEnd = {
                    scheduleHide()
                })
            }
    }

    private fun scheduleHide() {
        // Hides the view 5000 ms after the slide ends. Earlier posts are removed first.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            {
                winView.visibility = View.GONE
            },
            5000L
        )
    }

    fun show() {
        // Clears a pending hide so that a second show() during the wait keeps the view visible for
        // a fresh 5000 ms.
        handler.removeCallbacksAndMessages(null)
        winView.visibility = View.VISIBLE
        translationAnimator.start()
    }
}
