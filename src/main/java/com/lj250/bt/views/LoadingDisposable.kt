/*
 * Detaches the wrapped LoadingBackCallback from its back dispatchers when the effect is disposed.
 */
package com.lj250.bt.views

import androidx.compose.runtime.DisposableEffectResult

class LoadingDisposable(
    private val callback: LoadingBackCallback
) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
