/*
 * Shows global broadcast messages one at a time by sliding the given view horizontally. enqueueTip
 * queues a message and starts playback when nothing is showing. playNextTip polls the queue and
 * hands the message to the gift or corona routine, chosen by the view's type. When an animation
 * ends, resetCurrentTip hides the view, clears the current message and plays the next one, which
 * forms a chain that drains the queue. On ON_DESTROY the listeners are detached and the queue is
 * emptied, which stops that chain.
 */
package com.lj250.zhaozhi.sylive.presenter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sylive.model.IMGlobalMsg
import com.lj250.zhaozhi.sylive.view.OnAddCoronaView
import com.lj250.zhaozhi.sylive.view.OnSendGiftView
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 全局广播提示
 */
class GlobalTipsPresenter(private val view: View?) : LifecycleEventObserver {
    /**
     * Queue of pending messages; offer and poll may come from different threads without extra
     * locking.
     */
    private val msgQueue = ConcurrentLinkedQueue<IMGlobalMsg>()
    private val handler = Handler(Looper.getMainLooper())
    private var giftAnimator: ValueAnimator? = null
    private var coronaAnimator: ValueAnimator? = null
    /**
     * A non-null value means a tip is in progress, so enqueueTip only queues while it is set.
     */
    private var currentMsg: IMGlobalMsg? = null
    private val screenWidth = DisplayUtils.screenWidth

    companion object {
        /**
         * The log tag is shared by all instances through the companion, and the play routines
         * overwrite it.
         */
        var tag = "globalTips"
    }

    /**
     * Puts the view back at its start position and makes it invisible before the next message
     * begins, so each slide starts from translationX 0.
     */
    private fun resetCurrentTip() {
        view!!.translationX = 0f
        view.alpha = 0f
        currentMsg = null
        Log.d(tag, "计时结束")
        playNextTip()
    }

    private fun playGiftTip(msg: IMGlobalMsg) {
        tag = "playGiftTips"
        if (view !is OnSendGiftView) return
        view.text = msg.content ?: ""

        if (giftAnimator == null) {
            // Slides the view left until its right edge is at its width from the screen's left;
            // with a 1080 px screen and a 400 px view it ends at -680. The animator and its
            // listener are created only on the first call and reused afterwards.
            giftAnimator = ObjectAnimator.ofFloat(view, "translationX", 0F, -(screenWidth - view.width).toFloat())
                .apply {
                    interpolator = DecelerateInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            currentMsg = msg
                            view.alpha = 1F
                            Log.d(tag, "开始 $msg")
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            Log.d(tag, "结束 $msg")
                            resetCurrentTip()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            Log.d(tag, "取消 $msg")
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            Log.d(tag, "重复 $msg")
                        }

                    })
                }
        }
        giftAnimator?.duration = 1400
        giftAnimator?.start()
    }

    private fun playCoronaTip(msg: IMGlobalMsg) {
        tag = "globalTips"
        when (view) {
            is OnAddCoronaView -> {
                // Floating types "4" and "5" get the third background; any other value, including
                // null, gets the second.
                view.bgRes =
                    if (msg.floatingType == "4" || msg.floatingType == "5")
                        R.drawable.sy_bg_live_gift_tip_3
                    else
                        R.drawable.sy_bg_live_gift_tip_2
                view.text = msg.content ?: ""

                if (coronaAnimator == null) {
                    // Moves the view left by its own width over 8000 ms; like the gift animator,
                    // it is built once and restarted for later messages.
                    coronaAnimator = ObjectAnimator.ofFloat(
                        view,
                        "translationX",
                        0F,
                        -view.width.toFloat()
                    )
                        .apply {
                            interpolator = DecelerateInterpolator()
                            duration = 8000
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    view.alpha = 1F
                                    currentMsg = msg
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    resetCurrentTip()
                                }

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                        }
                }
                coronaAnimator?.start()
            }
        }
    }

    /**
     * 播放下一条消息
     */
    private fun playNextTip() {
        // The polled value is stored before any check, so an empty queue leaves currentMsg null
        // and ends the chain.
        currentMsg = msgQueue.poll()
        val msg = currentMsg ?: return
        // Messages with null content are skipped by recursing to the next queued message.
        val text = msg.content ?: return playNextTip()
        Log.d(tag, "播放 '$text', 剩余" + msgQueue.size)

        view?.visibility = View.VISIBLE
        // Two separate type checks pick the routine; a view of neither type is made visible but
        // gets no animation.
        if (view is OnAddCoronaView) {
            playCoronaTip(msg)
        }
        if (view is OnSendGiftView) {
            playGiftTip(msg)
        }
    }

    private fun releaseAnimators() {
        // Listeners are removed before cancel, so the cancellation does not run the end callback
        // and does not start another tip.
        giftAnimator?.removeAllListeners()
        giftAnimator?.removeAllUpdateListeners()
        coronaAnimator?.removeAllListeners()
        giftAnimator?.cancel()
        coronaAnimator?.cancel()
        msgQueue.clear()
        // resetCurrentTip uses view!!, so a null view throws here; the empty catch lets
        // destruction continue. With the queue already cleared, the playNextTip call inside it
        // finds nothing to play.
        try {
            resetCurrentTip()
        } catch (e: Exception) {
        }
    }

    /**
     * 当前有消息正在播放
     */
    fun hasCurrentTip(): Boolean {
        return currentMsg != null
    }

    /**
     * 入队一条消息
     */
    fun enqueueTip(msg: IMGlobalMsg) {
        Log.d(tag, "'${msg.content}'加入队列")
        msgQueue.offer(msg)
        // The message is queued first, so when nothing is showing, playNextTip polls it right
        // away, or an older message still waiting ahead of it.
        if (!hasCurrentTip()) playNextTip()
    }

    /**
     * ON_DESTROY 时释放动画
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> releaseAnimators()
            else -> {
            }
        }
    }
}
