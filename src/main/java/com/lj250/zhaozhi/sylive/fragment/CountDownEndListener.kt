/*
 * Animator listener that acts only on end: it cancels the ended animator, then runs the given
 * callback; the other hooks are empty.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.animation.Animator

class CountDownEndListener(private val onEnd: () -> Unit): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        animation.cancel()
        onEnd.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
