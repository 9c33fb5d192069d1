/*
 * Drives lag monitoring of the main looper. start copies the "looper_stack" plugin's config into
 * lagParam, builds a LooperLagObserver, wires itself in as both callback and collecting check, and
 * registers the observer. Only after that does it mark the state as started. Results return
 * through onAfterStack. There, unfinished long lags are kept in LooperReporter.pendingRecords
 * keyed by lastStackRequestTime. A later finished lag of at least 5000 ms with the same key
 * settles the pending record. Each record is then either reported or uploaded. stop unregisters
 * the observer and drops it, so the next start builds a fresh one.
 */
package com.tencent.bugly.proguard

import android.os.Looper
import java.util.HashMap

class LooperStackMonitor : BaseMonitor(), LooperCollectingCheck, LongLagListener {
    private var started = false
    private var observer: LooperLagObserver? = null
    private val lagParam = LagParam()
    private var state = STATE_UNINIT

    override fun getSceneName(): String? {
        return "looper_stack"
    }

    override fun isCollectingEnabled(): Boolean {
        // Both conditions must hold. state only ever moves from STATE_UNINIT to STATE_STARTED, so
        // after stop and restart only plugin availability can switch collection off.
        return state == STATE_STARTED && PluginFacade.isPluginAvailable("looper_stack")
    }

    override fun start() {
        // A disabled plugin leaves any existing observer untouched and only sets status 1.
        if (!PluginFacade.isPluginEnabled("looper_stack")) {
            ErrorLogger.i(TAG, "start, can not collect")
            started = false
            status = 1
            return
        }

        if (started) {
            ErrorLogger.i(TAG, "has started yet.")
            return
        }

        val plugin = PluginFacade.getPlugin("looper_stack")
        val config: LooperStackConfig? = if (plugin is LooperStackConfig) {
            plugin
        } else {
            null
        }

        // Without a LooperStackConfig, fixed defaults apply: a 200 ms threshold, a 52 ms sample
        // interval and no stack.
        if (config != null) {
            lagParam.apply {
                threshold = config.thresholdMs
                sampleInterval = config.sampleIntervalMs()
                stackEnabled = config.isStackEnabled()
            }
        } else {
            lagParam.apply {
                threshold = 200L
                sampleInterval = 52L
                stackEnabled = false
            }
        }
        ErrorLogger.d(TAG, "start lagParam: $lagParam")

        // Order matters: looper must be set first, because looperName and prepare both dereference
        // it with !!.
        observer = LooperLagObserver(lagParam).apply {
            looper = Looper.getMainLooper()
            looperName = looper!!.thread.name
            callback = this@LooperStackMonitor
            stackProvider.prepare(looper!!.thread, lagParam, this)
        }
        // The listener is set before registration on the next line, so the very first event
        // already consults isCollectingEnabled rather than seeing a null listener.
        observer!!.listener = this
        observer!!.looper?.let { LooperRegistry.addObserver(it, observer!!) }
        ErrorLogger.i(OBSERVER_TAG, "prepare, looperName[${observer!!.looperName}]")

        started = observer != null
        if (started) {
            status = 0
        } else {
            status = 2
        }

        // Track the state of LooperStackMonitor for #isCollectingEnabled()
        synchronized(state) {
            // Only the first successful start changes state; later starts leave STATE_STARTED as
            // it is.
            if (state == STATE_UNINIT) {
                state = STATE_STARTED
            }
        }
    }

    override fun stop() {
        ErrorLogger.i(TAG, "stop")
        if (observer != null) {
            // The observer is unregistered while its looper is still set, and only then is the
            // looper cleared and the provider stopped.
            observer!!.looper?.let { LooperRegistry.removeObserver(it, observer!!) }
            observer!!.looper = null
            observer!!.stackProvider.stop()
            ErrorLogger.i(OBSERVER_TAG, "stop, looperName[${observer!!.looperName}]")
        }
        observer = null
        started = false

        release()
    }

    override fun onAfterStack(monitorInfo: MonitorInfo?) {
        monitorInfo?.let {
            val stackJson = it.stackJson
            // With no stack JSON, no record is built or sent, but onMonitorFinished still runs.
            if (stackJson != null) {
                val record = LooperReporter.createRecord(it)
                if (it.isDetectedLongLag) {
                    val recordMap: HashMap<Long, LagRecord> = LooperReporter.pendingRecords
                    // The map is cleared whole once it holds 20 entries, so after this put it
                    // holds between 1 and 20 records.
                    if (recordMap.size >= 20) {
                        recordMap.clear()
                    }
                    // A later unfinished lag with the same request time replaces the earlier
                    // record.
                    recordMap[it.lastStackRequestTime] = record
                    record.uploadPolicy.addAction(UploadPolicy.Action.UPLOAD_NEXT_LAUNCH)
                    if (ErrorLogger.debugEnabled) {
                        ErrorLogger.d(REPORT_TAG, "record unfinished long lag clientIdentify, duration: " +
                                "${it.duration}, requestTime: ${it.lastStackRequestTime}, " +
                                "clientIdentify: ${record.reportJson.optString("client_identify")}")
                    }
                } else if (it.duration >= 5000L) {
                    // Only finished lags of at least 5000 ms settle a pending record; shorter
                    // finished lags leave the map untouched.
                    val lagRecord = LooperReporter.pendingRecords.remove(it.lastStackRequestTime)
                    if (lagRecord != null) {
                        LooperReporter.finish(lagRecord)
                    }
                    if (ErrorLogger.debugEnabled) {
                        ErrorLogger.d(REPORT_TAG, "deal finished long lag clientIdentify, duration: " +
                                "${it.duration}, requestTime: ${it.lastStackRequestTime}, " +
                                "clientIdentify: ${record.reportJson.optString("client_identify")}")
                    }
                }

                // Each record goes one way only: through LooperReporter.report, or through a fresh
                // RecordUploader.
                if (LooperReporter.shouldReport(it)) {
                    LooperReporter.report(record, it)
                } else {
                    RecordUploader().upload(record)
                }
            }
            LooperReporter.onMonitorFinished(it)
        }
    }

    companion object {
        private const val STATE_UNINIT = 0
        private const val STATE_STARTED = 2
        private const val TAG = "RMonitor_looper_Monitor"
        private const val OBSERVER_TAG = "RMonitor_looper_Observer"
        private const val REPORT_TAG = "RMonitor_looper_report"
    }
}
