package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * A Composable function that provides a limited font scale to its content.
 *
 * This function ensures that the font size within its `content` does not exceed the
 * specified `fontScale`. It achieves this by obtaining the current `Density` from
 * the `LocalDensity` composition local and then providing a new `Density` instance
 * with a potentially adjusted `fontScale` to the `content`.
 *
 * @param fontScale The maximum allowed font scale. If the current system font scale
 *                  is greater than this, it will be limited to this value;
 *                  otherwise, the current font scale is used. Defaults to `1.0f`.
 * @param content The Composable content to which the adjusted `Density` will be provided.
 */
@Composable
fun ProvideLimitedFontScale(
    fontScale: Float = 1.0f,
    content: @Composable () -> Unit
) {
    val currentDensity = LocalDensity.current
    val newFontScale = if (currentDensity.fontScale > fontScale) fontScale else currentDensity.fontScale
    val newDensity = Density(
        density = currentDensity.density,
        fontScale = newFontScale
    )
    CompositionLocalProvider(
        LocalDensity provides newDensity
    ) {
        content()
    }
}

/**
 * Provides a surface composable that enforces a limited font scale.
 *
 * This composable wraps the provided `content` within an `AppTheme` and then
 * further constrains the font scale of the entire composable hierarchy to the
 * default maximum of `1.0f`, ensuring consistent typography rendering across
 * different device font size settings.
 *
 * @param content The composable function to be rendered within the limited font scale.
 */
@Composable
fun ProvideLimitedFontScaleSurface(
    content: @Composable () -> Unit
) {
    AppTheme {
        ProvideLimitedFontScale {
            content()
        }
    }
}
