/*
 * Bundles two optional callbacks that take Any; @Stable lets Compose treat instances as stable.
 */
package app.ui.callback

import androidx.compose.runtime.Stable

@Stable
class CallbackPair(
    val primaryCallback: ((Any) -> Unit)? = null,
    val secondaryCallback: ((Any) -> Unit)? = null,
)
