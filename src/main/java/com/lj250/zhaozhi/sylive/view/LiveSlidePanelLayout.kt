/*
 * Lets the user drag an attached view sideways between closed (offset 0) and open (offset equal to
 * this layout's width), and snaps it to one of the two when the gesture ends.
 * onInterceptTouchEvent claims a gesture once horizontal movement passes touch slop and outweighs
 * vertical movement. onTouchEvent then hands startOffset plus the finger's deltaX to
 * SlidePanelManager. On release, settleAfterGesture picks an end state from fling velocity or the
 * halfway point, and settleTo animates there. downX, downY, startOffset and activePointerId form
 * the per-gesture baseline, which handlePointerDown sets and stopGestureTracking clears;
 * isSettling blocks a second settle while one runs. Touches that start on an excluded view are
 * passed through for their whole gesture.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

/**
 * 直播间侧边滑动面板容器，负责处理拖动手势与惯性回弹。
 */
class LiveSlidePanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Distance in pixels a finger must travel before the movement can count as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Pixels per second, the same units getPointerXVelocity produces with
     * computeCurrentVelocity(1000).
     */
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    /**
     * The manager gets two lambdas: one returns the layout width, never negative, and one forwards
     * an open or closed flag to panelStateListener.
     */
    private val offsetController = SlidePanelManager(
        { width.toFloat().coerceAtLeast(0f) },
        { open -> panelStateListener?.invoke(open) },
    )

    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f
    private var isDragging = false
    /**
     * INVALID means no gesture is being tracked, so a MOVE cannot find its pointer and settles the
     * panel instead.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private var slideEnabled = true
    /**
     * Set from the start of animateOffsetTo until its completion callback; while it is true,
     * settleAfterGesture does nothing.
     */
    private var isSettling = false
    /**
     * True for the whole gesture when it started on an excluded view; it is cleared on UP or
     * CANCEL.
     */
    private var ignoreTouches = false

    private val excludedViews = mutableSetOf<View>()

    private var panelStateListener: ((Boolean) -> Unit)? = null
    /**
     * Mirrors the last requestDisallowInterceptTouchEvent call, so onInterceptTouchEvent will not
     * start a drag that a child has asked to keep.
     */
    private var disallowIntercept = false

    /**
     * 在手势结束后统一计算是否需要吸附到开口状态。
     */
    private fun settleAfterGesture(velocityX: Float?) {
        if (isSettling) {
            return
        }

        // Velocity wins over position. With width 600 and minFlingVelocity 150: +400 opens to 600,
        // -200 closes to 0, and +50 falls through to the halfway rule, where an offset of 320 (at
        // least 300) opens and 250 closes. A null velocity goes straight to the halfway rule.
        val targetOffset = when {
            velocityX != null && velocityX >= minFlingVelocity -> width.toFloat()
            velocityX != null && velocityX <= -minFlingVelocity -> 0f
            offsetController.currentOffset >= width / 2f -> width.toFloat()
            else -> 0f
        }
        // Tracking is cleared before the animation starts, so the next gesture begins from a fresh
        // baseline.
        stopGestureTracking()
        settleTo(targetOffset)
    }

    private fun settleTo(targetOffset: Float) {
        // A zero width cannot be animated, so the offset is applied directly and the listener is
        // told "open" for any non-zero target.
        if (width == 0) {
            offsetController.applyOffset(targetOffset)
            panelStateListener?.invoke(targetOffset != 0f)
            return
        }
        isSettling = true
        offsetController.animateOffsetTo(targetOffset) {
            isSettling = false
        }
    }

    /**
     * True only when the panel rests part-way, neither fully closed nor fully open.
     */
    private fun isOffsetBetweenStates(): Boolean {
        val offset = offsetController.currentOffset
        return offset != 0f && offset != width.toFloat()
    }

    private fun prepareVelocityTracker(): VelocityTracker {
        // The tracker is created on first use and reused until recycleVelocityTracker releases it.
        return velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * 记录触摸落点与当前偏移值，并复位拖动状态。
     */
    private fun handlePointerDown(event: MotionEvent) {
        activePointerId = event.getPointerId(0)
        downX = event.x
        downY = event.y
        startOffset = offsetController.currentOffset
        isDragging = false
        disallowIntercept = false
        prepareVelocityTracker().clear()
        velocityTracker?.addMovement(event)
        // A touch during a settle stops the animation, and startOffset above already holds the
        // current offset, so the finger grabs the panel where it is.
        if (offsetController.isAnimating()) {
            offsetController.cancelAnimation()
            isSettling = false
        }
    }

    /**
     * 将触摸事件写入速度追踪器以计算惯性。
     */
    private fun updateVelocityTracker(event: MotionEvent) {
        prepareVelocityTracker().addMovement(event)
    }

    /**
     * event.x is relative to this layout, so adding this layout's window position puts the point
     * in the same space as each child's getLocationInWindow. Edges count as hits, and non-visible
     * views are skipped.
     */
    private fun isHitExcludedView(event: MotionEvent): Boolean {
        val rootLocation = IntArray(2)
        getLocationInWindow(rootLocation)
        val pointX = rootLocation[0] + event.x
        val pointY = rootLocation[1] + event.y
        val childLocation = IntArray(2)

        for (view in excludedViews) {
            if (view.visibility != VISIBLE) continue

            view.getLocationInWindow(childLocation)
            val left = childLocation[0]
            val top = childLocation[1]
            if (pointX >= left && pointX <= left + view.width &&
                pointY >= top && pointY <= top + view.height
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Clears only per-gesture state and the tracker; the offset and isSettling are left unchanged.
     */
    private fun stopGestureTracking() {
        isDragging = false
        disallowIntercept = false
        activePointerId = MotionEvent.INVALID_POINTER_ID
        recycleVelocityTracker()
    }

    private fun getPointerXVelocity(): Float {
        val tracker = velocityTracker ?: return 0f
        // A unit of 1000 gives pixels per second, matching minFlingVelocity.
        tracker.computeCurrentVelocity(1000)
        return if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
            tracker.getXVelocity(activePointerId)
        } else {
            tracker.xVelocity
        }
    }

    /**
     * 处理多点触控场景下的手指抬起，必要时切换到新的主指。
     */
    private fun handlePointerUp(event: MotionEvent) {
        val pointerIndex = event.actionIndex
        val pointerId = event.getPointerId(pointerIndex)
        // Lifting a finger other than the active one changes nothing.
        if (pointerId != activePointerId) return

        // The next finger is index 1 if index 0 lifted, and index 0 otherwise. If no other finger
        // remains, the panel settles without velocity.
        val newPointerIndex = if (pointerIndex == 0) 1 else 0
        if (newPointerIndex >= event.pointerCount) {
            settleAfterGesture(null)
            return
        }
        activePointerId = event.getPointerId(newPointerIndex)
        // The baseline is moved to the new finger and the current offset so the panel does not
        // jump by the gap between the fingers; the tracker is cleared so velocity reflects only
        // the new finger.
        downX = event.getX(newPointerIndex)
        downY = event.getY(newPointerIndex)
        startOffset = offsetController.currentOffset
        velocityTracker?.clear()
    }

    override fun onDetachedFromWindow() {
        // Stops a running animation and recycles the tracker so neither outlives the attachment.
        offsetController.cancelAnimation()
        stopGestureTracking()
        isSettling = false
        super.onDetachedFromWindow()
    }

    /**
     * 对水平拖动事件进行拦截。
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When the layout is disabled, sliding is off, or it is not yet measured, no drag is
        // tracked and children handle the touch.
        if (!isEnabled || !slideEnabled || width == 0) {
            stopGestureTracking()
            return super.onInterceptTouchEvent(ev)
        }

        // An ignored gesture is never intercepted; when it ends, a panel left part-way is snapped
        // to an end state.
        if (ignoreTouches) {
            if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                ignoreTouches = false
                if (isOffsetBetweenStates()) settleAfterGesture(null)
            }
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                handlePointerDown(ev)
                // handlePointerDown runs first, so the baseline is recorded even for touches that
                // start on an excluded view.
                ignoreTouches = isHitExcludedView(ev)
                if (ignoreTouches) {
                    return false
                }
            }

            MotionEvent.ACTION_POINTER_UP -> handlePointerUp(ev)
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex == -1) {
                    settleAfterGesture(null)
                    return false
                }

                val deltaX = ev.getX(pointerIndex) - downX
                val deltaY = ev.getY(pointerIndex) - downY
                if (!isDragging && !disallowIntercept) {
                    // With slop 16, dx 20 and dy 10 start a drag and steal the gesture from
                    // children, while dx 20 and dy 25 do not.
                    if (abs(deltaX) > touchSlop && abs(deltaX) > abs(deltaY)) {
                        isDragging = true
                        // Keeps ancestors such as scrolling containers from taking the gesture
                        // once the drag has begun.
                        parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A gesture that ends before any drag only snaps the panel if it rests part-way;
                // otherwise tracking is just cleared.
                if (isOffsetBetweenStates()) settleAfterGesture(null) else stopGestureTracking()
                ignoreTouches = false
            }
        }
        // Once dragging, every later event is intercepted and routed to onTouchEvent.
        return isDragging || super.onInterceptTouchEvent(ev)
    }

    /**
     * 在拖动过程中根据手指移动实时刷新偏移量。
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || !slideEnabled || width == 0) {
            stopGestureTracking()
            return super.onTouchEvent(event)
        }

        // Every event goes into the tracker; for DOWN, handlePointerDown then clears it and adds
        // the event again, so DOWN is counted once.
        updateVelocityTracker(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                handlePointerDown(event)
                return true
            }

            MotionEvent.ACTION_POINTER_UP -> {
                handlePointerUp(event)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex == -1) {
                    settleAfterGesture(null)
                    return false
                }

                val currentX = event.getX(pointerIndex)
                val currentY = event.getY(pointerIndex)
                val deltaX = currentX - downX
                val deltaY = currentY - downY

                if (!isDragging) {
                    if (abs(deltaX) > touchSlop && abs(deltaX) > abs(deltaY)) {
                        isDragging = true
                        parent?.requestDisallowInterceptTouchEvent(true)
                    } else if (abs(deltaY) > touchSlop && abs(deltaY) > abs(deltaX)) {
                        return false
                    }
                }

                if (isDragging) {
                    // For example, a startOffset of 0 with the finger moved 120 px right gives
                    // 120. This class does no clamping.
                    offsetController.applyOffset(startOffset + deltaX)
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                // Settle if a drag happened, the offset moved since the down, or the panel rests
                // between closed and open. Otherwise just release the tracker.
                if (isDragging || offsetController.currentOffset != startOffset || isOffsetBetweenStates()) {
                    // The velocity of the active pointer decides a fling before the halfway rule
                    // applies.
                    settleAfterGesture(getPointerXVelocity())
                    return true
                }
                // A plain tap on a resting panel only releases the tracker.
                recycleVelocityTracker()
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture has no trustworthy velocity, so only the halfway rule
                // decides.
                settleAfterGesture(null)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Records the flag so the intercept logic will not start a drag.
        this.disallowIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    fun setOnPanelStateChangedListener(listener: ((Boolean) -> Unit)?) {
        panelStateListener = listener
    }

    fun setSlideEnabled(enabled: Boolean) {
        slideEnabled = enabled
        // Disabling stops any animation and tracking, then closes the panel to 0.
        if (!enabled) {
            offsetController.cancelAnimation()
            isSettling = false
            stopGestureTracking()
            settleTo(0f)
        }
    }

    /**
     * Excluded views are checked only on ACTION_DOWN, so changes take effect from the next
     * gesture.
     */
    fun addExcludedView(view: View) {
        excludedViews.add(view)
    }

    fun attachDragView(view: View?) {
        offsetController.attachView(view)
    }

    fun close() {
        settleTo(0f)
    }

    fun open() {
        // Opening is ignored while sliding is disabled, but close() always works.
        if (!slideEnabled) return
        settleTo(width.toFloat())
    }

    fun removeExcludedView(view: View) {
        excludedViews.remove(view)
    }

    fun detachDragView(view: View?) {
        offsetController.detachView(view)
    }

    fun isAnimating(): Boolean = offsetController.isAnimating()

    fun cancelAnimation() {
        // Delegates to offsetController.reset(); isSettling and the gesture fields are left as
        // they are.
        offsetController.reset()
    }
}
