/*
 * Runs a one-shot spinning highlight over player borders. A main-thread Handler lights one border
 * at a time and slows its pace on passes over the target. When the step delay reaches 300 ms it
 * leaves the target blinking and calls the callback. ON_DESTROY drops any pending step.
 */
package com.lj250.zhaozhi.sylive.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lj250.zhaozhi.sylive.view.LivePlayerView

class BorderBlinkController : LifecycleEventObserver {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The nested function captures these locals, so each call keeps its own index, step count and
     * delay across posted steps.
     */
    private fun startBorderAnimation(playerViews: List<LivePlayerView>, targetIndex: Int, callback: () -> Unit) {
        var currentIndex = 0
        var step = 0
        var stepDelay = 80L

        fun stepBorderAnimation() {
            if (step > 0) {
                playerViews[currentIndex].borderView.apply {
                    alpha = 0F
                }
            }
            // It advances before lighting, so the first lit border is index 1, or index 0 for a
            // single view. An empty list throws ArithmeticException from % 0.
            currentIndex = (currentIndex + 1) % playerViews.size

            // 当前框闪烁一下
            playerViews[currentIndex].borderView.apply {
                alpha = 1F
            }

            step++

            // 调整动画速度（前期快，后期慢）
            if (step > 15 && currentIndex == targetIndex) {
                stepDelay = (stepDelay * 1.2).toLong()
                if (stepDelay >= 300) {
                    // 动画结束
                    handler.removeCallbacksAndMessages(null)
                    playerViews[targetIndex].borderView.also {
                        ViewBlinkUtils.startBlink(it)
                    }
                    callback()
                    return
                }
            }

            handler.postDelayed({ stepBorderAnimation() }, stepDelay)
        }

        // 初始启动
        handler.postDelayed({ stepBorderAnimation() }, stepDelay)
    }

    // 开始动画
    fun startBlinking(list: List<LivePlayerView>, targetIndex: Int, onFinished: () -> Unit) {
        startBorderAnimation(list, targetIndex, onFinished)
    }

    // 监听生命周期
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.removeCallbacksAndMessages(null)
        }
    }
}
