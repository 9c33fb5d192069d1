/*
 * Holds one shared composable lambda with a BoxScope receiver that draws nothing.
 */
package com.lj250.zhaozhi.sylive.fragment.tricky

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object LoadingBoxComposables {
    // Empty content for BoxWithLoading
    val boxWithLoadingContent: @Composable BoxScope.() -> Unit = {
    }
}
