/*
 * Makes a view draggable by touch inside a padded screen area, and turns a press shorter than 300
 * ms into a click. ACTION_DOWN stores the finger-to-view offset and the press time, which
 * ACTION_MOVE and ACTION_UP then use. Drag start and end are posted as DragStateEvent on the
 * default EventBus.
 */
package com.lj250.bt.utils

import android.view.MotionEvent
import android.view.View
import org.greenrobot.eventbus.EventBus

/**
 * 拖动视图，短按时触发点击
 **/
class DraggableTouchListener : View.OnTouchListener {

    /**
     * View position minus the finger's raw screen position, so dragging keeps the grab point under
     * the finger.
     */
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f

    private val edgePadding: Float
    private val screenWidth: Int
    private val screenHeight: Int

    private var pressTime = -1L

    init {
        screenWidth = DisplayUtils.getScreenWidth()
        screenHeight = DisplayUtils.getScreenHeight()
        edgePadding = DisplayUtils.dipToPx(30).toFloat()
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //我们需要按下时多记录两个值，view当前的坐标与手指落下坐标的差值.
                dragOffsetX = (view?.x ?: 0f) - event.rawX
                dragOffsetY = (view?.y ?: 0f) - event.rawY
                pressTime = System.currentTimeMillis()
                //我们让当前的视图置于顶层..
                view?.bringToFront()
                EventBus.getDefault().post(DragStateEvent(true))
            }

            MotionEvent.ACTION_MOVE -> {
                val nextX = (event.rawX + dragOffsetX).coerceAtLeast(edgePadding)
                val nextY = (event.rawY + dragOffsetY).coerceAtLeast(edgePadding)

                // Keeps the view's far edge edgePadding away from the screen edge. For example,
                // with screenWidth 1080, edgePadding 90 and width 200, x stays within 90..790. If
                // the view is too large for that range, this upper bound wins.
                val newX = nextX.coerceAtMost(
                    screenWidth - edgePadding - (view?.width ?: 0)
                )

                val newY = nextY.coerceAtMost(
                    screenHeight - edgePadding - (view?.height ?: 0)
                )

                view?.animate()
                    ?.x(newX)
                    ?.y(newY)
                    ?.setDuration(0)
                    ?.start()
            }

            MotionEvent.ACTION_UP -> {
                if (System.currentTimeMillis() - pressTime < 300) {
                    view!!.performClick()
                    pressTime = -1L
                }
                EventBus.getDefault().post(DragStateEvent(false))
            }

            MotionEvent.ACTION_CANCEL -> {
                EventBus.getDefault().post(DragStateEvent(false))
            }

            else -> return false
        }
        // Consuming ACTION_DOWN is what makes the later MOVE and UP events of the gesture reach
        // this listener.
        return true
    }

}
