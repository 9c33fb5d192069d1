/*
 * Drops repeated actions that arrive too soon after the last accepted one for the same key. Each
 * key's last run time is kept in a shared map, and throttle and throttleByKey pass fixed defaults
 * into throttleWithInterval.
 */
package com.lj250.zhaozhi.sybase.utils

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

object ThrottleUtils {

    // 存储每个按钮的点击时间
    private val lastClickTimes = ConcurrentHashMap<String, Long>()

    @JvmStatic
    @JvmOverloads
    fun throttle(action: (() -> Unit)) {
        // Uses the "default" key and 1000 ms, so every throttle caller shares one window.
        throttleWithInterval(action = action)
    }

    @JvmStatic
    @JvmOverloads
    fun throttleWithInterval(
        key: String ="default",
        interval: Long = 1000L,
        action: () -> Unit
    ) {
        val currentTime = System.currentTimeMillis()
        // A key never seen reads as 0, so its first call always runs.
        val lastTime = lastClickTimes[key] ?: 0

        // The comparison is strict and ignored calls store nothing. With 1000 ms, a run at 5000
        // blocks 5800 and 6000 but allows 6001.
        if (currentTime - lastTime > interval) {
            // The time is stored before action runs, so an action that throws still blocks its key
            // until the interval passes.
            lastClickTimes[key] = currentTime
            action()

            // 记录过多时清空
            if (lastClickTimes.size > 100) {
                // Clearing also removes the entry just stored, so the next call with that key runs
                // at once.
                clearRecords()
            }
        } else {
            Log.d("THROTTLE", "忽略点击: $key")
        }
    }

    // 清空所有点击记录
    private fun clearRecords() {
        lastClickTimes.clear()
    }

    @JvmStatic
    @JvmOverloads
    fun throttleByKey(key: String, action: () -> Unit) {
        // Keeps the 1000 ms default but gives this key its own window.
        throttleWithInterval(key, action = action)
    }
}
