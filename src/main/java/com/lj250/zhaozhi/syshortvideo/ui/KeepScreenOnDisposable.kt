/*
 * Effect cleanup that clears keepScreenOn on the held view when disposed.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class KeepScreenOnDisposable(private val view: View) : DisposableEffectResult {

    override fun dispose() {
        view.keepScreenOn = false
    }

}
