/*
 * Compose calls dispose when the owning effect's keys change or it leaves composition.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.runtime.DisposableEffectResult

/** 销毁时以 false 回调。 */
private class DramaOverlayResetEffectB(
    private val callback: (Boolean) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        callback(false)
    }
}
