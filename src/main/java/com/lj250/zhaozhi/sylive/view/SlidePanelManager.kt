/*
 * Slides a group of attached views horizontally in step by giving each of them the same
 * translationX, clamped between 0 and a fully open offset. That offset is read from
 * stableOffsetProvider every time it is needed, so it can change between calls. applyOffset moves
 * the views at once. animateOffsetTo runs a 220 ms decelerating animation that calls applyOffset
 * on each frame. When it settles or is cancelled, it reports through onStableStateChanged whether
 * the panel rests fully open.
 */
package com.lj250.zhaozhi.sylive.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlidePanelManager(
    private val stableOffsetProvider: () -> Float,
    private val onStableStateChanged: (Boolean) -> Unit
) {
    /**
     * A set, so attaching the same view twice has no extra effect.
     */
    private val translatedViews = LinkedHashSet<View>()
    private var animator: ValueAnimator? = null

    var currentOffset: Float = 0f
        private set

    fun isAnimating(): Boolean = animator?.isRunning == true

    fun isFullyOpen(): Boolean {
        // The positive check means a zero-width panel never counts as open.
        return stableOffsetProvider() > 0f && currentOffset >= stableOffsetProvider()
    }

    fun attachView(view: View?) {
        if (view == null) return
        translatedViews.add(view)
        // A newly attached view jumps straight to the current offset to line up with the others.
        view.translationX = currentOffset
    }

    fun detachView(view: View?) {
        if (view == null) return
        // Only views that were tracked get their translation reset.
        if (translatedViews.remove(view)) {
            view.translationX = 0f
        }
    }

    fun reset() {
        translatedViews.forEach { it.translationX = 0f }
        translatedViews.clear()
        currentOffset = 0f
    }

    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    fun applyOffset(offset: Float) {
        // The provider must not return a negative value, or coerceIn throws. With a stable offset
        // of 300, an offset of 350 becomes 300 and -20 becomes 0.
        val clampedOffset = offset.coerceIn(0f, stableOffsetProvider())
        currentOffset = clampedOffset
        translatedViews.forEach { it.translationX = clampedOffset }
    }

    fun animateOffsetTo(targetOffset: Float, onEnd: (() -> Unit)? = null) {
        val stableOffset = stableOffsetProvider()
        val target = targetOffset.coerceIn(0f, stableOffset)
        // Even when no movement is needed, any running animation is stopped and the callbacks fire
        // synchronously.
        if (currentOffset == target) {
            cancelAnimation()
            applyOffset(target)
            onStableStateChanged(target == stableOffsetProvider())
            onEnd?.invoke()
            return
        }

        // Cancelling the old animation first lets its listener report the interrupted state before
        // the new animation starts.
        cancelAnimation()
        val panAnimator = ValueAnimator.ofFloat(currentOffset, target).apply {
            duration = DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                applyOffset(animation.animatedValue as Float)
            }
        }
        panAnimator.addListener(object : Animator.AnimatorListener {
            // An Animator calls onAnimationEnd after onAnimationCancel too, so this flag stops a
            // cancelled run from reporting completion.
            private var cancelled = false
            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                animator = null
                if (!cancelled) {
                    // Snaps to the exact target in case the last frame stopped short of it.
                    applyOffset(target)
                    onStableStateChanged(target == stableOffsetProvider())
                    onEnd?.invoke()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
                animator = null
                onStableStateChanged(isFullyOpen())
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        panAnimator.start()
        animator = panAnimator
    }

    fun open(onEnd: (() -> Unit)? = null) {
        animateOffsetTo(stableOffsetProvider(), onEnd)
    }

    fun close(onEnd: (() -> Unit)? = null) {
        animateOffsetTo(0f, onEnd)
    }

    private companion object {
        private const val DURATION_MS = 220L
    }
}
