/*
 * Plays one beat pulse: a frozen video frame on an overlay grows and is then hidden and reset,
 * while the video scales up and back to 1. End actions chain each stage.
 */
package com.lj250.zhaozhi.sylive.util

import android.util.Log
import android.view.TextureView
import android.widget.ImageView

/**
 * 节奏动画工具类
 * 包含节奏卡动画效果
 */
object RhythmAnimator {

    private val colors = listOf("#3399FF", "#FF3366")
    var colorIndex = 0

    fun getColors(): List<String> = colors

    @JvmStatic
    fun pulse(videoView: TextureView, rhythmOverlay: ImageView, enlargeRatio: Float, onEnd: () -> Unit) {
        // colorIndex advances on every call, so picks alternate: 0 gives the first entry, 1 the
        // second, 2 the first again.
        val color = colors[colorIndex++ % 2]
        val duration = 480L
        ViewUtils.showBitmap(videoView.bitmap, rhythmOverlay)
        rhythmOverlay.alpha = 0.1f
        // Example: with enlargeRatio 1.2, the overlay grows to 1.36 while the video goes to 1.2.
        // If videoView.bitmap is null, the overlay keeps its previous image.
        ViewAnimator.animateScale(rhythmOverlay, 1 + enlargeRatio * 0.3f, duration) {
            scaleUp(rhythmOverlay, duration, onEnd)
        }.start()
        ViewAnimator.animateScale(videoView, enlargeRatio, duration) {
            scaleDown(videoView, duration)
        }.start()
    }

    private fun scaleUp(view: ImageView, duration: Long, end: () -> Unit) {
        ViewAnimator.animateScale(view, 1.1f, duration) {
            scaleEnd(view, end)
        }.start()
    }

    private fun scaleEnd(view: ImageView, end: () -> Unit) {
        Log.d("", "scale end")
        view.alpha = 0f
        view.scaleY = 1f
        view.scaleX = 1f
        end()
    }

    private fun scaleDown(view: TextureView, duration: Long) {
        ViewAnimator.animateScale(view, 1f, duration).start()
    }

}
