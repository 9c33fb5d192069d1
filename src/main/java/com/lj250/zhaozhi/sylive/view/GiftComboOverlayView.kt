/*
 * Shows a combo count over a countdown that runs toward a caller-supplied end time, drawn by a
 * Compose view that reads four state holders. startCountdown stores the callback, sets the
 * remaining time and a progress fraction of a fixed 5000 ms window, then starts a main-thread
 * ticker that reads the clock every 50 ms until the time runs out. When it reaches zero the view
 * resets and calls the callback once. setCountText pushes the new text and bumps a hit counter,
 * but while the view is hidden or finished it defers that bump to the next startCountdown.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlin.jvm.JvmOverloads

class GiftComboOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The handler is bound to the main looper, so ticker runs on the UI thread and can write view
     * properties and Compose state directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val composeView = ComposeView(context)
    private var countText = ""
    /**
     * These state holders are read inside setContent, so assigning any of them triggers
     * recomposition with the new value.
     */
    private val countTextState = mutableStateOf("")
    private val progressState = mutableFloatStateOf(1f)
    private val remainingMsState = mutableLongStateOf(5000L)
    /**
     * Only ever incremented, so every count update that is not deferred gives the composable a
     * distinct value to react to.
     */
    private val hitTokenState = mutableIntStateOf(0)
    private var pendingHitToken = false
    private var endTimeMillis = 0L
    /**
     * Keeps the completion from running twice for one countdown; startCountdown and reset clear
     * it.
     */
    private var finished = false
    private var onComplete: (() -> Unit)? = null

    init {
        clipChildren = false
        clipToPadding = false
        visibility = INVISIBLE
        alpha = 1f
        scaleX = 1f
        scaleY = 1f

        composeView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        composeView.isClickable = false
        composeView.isFocusable = false
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        composeView.setContent {
            GiftComboOverlay(
                countText = countTextState.value,
                progress = progressState.value,
                remainingMs = remainingMsState.value,
                hitToken = hitTokenState.value
            )
        }
        addView(composeView)
    }

    // Updates the countdown every 50 ms until the end time is reached.
    private val ticker = object : Runnable {
        override fun run() {
            val remaining = (endTimeMillis - System.currentTimeMillis()).coerceAtLeast(0L)
            if (visibility != VISIBLE) {
                visibility = VISIBLE
            }
            remainingMsState.value = remaining
            progressState.value = (remaining.toFloat() / 5000L).coerceIn(0f, 1f)
            if (remaining == 0L) {
                if (!finished) {
                    finished = true
                    // reset runs before onComplete, so the callback sees a hidden view with
                    // finished cleared and can start a new countdown.
                    finishAnimation { reset(); onComplete?.invoke() }
                }
                return
            }
            // The ticker keeps reposting itself until remaining is zero or removeCallbacks cancels
            // it.
            handler.postDelayed(this, 50L)
        }
    }

    /**
     * Restores full alpha and scale, then calls onEnd synchronously.
     */
    private fun finishAnimation(onEnd: () -> Unit) {
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
        onEnd()
    }

    private fun bumpHitToken() {
        pendingHitToken = false
        hitTokenState.value = hitTokenState.value + 1
    }

    override fun onDetachedFromWindow() {
        // The ticker is stopped before the view leaves the window.
        reset()
        super.onDetachedFromWindow()
    }

    fun setCountText(value: String) {
        countText = value
        countTextState.value = value
        // A hit that arrives while hidden or finished is only recorded, so a hidden overlay does
        // not consume the token change.
        if (visibility != VISIBLE || finished) { pendingHitToken = true } else { bumpHitToken() }
    }

    fun startCountdown(show: Boolean, endTime: Long, cb: (() -> Unit)?) {
        onComplete = cb
        // When show is false, the callback is stored but not invoked, and the view is hidden.
        if (!show) { reset(); return }

        endTimeMillis = endTime
        finished = false
        remainingMsState.value = (endTime - System.currentTimeMillis()).coerceAtLeast(0L)
        // For example, an endTime 2000 ms ahead gives progress 0.4, and an endTime more than 5000
        // ms ahead is clamped to 1.
        progressState.value = (remainingMsState.value.toFloat() / 5000L).coerceIn(0f, 1f)
        if (visibility != VISIBLE) visibility = VISIBLE
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
        // Pending ticks are removed before the synchronous run so that only one chain of ticks
        // exists. If endTime has already passed, the run completes and calls cb before this method
        // returns.
        handler.removeCallbacks(ticker)
        ticker.run()
        if (pendingHitToken) bumpHitToken()
    }

    fun reset() {
        handler.removeCallbacks(ticker)
        visibility = INVISIBLE
        progressState.value = 1f
        remainingMsState.value = 5000L
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
        finished = false
        // Also drops any deferred hit, so a reset followed by startCountdown does not bump the
        // token.
        pendingHitToken = false
    }
}
