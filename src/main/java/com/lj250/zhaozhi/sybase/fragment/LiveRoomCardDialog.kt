/*
 * Shows a full-screen anchor card dialog whose views are built in code rather than inflated from a
 * layout. Anchor fields travel through the fragment arguments and are read back into anchorData in
 * onCreateDialog. A FrameLayout then stacks a full-size dim backdrop under a centred ComposeView
 * that renders LiveRoomCard. onStart fades the root in, and once the fade ends while the fragment
 * is resumed it posts a main-thread dismiss timer; onStop and onDestroyView remove that timer. The
 * dialog closes on a backdrop tap, on the card's close or enter action, or when the timer fires;
 * the back button does not close it.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import app.theme.AnchorCardData
import theme.LiveRoomCard
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import java.lang.ref.WeakReference

/**
 * 主播资料卡 Dialog Fragment
 *
 * - 全屏弹层，半透明黑色背景，居中显示 LiveRoomCard
 * - 点击背景区域消失
 * - 进入动画结束后 3 秒自动消失
 * - 进入时淡入动画
 */
class LiveRoomCardDialog : AbsDialogFragment() {

    /**
     * Bundle keys, one per AnchorCardData field. The onEnterRoom callback is not among them, so a
     * recreated dialog has no callback.
     */
    companion object {
        private const val KEY_NICK_NAME = "nickName"
        private const val KEY_SIGNATURE = "signature"
        private const val KEY_AVATAR_URL = "avatarUrl"
        private const val KEY_FANS_COUNT = "fansCount"
        private const val KEY_LIKE_COUNT = "likeCount"
        private const val KEY_NOTICE = "notice"
        private const val KEY_UID = "uid"

        private const val TAG = "LiveRoomCardDialog"
        /**
         * The auto-dismiss timer starts only after the fade, so the card stays about 200 + 3000 =
         * 3200 ms without interaction.
         */
        const val ENTER_ANIM_DURATION_MS = 200L
        const val AUTO_DISMISS_DELAY = 3000L

        /** 背景半透明黑遮罩颜色（带透明度） */
        const val FALLBACK_BG_COLOR = 0xAA000000.toInt()

        /**
         * Packs every field of data into arguments and keeps the callback on the instance. It then
         * shows the dialog under TAG and returns it so the caller keeps a handle.
         */
        fun show(
            fragmentManager: FragmentManager,
            data: AnchorCardData,
            onEnterRoom: ((String) -> Unit)? = null
        ): LiveRoomCardDialog {
            val dialog = LiveRoomCardDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_NICK_NAME, data.nickName)
                putString(KEY_SIGNATURE, data.signature)
                putString(KEY_AVATAR_URL, data.avatarUrl)
                putString(KEY_FANS_COUNT, data.fansCount)
                putString(KEY_LIKE_COUNT, data.likeCount)
                putString(KEY_NOTICE, data.notice)
                putString(KEY_UID, data.uid)
            }
            dialog.onEnterRoom = onEnterRoom
            dialog.safeShow(fragmentManager, TAG)
            return dialog
        }
    }

    /**
     * Called with anchorData.uid when the card's enter action fires, right before the dialog
     * dismisses itself.
     */
    var onEnterRoom: ((String) -> Unit)? = null

    /**
     * Stays empty until onCreateDialog fills it from arguments. The Compose content reads it.
     */
    private var anchorData: AnchorCardData = AnchorCardData()
    private val autoDismissHandler = Handler(Looper.getMainLooper())
    /**
     * dismissAllowingStateLoss is used so a timer firing after the state has been saved does not
     * throw IllegalStateException.
     */
    private val autoDismissRunnable = Runnable {
        dismissAllowingStateLoss()
    }

    // --- 生命周期 ---

    override fun getLayoutId(): Int = 0

    /**
     * This is left empty, as is onBindView: the whole view tree is built in onCreateDialog
     * instead.
     */
    override fun initView(view: View) {}

    /**
     * Fed to setCancelable, so the back key does not close the dialog. Taps on the backdrop are
     * handled by its own listener.
     */
    override fun canCancel(): Boolean = false

    override fun onBindView(view: View) {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mContext = WeakReference(requireActivity()).get()

        // 从参数中读取数据
        arguments?.let {
            // getString with a default returns "" for a missing key or a null value, so every card
            // field is non-null.
            anchorData = AnchorCardData(
                nickName = it.getString(KEY_NICK_NAME, ""),
                signature = it.getString(KEY_SIGNATURE, ""),
                avatarUrl = it.getString(KEY_AVATAR_URL, ""),
                fansCount = it.getString(KEY_FANS_COUNT, ""),
                likeCount = it.getString(KEY_LIKE_COUNT, ""),
                notice = it.getString(KEY_NOTICE, ""),
                uid = it.getString(KEY_UID, "")
            )
        }

        // 构建根布局
        val rootParent = FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // 全屏遮罩（半透明黑色）
        val bgView = ImageView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundColor(FALLBACK_BG_COLOR)
            alpha = 1f
        }
        // Added first so that it sits below the card in z-order.
        rootParent.addView(bgView)

        // 点击遮罩区域消失
        bgView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Dismisses only on ACTION_UP. Returning true consumes ACTION_DOWN, which is
                // needed for the matching UP to reach this listener.
                dismissAllowingStateLoss()
            }
            true
        }

        // Compose 卡片，左右留 24dp 边距
        val marginPx = DisplayUtils.dipToPx(24)
        val composeView = ComposeView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            ).apply {
                marginStart = marginPx
                marginEnd = marginPx
            }
            // Disposes the composition when the view tree's lifecycle is destroyed; onDestroyView
            // also disposes it explicitly.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LiveRoomCard(
                    data = anchorData,
                    onEnterRoom = {
                        onEnterRoom?.invoke(anchorData.uid)
                        dismissAllowingStateLoss()
                    },
                    onClose = {
                        dismissAllowingStateLoss()
                    }
                )
            }
            // 拦截触摸事件，防止穿透到背景遮罩（避免误关闭）
            setOnTouchListener { _, _ -> true }
        }
        rootParent.addView(composeView)

        // Kept so that onStart and onStop can animate the root and onDestroyView can scan its
        // children.
        mRootView = rootParent

        val dialog = Dialog(requireContext(), dialogStyle).apply {
            setContentView(rootParent)
            setCancelable(canCancel())
            // The window fills the screen, so there is no outside area; the backdrop listener does
            // that job.
            setCanceledOnTouchOutside(false)
            // Any exception from setWindowAttributes is swallowed, and the dialog is still
            // returned with only its style's window settings.
            try {
                setWindowAttributes(window)
            } catch (ignored: Exception) {
            }
        }

        return dialog
    }

    /**
     * The timer is removed first so that a pending dismiss cannot run against a destroyed view.
     * Each ComposeView child is disposed before super.
     */
    override fun onDestroyView() {
        autoDismissHandler.removeCallbacks(autoDismissRunnable)
        // 释放 Compose 资源
        (mRootView as? FrameLayout)?.let { container ->
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child is ComposeView) {
                    child.disposeComposition()
                }
            }
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The alpha is reset on every onStart, so coming back from the background replays the fade
        // and re-arms the timer.
        mRootView.alpha = 0f
        mRootView.animate()
            .alpha(1f)
            .setDuration(ENTER_ANIM_DURATION_MS)
            .withEndAction {
                // If the fragment is not resumed when the fade ends, no timer is posted until the
                // next onStart.
                if (isResumed) {
                    autoDismissHandler.postDelayed(autoDismissRunnable, AUTO_DISMISS_DELAY)
                }
            }
            .start()
    }

    override fun onStop() {
        // Cancelling the animation stops its end action from posting a timer after stop.
        // removeCallbacks clears any timer already posted.
        mRootView.animate().cancel()
        autoDismissHandler.removeCallbacks(autoDismissRunnable)
        super.onStop()
    }

    // --- 窗口属性 ---

    override fun setWindowAttributes(window: Window?) {
        window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val winParams: WindowManager.LayoutParams = window.attributes
        winParams.gravity = Gravity.CENTER
        // Window dimming is turned off here and FLAG_DIM_BEHIND is cleared, so only bgView darkens
        // the screen.
        winParams.dimAmount = 0f
        window.attributes = winParams
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun getDialogStyle(): Int = R.style.dialogFullScreenBlur
}
