/*
 * Holds the corner radii, in dp, that a skin gives buttons and cards.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class AppShapes(
    val buttonCorner: Dp,
    val cardCorner: Dp
)
