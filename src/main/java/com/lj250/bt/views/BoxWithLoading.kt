/*
 * Shows content in a BoxWithConstraints under a limited font-scale surface, driven by a shared
 * loading flag. The flag resets itself five seconds after turning true. A back-press callback
 * bound to the same flag is kept for the composable's lifetime and removed through
 * LoadingDisposable when the effect ends.
 */
package com.lj250.bt.views

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import app.theme.ProvideLimitedFontScaleSurface
import kotlinx.coroutines.delay

@Composable
fun BoxWithLoading(
    modifier: Modifier = Modifier,
    isLoading: MutableState<Boolean> = mutableStateOf(false),
    alignment: Alignment = Alignment.Center,
    content: @Composable BoxWithConstraintsScope.() -> Unit
) {
    val ctx = LocalContext.current
    val backCallback = remember {
        LoadingBackCallback(isLoading)
    }

    // 加载状态最多保持 5 秒后自动结束
    LaunchedEffect(isLoading.value) {
        // The effect is keyed on the flag's value, so setting it false cancels the pending delay,
        // and each new true starts a fresh five-second timer.
        if (isLoading.value) {
            delay(5000)
            isLoading.value = false
        }
    }

    // Keyed on content, so a new content lambda disposes the old result, which removes the
    // callback.
    DisposableEffect(content) {
        registerBackCallback(backCallback)
    }

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = alignment
    ) {
        ProvideLimitedFontScaleSurface {
            content.invoke(this)
        }
    }
}

private fun registerBackCallback(
    backCallback: LoadingBackCallback
): DisposableEffectResult {
    return LoadingDisposable(backCallback)
}

@Preview
@Composable
fun BoxWithLoadingPreview() {

}
