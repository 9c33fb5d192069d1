/*
 * Clears the view's keep-screen-on flag on disposal, so the display may sleep again.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

private class KeepScreenOnEffect(
    private val view: View,
) : DisposableEffectResult {
    override fun dispose() {
        view.keepScreenOn = false
    }
}
