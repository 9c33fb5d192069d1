package app.theme

import androidx.compose.runtime.k2_2
import androidx.compose.ui.unit.Dp

/**
 * Corner radii for the skin; AppButton always takes buttonCorner from here.
 */
@k2_2
data class AppShapes(
    val buttonCorner: Dp,
    val cardCorner: Dp
)
