package extensions

import java.util.Optional

/** The value, or null when the Optional is empty. */
fun <T> Optional<T>.unwrap(): T? = orElse(null)
