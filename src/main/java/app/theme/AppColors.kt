/*
 * Lists the six colors one skin supplies; @Immutable lets Compose treat each instance as
 * unchanging and stable.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AppColors(
    val primaryBtnBg: Color,
    val primaryBtnText: Color,
    val secondaryBtnBg: Color,
    val secondaryBtnText: Color,
    val background: Color,
    val surface: Color
)
