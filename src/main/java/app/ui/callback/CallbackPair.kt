package app.ui.callback

import androidx.compose.runtime.b2_2

/**
 * Both callbacks default to null, so either one may be left unset.
 */
@b2_2
class CallbackPair(
    val primaryCallback: ((Any) -> Unit)? = null,
    val secondaryCallback: ((Any) -> Unit)? = null,
)
