/*
 * Bundles two optional callbacks into one object that Compose treats as stable.
 */
package app.compose.callback

import androidx.compose.runtime.Stable

@Stable
class CallbackHolder(
    val onSuccess: ((Any?) -> Unit)? = null,
    val onError: ((Any?) -> Unit)? = null
)
