/*
 * Builds ViewPropertyAnimator scale animations with an optional end callback; animateScale returns
 * the animator for the caller to start, while animateScaleAndAlpha returns nothing.
 */
package com.lj250.zhaozhi.sylive.util

import android.view.View
import android.view.ViewPropertyAnimator
import com.lj250.bt.syutil.AnimatorScale

object ViewAnimator {
    /**
     * The duration passes through AnimatorScale.INSTANCE.scaleDuration, unlike
     * animateScaleAndAlpha, which uses it unchanged.
     */
    fun animateScale(
        view: View, scale: Float, duration: Long, endAction: (() -> Unit)? = null
    ): ViewPropertyAnimator =
        view.animate().scaleY(scale).scaleX(scale).setDuration(AnimatorScale.INSTANCE.scaleDuration(duration))
            .withEndAction { endAction?.invoke() }

    fun animateScaleAndAlpha(
        view: View,
        scale: Float,
        alpha: Float,
        duration: Long,
        resetAfter: Boolean = false,
        endAction: (() -> Unit)? = null
    ) {
        view.animate().scaleY(scale).scaleX(scale).alpha(alpha)
            .setDuration(duration)
            .withEndAction {
                // With resetAfter, the view returns to alpha 1 and scale 1 before endAction runs.
                if (resetAfter) {
                    // 重置状态
                    view.alpha = 1f
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
                endAction?.invoke()
            }
    }
}
