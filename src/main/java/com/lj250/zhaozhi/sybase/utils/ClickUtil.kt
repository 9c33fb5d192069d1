/*
 * Suppresses repeated clicks app-wide: accepted keys are recorded in a shared map, and one shared
 * timer clears every key after a quiet interval.
 */
package com.lj250.zhaozhi.sybase.utils

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClickUtil {
    companion object {
        /**
         * One timer serves all keys, so each accepted call postpones clearing of every key.
         */
        private var debounceJob: Job? = null
        private var actions: MutableMap<String, () -> Unit> = mutableMapOf()

        // Runs the action once per key; repeated keys are ignored until `interval` ms pass without a new call.
        @JvmStatic
        @JvmOverloads
        fun debounceClick(
            key: String?,
            interval: Long = 1000,
            action: () -> Unit
        ) {
            // A null key becomes the current millisecond time, so such calls are rarely ignored.
            val combinedKey = key ?: System.currentTimeMillis().toString()
            if (null != actions[combinedKey]) {
                Log.d("THROTTLE", "ignore $combinedKey")
                return
            }
            Log.d("THROTTLE", "call $combinedKey")
            actions[combinedKey] = action
            action()
            debounceJob?.cancel()
            // Example: accepted keys at 0 and 800 ms with interval 1000 are both cleared at 1800
            // ms.
            debounceJob = CoroutineScope(Dispatchers.Main).launch {
                delay(interval)
                actions.clear()
                Log.d("THROTTLE", "clear all keys, current: ${actions.size}")
            }
        }
    }
}
