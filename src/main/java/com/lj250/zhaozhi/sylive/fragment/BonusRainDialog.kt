/*
 * Runs a full-screen, non-cancellable red-packet rain: red-packet and shooting-star bitmaps fall
 * from random horizontal positions, and a tap anywhere requests a bonus result. open() packs the
 * duration and count into the fragment arguments. onActivityCreated reads them, starts a coroutine
 * that spawns three falling images per tick, wires the close button and root tap, and schedules
 * dismissal after bonusTime. Spawning is cancelled 3000 ms before that dismissal. Each image is an
 * ImageView added to the emitter and moved by an ObjectAnimator on translationY.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.BonusRainItemBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils
import com.lj250.zhaozhi.sylive.model.BonusResultBean
import com.dalmero.live.viewsv2.BonusResultDialog
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

class BonusRainDialog : AbsDialogFragment() {
    lateinit var binding: BonusRainItemBinding
    /**
     * Rain duration in milliseconds, 10 000 unless the arguments override it; drives both the
     * dismissal delay and the spawn interval.
     */
    var bonusTime: Long = 10 * 1000
    /**
     * Number of spawn ticks spread over bonusTime; with the defaults the interval is 10000 / 3000
     * = 3.33, truncated to 3 ms.
     */
    var bonusCount = 3000

    /**
     * Keeps the spawn coroutine so a restart cancels the previous loop and the delayed cancel in
     * startRainNative can stop it.
     */
    var animationJob: Job? = null

    override fun getLayoutId(): Int {
        return R.layout.sy_vh_bonus_rain
    }

    override fun initView(view: View) {
    }

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun canCancel(): Boolean {
        return false
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding must exist before startRainNative, because rain() adds views to
        // binding.emitter.
        binding = BonusRainItemBinding.bind(mRootView)
        // The elvis default only applies when arguments is null; a Bundle missing the key returns
        // 0 from getLong/getInt.
        bonusTime = arguments?.getLong(KEY_BONUS_TIME) ?: bonusTime
        bonusCount = arguments?.getInt(KEY_BONUS_COUNT) ?: bonusCount
        startRainNative()
        binding.closeBtn.setOnClickListener {
            // Only confirming leaves the rain; cancelling keeps it running.
            LiveAlertDialog.show(childFragmentManager, "温馨提示", "退出本次抢红包吗?", object : ConfirmDialogListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    dismiss()
                }
            })
        }
        // Swallow the back key so the rain can only be left through the close button
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        // Any tap on the root view counts as opening a red packet, wherever the falling images
        // are.
        mRootView.setOnClickListener {
            onRedPackOpened()
        }
        // Dismissal is timed from creation on the main looper, independently of the spawn job.
        Handler(mContext.mainLooper).postDelayed({
            stopRain()

        }, bonusTime)
    }

    override fun onBindView(view: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        runCatching {
        }
    }

    /**
     * Routes the request through DelayedActionUtils under the key "getBonus"; a successful
     * response with a null body shows nothing.
     */
    private fun onRedPackOpened() {
        DelayedActionUtils.post("getBonus") {
            mPresenter?.fetchBonusResult(object : HttpCallback<BonusResultBean>() {
                override fun onSuccess(t: BonusResultBean?, msg: String?, code: Int) {
                    t?.let {
                        BonusResultDialog.open(childFragmentManager, it)
                    } ?: return
                }
            })
        }
    }


    /**
     * x is the left offset in pixels; speed divides the 3000 ms base fall time, so speed 1.25
     * gives a 2400 ms fall.
     */
    fun rain(img: Bitmap, x: Float, speed: Float = 1f) {
        val view = ImageView(mContext)
        view.setImageBitmap(img)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        view.layoutParams = layoutParams
        // (8..13).random() / 10f yields a scale from 0.8 to 1.3 in steps of 0.1.
        val scale = (8..13).random() / 10f
        view.scaleX = scale
        view.scaleY = scale

        binding.emitter.addView(view)
        view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val endY = DisplayUtils.getScreenHeight()
        view.x = x

        // Falls by a full screen height from its laid-out position, so it ends below the visible
        // area.
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, endY.toFloat())
        animator.duration = (3000 / speed).toLong()
        animator.interpolator = AccelerateInterpolator()
        animator.start()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The finished view is hidden with GONE but stays a child of the emitter.
            override fun onAnimationEnd(animation: Animator) {
                animation.cancel()
                view.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                animation.cancel()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    override fun setWindowAttributes(win: Window?) {
        // Assumes the window is non-null; the dialog fills the screen in both directions.
        val params: WindowManager.LayoutParams = win!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.CENTER
        win.attributes = params
    }

    private fun startRainNative() {
        // >>>>>>> 红包
        val redPack = BitmapFactory.decodeResource(mContext.resources, R.drawable.red_packet_ic)
        // Sizes are rounded to whole dp before conversion to pixels: 756 / 15.2 ≈ 49.7 gives 50 dp
        // wide, and 48.6 gives 49 dp high.
        val rpWidth = DisplayUtils.dipToPx((756 / 15.2f).roundToInt())
        val rpHeight = DisplayUtils.dipToPx(48.6f.roundToInt())
        val rpImg = Bitmap.createScaledBitmap(redPack, rpWidth, rpHeight, false)

        // >>>>>>> 流星1-1
        val shooting1 = BitmapFactory.decodeResource(mContext.resources, R.drawable.icon_shooting_1)
        // 73 / 8.4 ≈ 8.7 rounds to 9 dp, and 293 / 8.4 ≈ 34.9 rounds to 35 dp.
        val sImg1Width = DisplayUtils.dipToPx((73 / 8.4f).roundToInt())
        val sImg1Height = DisplayUtils.dipToPx((293 / 8.4f).roundToInt())
        val sImg1 = Bitmap.createScaledBitmap(shooting1, sImg1Width, sImg1Height, false)

        // >>>>>>> 流星1-22
        val shooting2 = BitmapFactory.decodeResource(mContext.resources, R.drawable.icon_shooting_2)
        // 52 / 15.6 ≈ 3.3 rounds to 3 dp, and 270 / 15.6 ≈ 17.3 rounds to 17 dp.
        val sImg2Width = DisplayUtils.dipToPx((52 / 15.6f).roundToInt())
        val sImg2Height = DisplayUtils.dipToPx((270 / 15.6f).roundToInt())
        val sImg2 = Bitmap.createScaledBitmap(shooting2, sImg2Width, sImg2Height, false)
        // Milliseconds between ticks, truncated to a whole number.
        val interval = (bonusTime.toFloat() / bonusCount).toLong()
        Log.d("REDPACK", "interval: $interval  total: $bonusTime  count: $bonusCount")
        animationJob?.cancel()
        // Launched on Default, but every tick switches to Main, because rain() creates and
        // animates views. The lifecycleScope ends the loop with the fragment, and
        // repeat(Int.MAX_VALUE) otherwise runs until cancelled.
        animationJob = lifecycleScope.launch(Dispatchers.Default) {
            val x = DisplayUtils.getScreenWidth()
            val maxCount = Int.MAX_VALUE
            repeat(maxCount) {
                withContext(Dispatchers.Main) {
                    // Horizontal positions range from 0% to 100% of screen width; red-packet
                    // speeds range from 0.95 to 1.30 and star speeds from 1.00 to 1.20.
                    rain(rpImg, x * (0..100).random() / 100f, (95..130).random() / 100f)
                    rain(sImg1, x * (0..100).random() / 100f, (100..120).random() / 100f)
                    rain(sImg2, x * (0..100).random() / 100f, (100..120).random() / 100f)
                    delay(interval)
                }
            }
        }
        // Stops spawning 3000 ms before the dismissal in onActivityCreated, so images already
        // falling can continue while nothing new appears.
        mRootView.postDelayed({
            animationJob?.cancel()
        }, bonusTime - 3000)
    }

    fun stopRain() {
        // Allows state loss, since it is called from a delayed handler that may fire after the
        // host's state has been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_BONUS_TIME = "BonusTime"
        private const val KEY_BONUS_COUNT = "BonusCount"

        @JvmStatic
        fun open(manager: FragmentManager, bonusTime: Long, bonusCount: Int) {
            val dialog = BonusRainDialog()
            val bundle = Bundle()
            bundle.putLong(KEY_BONUS_TIME, bonusTime)
            bundle.putInt(KEY_BONUS_COUNT, bonusCount)
            dialog.arguments = bundle
            dialog.safeShow(manager, "BonusRainDialog")
        }
    }
}
