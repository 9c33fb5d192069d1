/*
 * Holds one lag measurement: thread, scene, timing, stack JSON, lag parameters and
 * stack-collection statistics. Instances are poolable. reset clears every field for reuse, and
 * report hands an instance back to the calling thread's ObjectPool. copy builds a separate
 * instance outside the pool, so it can outlive the pooled original. Any new field needs matching
 * lines in copy, reset and usually toString.
 */
package com.tencent.bugly.proguard

import org.json.JSONObject

class MonitorInfo : ObjectPool.Poolable() {
    @Volatile
    var threadId = ""
    @Volatile
    var threadName = ""
    @Volatile
    var scene: String? = null
    @Volatile
    var lastStackRequestTime: Long = 0L
    @Volatile
    private var cacheRealStackTime: Long = 0L
    @Volatile
    var duration: Long = 0L
    @Volatile
    var stackJson: JSONObject? = null
    @Volatile
    var isAppInForeground = false
    val lagParam = LagParam()
    var collectStackMsgDelayInMs: Long = 0
    var collectStackMsgCostInUs: Long = 0
    var collectStackMsgCount: Int = 0
    var quickTraceFlag: Boolean = false

    var isDetectedLongLag = false

    /**
     * The new instance comes from the constructor, not the pool. stackJson is shared by reference,
     * so changes to that JSONObject show in both copies.
     */
    fun copy(): MonitorInfo {
        val monitorInfo = MonitorInfo()
        monitorInfo.apply {
            threadId = this@MonitorInfo.threadId
            threadName = this@MonitorInfo.threadName
            scene = this@MonitorInfo.scene
            lastStackRequestTime = this@MonitorInfo.lastStackRequestTime
            cacheRealStackTime = this@MonitorInfo.cacheRealStackTime
            duration = this@MonitorInfo.duration
            stackJson = this@MonitorInfo.stackJson
            isAppInForeground = this@MonitorInfo.isAppInForeground
            // lagParam is a val, so its values are copied into the new instance's own LagParam
            // rather than sharing the object.
            lagParam.copyFrom(this@MonitorInfo.lagParam)
            collectStackMsgDelayInMs = this@MonitorInfo.collectStackMsgDelayInMs
            collectStackMsgCostInUs = this@MonitorInfo.collectStackMsgCostInUs
            collectStackMsgCount = this@MonitorInfo.collectStackMsgCount
            quickTraceFlag = this@MonitorInfo.quickTraceFlag
            isDetectedLongLag = this@MonitorInfo.isDetectedLongLag
        }
        return monitorInfo
    }

    fun isStackTooLarge(): Boolean {
        return try {
            // Measures the serialized JSON length in characters; a null stack counts as 0.
            val length = stackJson?.toString()?.length ?: 0
            // The limit is 512 × 1024 characters: exactly 524288 passes, and 524289 is too large.
            // If toString throws, the stack is treated as not too large.
            length > 524288
        } catch (ignored: Throwable) {
            false
        }
    }

    companion object {
        /**
         * Pools are created lazily, one per thread, so each thread releases into and reuses its
         * own pool.
         */
        private val threadLocal: ThreadLocal<ObjectPool?> = ThreadLocal()

        /**
         * Releases into the caller's pool, so an instance reported on another thread ends up in
         * that thread's pool.
         */
        fun report(monitorInfo: MonitorInfo) {
            getThreadReporter().release(monitorInfo)
        }

        fun getThreadReporter(): ObjectPool {
            var reporter = threadLocal.get()
            if (reporter == null) {
                reporter = ObjectPool(MonitorInfo::class.java, 10)
                threadLocal.set(reporter)
            }
            return reporter
        }
    }

    /**
     * Must clear every field copy sets; otherwise a reused pooled instance would carry values from
     * an earlier lag.
     */
    override fun reset() {
        threadId = ""
        threadName = ""
        scene = null
        lastStackRequestTime = 0L
        cacheRealStackTime = 0L
        duration = 0L
        stackJson = null
        isAppInForeground = false
        lagParam.reset()
        collectStackMsgDelayInMs = 0L
        collectStackMsgCostInUs = 0L
        collectStackMsgCount = 0
        quickTraceFlag = false

        isDetectedLongLag = false
    }

    /**
     * stackJson is left out, so log lines stay short however large the stack is.
     */
    override fun toString(): String {
        return "MonitorInfo(threadId=$threadId, threadName=$threadName, " +
                "scene=$scene, lastStackRequestTime=$lastStackRequestTime, " +
                "cacheRealStackTime=$cacheRealStackTime, duration=$duration, " +
                "isAppInForeground=$isAppInForeground, lagParam=$lagParam, " +
                "collectStackMsgDelayInMs=$collectStackMsgDelayInMs, collectStackMsgCostInUs=$collectStackMsgCostInUs, " +
                "collectStackMsgCount=$collectStackMsgCount, quickTraceFlag=$quickTraceFlag, " +
                "isDetectedLongLag=$isDetectedLongLag"
    }
}
