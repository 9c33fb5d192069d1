/*
 * Rate-limits actions per string key: throttle keeps the time of each accepted run in one shared
 * concurrent map, and onClick and onClickKey pass through to it with the default key or interval.
 */
package com.lj250.zhaozhi.sybase.utils

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * 兼容平台throttle
 */
object ClickThrottle {
    // 使用线程安全的集合
    private val lastClickTimes = ConcurrentHashMap<String, Long>()

    /**
     * 清理缓存
     */
    private fun clearCache() {
        lastClickTimes.clear()
    }

    /**
     * 默认防点击事件
     */
    @JvmStatic
    @JvmOverloads
    fun onClick(action: () -> Unit) {
        throttle(action = action)
    }
    @JvmStatic
    @JvmOverloads
    fun throttle(
        key: String = "default",
        intervalMs: Long = 1000L,
        action: () -> Unit
    ) {
        val currentTime = System.currentTimeMillis()
        val lastTime = lastClickTimes[key] ?: 0L

        // The gap must be strictly greater than the interval. With 1000 ms, a run at 5000 blocks
        // calls at 5800 and 6000 but not at 6001. Ignored calls do not update the stored time.
        if (currentTime - lastTime > intervalMs) {
            lastClickTimes[key] = currentTime
            action.invoke()

            // Past 100 keys the whole map is cleared, so the next call on any key runs.
            if (lastClickTimes.size > 100) {
                clearCache()
            }
        } else {
            Log.d("THROTTLE", "忽略点击: $key")
        }
    }

    /**
     * 多个Key存储不同的状态
     */
    @JvmStatic
    @JvmOverloads
    fun onClickKey(key:String,action: () -> Unit){
        throttle(key = key, action = action)
    }
}
