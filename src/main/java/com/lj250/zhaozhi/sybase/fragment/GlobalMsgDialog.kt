/*
 * Plays a broadcast banner animation in a transparent, top-anchored dialog window that never takes
 * focus and lets touches outside it reach the activity. play shows the dialog and hands a
 * LiveBannerBean to LiveBannerPresenter. The presenter's onPlayEnd is forwarded to the caller's
 * onComplete. Touches on the dialog are all consumed: a press either follows the banner's live
 * room through SyBaseActivity or, when there is no liveUid, is replayed as a tap on the activity
 * at the same screen point.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.GlobalMsgBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sylive.presenter.LiveBannerBean
import com.lj250.zhaozhi.sylive.presenter.LiveBannerPresenter
import com.orhanobut.logger.Logger

import java.lang.ref.WeakReference

/**
 * 飘屏动画全局广播弹窗
 */
class GlobalMsgDialog : AbsDialogFragment() {

    /**
     * play replaces it on every call. It runs when the presenter reports the end of playback, or
     * directly when the dialog cannot be shown.
     */
    var onComplete: (() -> Unit)? = null
    private var liveBannerPresenter: LiveBannerPresenter? = null
    private lateinit var binding: GlobalMsgBinding
    private var yOffset = 0
    private val mHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val KEY_Y_OFFSET = "yOffset"

        fun newInstance(yOffset: Int) = GlobalMsgDialog().also {
            it.arguments = Bundle().apply {
                putInt(KEY_Y_OFFSET, yOffset)
            }
        }
    }

    // region 处理点击跳转直播间逻辑

    private fun simulateClickOnActivity(xOnScreen: Int, yOnScreen: Int) {
        // Stops once the dialog is detached or its state is saved, because requireActivity throws
        // when the fragment is not attached.
        if (!isAdded || parentFragmentManager.isStateSaved) return
        val rootView = requireActivity().window.decorView.rootView
        val downTime: Long = SystemClock.uptimeMillis()
        val eventTime: Long = SystemClock.uptimeMillis()
        val downEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, xOnScreen.toFloat(), yOnScreen.toFloat(), 0)
        // The up event is stamped 100 ms after the down, so the pair forms a short tap. Both
        // events carry metaState 0.
        val upEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, xOnScreen.toFloat(), yOnScreen.toFloat(), 0)
        rootView.dispatchTouchEvent(downEvent)
        rootView.dispatchTouchEvent(upEvent)

        downEvent.recycle()
        upEvent.recycle()
    }

    private fun followLive(liveUid: String) {
        (requireActivity() as? SyBaseActivity)?.followLive(liveUid)
    }
    // endregion

    override fun getLayoutId() = R.layout.view_global_msg

    override fun canCancel() = false

    /**
     * Builds the dialog here without calling super, and fills mContext, mPresenter and mRootView
     * before setup. setWindowAttributes must run before initView because it loads yOffset. A setup
     * failure is only logged, and the dialog is still returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mContext = WeakReference<FragmentActivity>(activity).get() as Context?
        mPresenter = ApiRequestRepository(this)
        mRootView = LayoutInflater.from(mContext).inflate(layoutId, null)
        val dialog = object : Dialog(mContext, dialogStyle) {
            /**
             * 重写dispatchTouchEvent方法，在方法内部获取点击的坐标点。
             */
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                val localX = ev.x.toInt()
                val localY = ev.y.toInt()
                val location = IntArray(2)
                this@GlobalMsgDialog.dialog?.window?.decorView?.getLocationOnScreen(location)
                // Local coordinates plus the window's screen position give screen coordinates: a
                // window at (0, 120) with a touch at (50, 30) gives (50, 150).
                val xOnScreen = location[0] + localX
                val yOnScreen = location[1] + localY
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    val liveUid = liveBannerPresenter?.bean?.liveUid.orEmpty()
                    if (liveUid.isEmpty()) {
                        simulateClickOnActivity(xOnScreen, yOnScreen)
                    } else {
                        followLive(liveUid)
                    }
                }
                // Every event is consumed, so the banner's own views never receive touches.
                return true
            }
        }
        dialog.setContentView(mRootView)
        dialog.setCancelable(canCancel())
        dialog.setCanceledOnTouchOutside(canCancel())

        try {
            setWindowAttributes(dialog.window)
            onBindView(mRootView)
            initView(mRootView)
            setTitle()
            addOnClick()
            handleBack(dialog)
        } catch (e: Exception) {
            Logger.t(GlobalMsgDialog::class.java.name)
                .e("初始化" + GlobalMsgDialog::class.java.name + "弹窗失败" + e.message)
        }
        return dialog
    }

    override fun onBindView(view: View) {
        binding = GlobalMsgBinding.bind(view)
        val animView = binding.animView
        liveBannerPresenter = LiveBannerPresenter(animView).apply {
            onPlayEnd = {
                onComplete?.invoke()
            }
        }
    }

    override fun initView(view: View) {
        // Only a zero or negative yOffset shifts the animation view. A positive offset is applied
        // only through the window's attributes.y.
        if (yOffset > 0) return
        binding.animView.translationY = yOffset.toFloat()
    }

    override fun setWindowAttributes(window: Window?) {
        yOffset = arguments?.getInt(KEY_Y_OFFSET, 0) ?: 0
        window?.apply {
            // NOT_TOUCH_MODAL passes touches outside the window to the windows behind it, and
            // NOT_FOCUSABLE leaves key input with the activity.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setGravity(Gravity.TOP)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // With top gravity, y is the downward offset in pixels from the top edge.
            attributes.y = yOffset
        }
    }

    fun play(fragmentManager: FragmentManager, msg: LiveBannerBean, onComplete: () -> Unit) {
        this.onComplete = onComplete
        // show commits a transaction that runs later, so the presenter exists only after
        // onCreateDialog. The 500 ms delay allows for that, and loadBanner is skipped if the
        // presenter is still null.
        if (!isAdded && !fragmentManager.isStateSaved) {
            show(fragmentManager, null)

            val delayTime = 500L
            mHandler.postDelayed({
                liveBannerPresenter?.loadBanner(msg)
            }, delayTime)
            return
        }
        // Showing after the state is saved would throw, so the banner is dropped and onComplete
        // runs at once.
        if (!isAdded) {
            onComplete()
            return
        }
        // While the dialog is already shown, the new banner goes straight to the presenter.
        liveBannerPresenter?.loadBanner(msg)
    }
}
