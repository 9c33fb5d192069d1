/*
 * Shows a full-screen countdown that cannot be dismissed. It swaps in three images one after
 * another and shrinks each from full size to nothing over one second. onActivityCreated binds the
 * layout and nests three startCountDown calls, so each step starts only from the end callback of
 * the previous step's X animator. After the last step, onCountDownEnd is posted through
 * DelayedActionUtils. Every animator is kept in animationList so onDestroy can cancel them.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.annotation.DrawableRes
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.DialogBonusCountdownBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils

class BonusCountDownDialog : AbsDialogFragment() {
    /**
     * Bound in onActivityCreated; startCountDown reads it, so calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBonusCountdownBinding
    private var rotateAnimation: ValueAnimator? = null
    private val animationList: MutableList<ValueAnimator> = ArrayList()

    /**
     * Set this before the third step ends; if it is still null, the countdown finishes without
     * notifying anyone.
     */
    var onCountDownEnd: (() -> Unit)? = null

    override fun canCancel(): Boolean {
        return false
    }

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_dialog_bonus_countdown
    }

    override fun initView(view: View) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding = DialogBonusCountdownBinding.bind(mRootView)
        startCountDown(R.drawable.ic_count_down_3) {
            startCountDown(R.drawable.ic_count_down_2) {
                // The post key divides milliseconds by 30 and then by 1000, for example 61000 ms
                // gives 2033 and then 2, so any two calls within the same 30-second window build
                // the same key.
                startCountDown(R.drawable.ic_count_down_1) {
                    // Key changes every 30 seconds
                    DelayedActionUtils.post("open_bonus_rain_" + System.currentTimeMillis() / 30 / 1000) {
                        onCountDownEnd?.invoke()
                    }
                }
            }
        }
        // Consume the back key so the countdown cannot be dismissed
        dialog?.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onBindView(view: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching keeps an exception thrown while cancelling from escaping onDestroy.
        runCatching {
            animationList.forEach {
                it.cancel()
            }
            animationList.clear()
            rotateAnimation?.cancel()
        }
    }

    override fun setWindowAttributes(window: Window?) {
        // Throws if no window is passed.
        val attributes = window!!.attributes
        attributes.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = android.view.WindowManager.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes
    }

    fun startCountDown(@DrawableRes res: Int, onEnd: () -> Unit) {
        binding.countDownImg.apply {
            setImageResource(res)
            val animatorX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0f)
            val animatorY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0f)
            animationList += animatorX
            animationList += animatorY
            animatorX.duration = 1000
            animatorY.duration = 1000
            // Only the X animator gets the listener; both animators share the 1000 ms duration, so
            // one end callback per step is enough.
            animatorX.addListener(CountDownEndListener(onEnd))
            animatorX.start()
            animatorY.start()
        }
    }
}
