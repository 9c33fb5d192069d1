/*
 * Exposes the nearest provided skin colors and shapes to composable code.
 */
package app.theme

import androidx.compose.runtime.Composable

object AppTheme {
    val colors: AppColors
        @Composable get() = LocalColors.current

    val shapes: AppShapes
        @Composable get() = LocalShapes.current
}
