/*
 * A ViewPager that never crashes while deciding whether to intercept a touch: pointer events with
 * an out-of-range action index, and IllegalArgumentException thrown by the base class, both result
 * in no interception.
 */
package com.lj250.zhaozhi.syhome.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SafeViewPager(context: Context, set: AttributeSet? = null) : ViewPager(context, set) {


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            when (ev.actionMasked) {
                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_POINTER_DOWN -> {
                    val index = ev.actionIndex
                    // An index outside 0 until pointerCount would be invalid for pointer lookups,
                    // so the event is not intercepted.
                    if(index <0 || index >= ev.pointerCount){
                        return false
                    }
                }
            }
            super.onInterceptTouchEvent(ev)
        } catch (_: IllegalArgumentException) {
            false
        }
    }

}
