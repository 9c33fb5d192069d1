/*
 * Detects when the soft keyboard opens and closes by comparing the root view's height with the
 * visible window frame on every global layout pass. The observer registers itself with the
 * activity's lifecycle when it is built. It attaches its layout listener in onResume and removes
 * it in onPause, so no checks run while the activity is paused. A flag keeps the last state, so
 * the listener hears only changes and not every layout.
 */
package com.lj250.bt.syutil

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class KeyboardVisibilityObserver(
    activity: AppCompatActivity,
    private val listener: Listener
) : DefaultLifecycleObserver {

    interface Listener {
        fun onKeyboardShown(keyboardHeight: Int)
        fun onKeyboardHidden()
    }

    private val contentView: View = activity.requireViewById<View>(android.R.id.content)
    // A covered height above 100dp is taken as an open keyboard
    private val thresholdPx: Int = (100 * activity.resources.displayMetrics.density).toInt()
    private var keyboardShown = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboard() }

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun checkKeyboard() {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)

        val screenHeight = contentView.rootView.height
        // Example: a 2400px root with a 1500px visible frame leaves 900px covered, which is above
        // the 275px threshold at density 2.75.
        val keyboardHeight = screenHeight - rect.height()

        val isKeyboardOpen = keyboardHeight > thresholdPx

        if (isKeyboardOpen && !keyboardShown) {
            keyboardShown = true
            listener.onKeyboardShown(keyboardHeight)
        } else if (!isKeyboardOpen && keyboardShown) {
            keyboardShown = false
            listener.onKeyboardHidden()
        }
    }
}
