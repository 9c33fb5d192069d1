/*
 * Forwards keyed actions to ClickThrottle.throttle, with post using a fixed 1000 ms delay.
 */
package com.lj250.zhaozhi.sybase.utils

import kotlinx.coroutines.Job
import java.util.UUID

@Deprecated("use ThrottleUtil instead")
class DelayedActionUtils {
    companion object {
        private var scheduledJob: Job? = null
        private var pendingActions: MutableMap<String, () -> Unit> = LinkedHashMap()

        @JvmStatic
        fun postDelayed(key: String?, delayMs: Long, action: () -> Unit) {
            // A null key becomes a fresh random UUID, so keyless calls never share a key.
            ClickThrottle.throttle(key ?: UUID.randomUUID().toString(), delayMs, action)
        }

        @JvmStatic
        fun post(key: String?, action: () -> Unit) {
            postDelayed(key, 1000, action)
        }
    }
}
