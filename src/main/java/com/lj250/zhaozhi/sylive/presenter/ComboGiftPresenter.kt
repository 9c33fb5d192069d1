/*
 * Shows combo-gift banners stacked in a column, at most maxVisibleCount at once, and can draw them
 * in a panel window above the Activity window. Each arriving gift goes through onGiftReceived. A
 * matching banner is refreshed, free room gets a new banner, and the current user's own gift may
 * replace another sender's banner. Anything else waits in pendingGifts. Every banner has its own
 * 5-second dismiss Runnable on the main looper; dismissing a banner slides it out and pulls the
 * next queued gift. onWindowChanged moves banners and the gold-particle view between container and
 * the overlay, and release tears all of it down.
 */
package com.lj250.zhaozhi.sylive.presenter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.lj250.bt.syutil.AnimatorScale
import com.lj250.bt.syutil.AppConstants
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sylive.model.LiveGiftModel
import com.lj250.zhaozhi.sylive.model.ReSendLuckyGift
import com.lj250.zhaozhi.sylive.view.ComboButton
import com.lj250.zhaozhi.sylive.view.ComboGiftView
import com.lj250.zhaozhi.sylive.view.GoldEffectView
import java.util.LinkedList

/**
 * 连击礼物展示的主控制器。
 * 负责：
 * - 管理活跃/待播礼物与自动消失
 * - 创建 ComboGiftView
 * - 处理连击按钮的显隐与数值更新
 * - 通过 onBigRewardEffectRequested 播放大额奖励金币特效(支持音效开关)
 */
class ComboGiftPresenter(
    private val container: FrameLayout,
    private val comboBtn: ComboButton,
    private val anchorView: View,
    private val maxVisibleCount: Int = 2,
) {
    /**
     * The container's context is used to create banners, the overlay and the gold effect, and to
     * get the WindowManager.
     */
    private val context: Context = container.context

    /** 用于在 Activity 窗口上覆盖渲染的全屏容器 */
    private var overlayLayout: FrameLayout? = null

    /** 金币特效视图（覆盖在礼物之上） */
    private var goldEffectView: GoldEffectView? = null
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * The window currently hosting the overlay; null means banners live in container. A deferred
     * attach retry compares against this field, so a retry for a replaced window does nothing.
     */
    private var window: Window? = null

    /** 连击按钮滑动动画的位移回调 */
    var progressListener: ((Float) -> Unit)? = null

    /** 待播队列 */
    private val pendingGifts = LinkedList<LiveGiftModel>()

    /** 正在展示中的礼物（按出现顺序） */
    private val activeGifts = mutableListOf<Pair<LiveGiftModel, View>>()

    /**
     * Runs all dismiss tasks; release cancels everything queued on it in one call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 每条活跃礼物独立自动隐藏任务
    private val dismissTasks = mutableMapOf<View, Runnable>()

    // 连击框背景资源
    private val bgResIds = listOf(
        R.drawable.sy_combo_gift_bg_1,
        R.drawable.sy_combo_gift_bg_2,
    )

    /** 把活跃礼物和金币特效挂到当前容器上 */
    private fun attachViewsToLayout() {
        // Views parented elsewhere are moved, views with no parent are added, and views already in
        // the target layout are left untouched.
        val layout = resolveLayout()
        activeGifts.forEach { (_, view) ->
            (view.parent as? ViewGroup)?.let { parent ->
                if (parent != layout) {
                    parent.removeView(view)
                    layout.addView(view)
                }
            } ?: layout.addView(view)
        }
        // Runs after the gifts are re-added so the particle layer ends up drawn above them.
        attachGoldEffect(layout)
    }

    /** 移除礼物 */
    private fun removeGift(pair: Pair<LiveGiftModel, View>) {
        val (_, view) = pair
        // The pending dismiss is cancelled first so it cannot later animate out a view that is
        // already gone.
        dismissTasks[view]?.let { mainHandler.removeCallbacks(it) }
        dismissTasks.remove(view)
        activeGifts.remove(pair)
        detachView(view)
        // The remaining banners are re-slotted to close the gap left by the removed one.
        relayoutGifts()
    }

    /**
     * 从父容器中移除 View
     */
    private fun detachView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * 5 秒后自动隐藏该礼物
     */
    private fun scheduleAutoDismiss(view: View) {
        // Cancelling the old task means a refresh restarts the 5-second countdown instead of
        // stacking a second dismissal.
        dismissTasks[view]?.let { mainHandler.removeCallbacks(it) }
        val task = Runnable { dismissGiftView(view) }
        dismissTasks[view] = task
        mainHandler.postDelayed(task, 5000)
    }

    /** 判断自己送的礼物能否顶替已展示的礼物 */
    private fun tryReplaceOwnGift(model: LiveGiftModel): Boolean {
        // Gifts from other users never replace a banner; onGiftReceived queues them.
        if (!isOwnGift(model)) return false
        val existing = activeGifts.map { it.first }
        return ComboGiftPresenterPolicy.canCombineSelfGift(
            model,
            existing,
            activeGifts.size,
            maxVisibleCount,
            currentUserId(),
        )
    }

    /**
     * When no replaceable banner is found, the model is queued rather than dropped.
     */
    private fun replaceGift(model: LiveGiftModel) {
        val pair = findReplaceableGift()
        if (pair == null) {
            pendingGifts.offer(model)
            return
        }
        removeGift(pair)
        showGift(model)
    }

    /** 是否为当前用户送出的礼物 */
    private fun isOwnGift(model: LiveGiftModel): Boolean = model.sendUid == currentUserId()

    private fun currentUserId(): String = AppConf.uid

    /**
     * The overlay is used while it exists; otherwise container is used.
     */
    private fun resolveLayout(): FrameLayout = overlayLayout ?: container

    /**
     * 把叠加容器作为子窗口挂到 Activity 窗口上 **/
    private fun attachToWindow(window: Window) {
        // Before the decor view is attached there is no token, so gifts fall back to container and
        // the attach is tried again once the decor view is attached.
        val token = window.decorView.windowToken ?: run {
            // overlayLayout is cleared before the views are re-attached so resolveLayout returns
            // container, and the old overlay is removed only after the gifts have left it.
            overlayLayout?.let { old ->
                overlayLayout = null
                attachViewsToLayout()
                removeOverlay(old)
            }
            window.decorView.post {
                // The retry runs only if this window is still the current one, so a window change
                // or release in the meantime cancels it.
                if (this.window == window) {
                    attachToWindow(window)
                    attachViewsToLayout()
                    relayoutGifts()
                }
            }
            return
        }

        // Reuses the existing overlay or builds a full-size host. It does not clip children and
        // takes no clicks or focus.
        val host = overlayLayout ?: FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            clipChildren = false
            clipToPadding = false
            isClickable = false
            isFocusable = false
        }.also { overlayLayout = it }

        // Removal errors are ignored; the host is re-added below either way.
        runCatching {
            // 如果之前挂在别的窗体上，先移除
            if (host.parent != null) windowManager.removeViewImmediate(host)
        }

        // A panel window tied to the Activity's token, laid out in screen coordinates. It does not
        // take touch or focus, so input goes to the window beneath, and it is translucent.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        ).apply { gravity = Gravity.TOP or Gravity.START; this.token = token }

        runCatching { windowManager.addView(host, params) }
            .onFailure {
                // On failure both fields are reset. Gifts then fall back to container, and a later
                // onWindowChanged with the same window is no longer treated as unchanged.
                overlayLayout = null
                this.window = null
            }
    }

    /** 创建一颗礼物 View */
    private fun createGiftView(model: LiveGiftModel): View {
        val view = ComboGiftView(context).apply {
            // ITEM_8 gifts get the first background; every other type gets the second.
            val bgIndex = if (model.giftType == AppConstants.ITEM_8) 0 else 1
            setContentBg(bgResIds[bgIndex])

            // 大额奖励时播放金币特效
            onBigRewardEffectRequested = { v, m -> onBigRewardRequested(v, m) }

            // 进场动画（左入）
            translationX = -(DisplayUtils.getScreenWidth() / 2).toFloat()
            // Slides in from half a screen width off the left edge to 5dp from the left, with the
            // duration scaled by AnimatorScale.
            animate()
                .translationX(DisplayUtils.dipToPx(5).toFloat())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(AnimatorScale.INSTANCE.scaleDuration(300))
                .start()
        }
        return view
    }

    /** 展示一颗礼物并接入自动消失 */
    private fun showGift(model: LiveGiftModel) {
        val view = createGiftView(model)
        // Added to activeGifts before relayout so the new banner gets its own slot.
        activeGifts += (model to view)
        // 加到当前容器
        resolveLayout().addView(view)
        // Re-asserts the particle view as the top child after the new banner was added.
        refreshGoldEffect()
        (view as? ComboGiftView)?.setInfo(model)
        relayoutGifts()
        scheduleAutoDismiss(view)
    }

    /**
     * 按连击数播放金币粒子 **/
    private fun onBigRewardRequested(sourceView: View, newModel: LiveGiftModel) {
        // comboTips is parsed as the particle count; for example "12" gives 12 particles, and a
        // non-numeric value gives 0.
        val combo = newModel.comboTips.toIntOrNull() ?: 0

        val particleCount = combo
        Log.d("PARTICLE_COUNT", "combo:${newModel.comboTips} count: $particleCount",)

        // With the animation switch off, neither particles nor sound play.
        if (AppConf.isAnimeSwitchOn) {
            playParticles(sourceView, particleCount, newModel.bigRewardSound)
        }
    }

    /**
     * 移出礼物并补上队列中的下一条
     */
    private fun dismissGiftView(view: View) {
        // animateOutGift drops the banner from activeGifts at once, so the queue can fill the slot
        // while the old view is still sliding out.
        animateOutGift(view)
        showNextQueued()
    }

    /** 从 WindowManager 移除叠加容器 */
    private fun removeOverlay(l: FrameLayout?) {
        // Accepts null and ignores removal errors.
        l?.let {
            runCatching {
                if (it.parent != null) windowManager.removeViewImmediate(it)
            }
        }
    }

    /** 让所有活跃礼物按照策略重新排版 */
    private fun relayoutGifts() {
        val host = resolveLayout()
        // A host height of 0 means the host has not been laid out yet, so positioning is retried
        // after a post.
        if (host.height == 0) {
            host.post { relayoutGiftsOnPost() }
            return
        }
        val count = activeGifts.size
        if (count == 0) return
        // dpToPx(0) evaluates to (0 + 0.5).toInt() = 0, so slots touch.
        val spacing = dpToPx(0)
        val itemHeightPx = DisplayUtils.dipToPx(68)
        // All positions are screen Y values; the window top is null when there is no window. The
        // calculator must return at least count offsets, one per slot.
        val containerTop = getViewScreenY(host)
        // 让策略算出每个槽位的偏移
        val offsets = OffsetCalculator.INSTANCE.calculateOffsets(
            count,
            itemHeightPx,
            spacing,
            computeAnchorBottom(),
            containerTop,
            getWindowTop(),
        )
        // The current Y values of the banners are compared with the new slots; any change clears
        // all particles.
        val oldYs = activeGifts.map { it.second.y }
        val newYs = offsets
        if (ComboGiftPositionChangePolicy.hasPositionChanged(oldYs, newYs)) {
            // 布局发生变化：清除所有粒子
            goldEffectView?.clearAll()
        }

        // Slot i goes to the i-th active gift, so arrival order decides the vertical position.
        activeGifts.forEachIndexed { index, (_, view) ->
            view.y = offsets[index].toFloat()
        }
    }

    /**
     * 容器完成布局后重新排版
     */
    private fun relayoutGiftsOnPost() {
        relayoutGifts()
    }

    /** 播放金币粒子特效 */
    fun playParticles(sourceView: View, count: Int = 37, withSound: Boolean) {
        // The particle view is attached and brought to the top of the current layout before
        // emitting. The default of 37 applies only when a caller omits count.
        refreshGoldEffect()
        goldEffectView?.emitFromView(sourceView, count, withSound)
    }

    /** 确保金币特效视图挂在指定容器的最上层 **/
    private fun attachGoldEffect(layout: FrameLayout) {
        // Created once, lazily, and then moved between layouts instead of being recreated.
        val view = goldEffectView ?: GoldEffectView(context).also {
            it.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            goldEffectView = it
        }
        // The view is moved if it lives in another parent. If it is already here but not the last
        // child, it is brought to the front so it draws over the banners.
        if (view.parent != layout) {
            (view.parent as? ViewGroup)?.removeView(view)
            layout.addView(view)
        } else if (layout.indexOfChild(view) != layout.childCount - 1) {
            view.bringToFront()
        }
    }

    /** 把金币特效挂到当前容器 */
    private fun refreshGoldEffect() {
        val layout = resolveLayout()
        attachGoldEffect(layout)
    }

    /** View 在屏幕上的 Y 坐标 */
    private fun getViewScreenY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    /** 左滑退场并移除礼物 */
    private fun animateOutGift(view: View) {
        // The view leaves activeGifts and dismissTasks immediately. It is detached only when the
        // slide-out ends, and then the remaining banners are re-slotted.
        activeGifts.firstOrNull { it.second == view }?.let { activeGifts.remove(it) }
        dismissTasks.remove(view)
        view.animate()
            .translationX(-(DisplayUtils.getScreenWidth() / 2).toFloat())
            .setDuration(AnimatorScale.INSTANCE.scaleDuration(300))
            .setInterpolator(AccelerateInterpolator())
            .withEndAction {
                detachView(view)
                relayoutGifts()
            }
            .start()
    }

    /** 队列播下一个 */
    private fun showNextQueued() {
        // While all slots are full, queued gifts stay in pendingGifts.
        if (activeGifts.size >= maxVisibleCount) return
        val next = pendingGifts.poll() ?: return
        // A queued gift equal to one already shown is discarded, and the next one in the queue is
        // tried instead.
        if (activeGifts.any { it.first == next }) {
            // 已在展示中，则递进尝试下一条
            showNextQueued(); return
        }
        showGift(next)
    }

    /** 查找可被替换的礼物 */
    private fun findReplaceableGift(): Pair<LiveGiftModel, View>? {
        // The policy picks an index from the active models and the user id. A null index means
        // there is nothing to replace, and getOrNull guards an out-of-range index.
        val idx = ComboGiftPresenterPolicy.findLastOtherSenderIndex(
            activeGifts.map { it.first },
            currentUserId(),
        ) ?: return null
        return activeGifts.getOrNull(idx)
    }

    /** 连击按钮滑入时回调位移 */
    private fun onSlideInUpdate(va: ValueAnimator) {
        // The animated fraction is scaled by the button width; for example 0.5 × 200px reports
        // 100. Cast failures are swallowed.
        runCatching { progressListener?.invoke((va.animatedValue as Float) * comboBtn.width) }
    }

    private fun onSlideOutUpdate(va: ValueAnimator) {
        // Same scaling but negated, so 0.5 × 200px reports -100.
        runCatching { progressListener?.invoke(-1 * (va.animatedValue as Float) * comboBtn.width) }
    }

    /** 连击按钮滑出 */
    private fun slideOutComboButton() {
        // Moves the button right by its full width.
        comboBtn.animate()
            .setDuration(AnimatorScale.INSTANCE.scaleDuration(300))
            .translationX(comboBtn.width.toFloat())
            .setUpdateListener(::onSlideOutUpdate)
            .start()
    }

    /** 更新连击按钮信息 */
    private fun setComboInfo(gift: ReSendLuckyGift?) {
        comboBtn.setInfo(gift)
    }

    /**
     * The top of the decor view in screen coordinates, or null while no window is set.
     */
    private fun getWindowTop(): Int? {
        val decor = window?.decorView ?: return null
        val loc = IntArray(2)
        decor.getLocationOnScreen(loc)
        return loc[1]
    }

    /**
     * 锚点 View 底部在屏幕上的 Y 坐标，取不到时用半屏高度
     */
    private fun computeAnchorBottom(): Int {
        val loc = IntArray(2)
        anchorView.getLocationOnScreen(loc)
        // For example, a top of 300 and a height of 120 give 420.
        return runCatching { loc[1] + anchorView.height }.getOrNull() ?: DisplayUtils.getScreenHeight() / 2
    }

    /** dp 转 px **/
    private fun dpToPx(dp: Int): Int =
        (context.resources.displayMetrics.density * dp + 0.5f).toInt()

    /** 滑入连击按钮，结束后更新按钮信息 **/
    fun showLuckyGift(gift: ReSendLuckyGift? = null) {
        // Slides in only while translationX is 0 or positive. slideOutComboButton is registered
        // through setOnAnimationEnd, and the button info is set after the slide-in ends.
        if (comboBtn.translationX >= 0f) {
            comboBtn
                .apply { setOnAnimationEnd { slideOutComboButton() } }
                .animate()
                .setDuration(AnimatorScale.INSTANCE.scaleDuration(300))
                .translationX(0f)
                .setUpdateListener(::onSlideInUpdate)
                .withEndAction { setComboInfo(gift) }
                .start()
        }
    }

    /** 到达的礼物通知。 */
    fun onGiftReceived(msg: LiveGiftModel) {
        // 1. 如果已有相同内容，则只刷新它
        activeGifts.firstOrNull { it.first == msg }?.let { (_, view) ->
            (view as? ComboGiftView)?.setInfo(msg)
            // Equality is LiveGiftModel's equals; a match restarts the timer and keeps the banner
            // in its slot.
            scheduleAutoDismiss(view)
            relayoutGifts()
            return
        }
        // 2. 如果还有空间，则加一项
        if (activeGifts.size < maxVisibleCount) {
            showGift(msg)
            return
        }
        // 3. 自己送的礼物优先顶替已展示的礼物
        if (tryReplaceOwnGift(msg)) {
            replaceGift(msg)
            return
        }
        // 4. 否则排队等待
        pendingGifts.offer(msg)
    }

    /** 切换承载礼物的窗口；为 null 时退回到 container */
    fun onWindowChanged(window: Window?) {
        // When the window is unchanged, only relayout happens, and nothing happens when both are
        // null.
        if (this.window == window) {
            window?.let { relayoutGifts() }
            return
        }
        if (window == null) {
            // 窗口丢失，退回到 container
            val old = overlayLayout
            // The window and overlay fields are cleared before moving the views, so the views go
            // to container before the old overlay is removed.
            this.window = null
            overlayLayout = null
            attachViewsToLayout()
            removeOverlay(old)
        } else {
            // 切换到新窗口
            this.window = window
            // attachToWindow may defer or fail; attachViewsToLayout then moves the views into
            // whatever resolveLayout returns.
            attachToWindow(window)
            attachViewsToLayout()
        }
        refreshGoldEffect()
        // Relayout is needed because the screen coordinates of the new host differ.
        relayoutGifts()
    }

    /** 释放所有视图与任务 */
    fun release() {
        // Cancels every dismiss task posted on mainHandler.
        mainHandler.removeCallbacksAndMessages(null)
        goldEffectView?.clearAll()
        (goldEffectView?.let { it.parent as? ViewGroup })?.removeView(goldEffectView)
        activeGifts.forEach { (_, view) -> detachView(view) }
        activeGifts.clear()
        pendingGifts.clear()
        dismissTasks.clear()
        // Clearing window makes any deferred attach retry a no-op.
        window = null
        removeOverlay(overlayLayout)
        overlayLayout = null
        goldEffectView = null
    }

    /** 金币金额 */
    fun setCoinText(coinText: String?) {
        // Forwards the text to the combo button.
        comboBtn.setCoin(coinText)
    }
}
