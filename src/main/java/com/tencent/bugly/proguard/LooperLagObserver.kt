/*
 * Watches one looper's message events and samples that thread's stack between each event's start
 * and end, but only when the listener allows it. The stack provider is chosen once at
 * construction. The owner must call prepare on it and register the observer before events arrive.
 * Lag results come back through onAfterStack. When they exceed the threshold, they are posted
 * through TaskRunner to the owner's callback.
 */
package com.tencent.bugly.proguard

import android.os.Debug
import android.os.Looper

class LooperLagObserver(var lagParam: LagParam) : LooperEventListener, LongLagListener {
    var callback: LongLagListener? = null
    lateinit var stackProvider: StackProvider

    var looper: Looper? = null
    /**
     * Whether the stack of the current message is being collected.
     */
    private var collecting = true
    lateinit var looperName: String
    var listener: LooperCollectingCheck? = null

    init {
        val plugin = PluginRegistry.get().findPlugin("looper_stack")
                .plugin as? LooperStackConfig

        // Math.random() is in [0,1), so a quickSampleRate of 0.3 picks the quick path for about
        // 30% of observers, and 0 never does. If the plugin is not a LooperStackConfig, the
        // default provider is used.
        stackProvider = if (plugin != null && Math.random() < plugin.quickSampleRate()) {
            val provider = QuickStackProvider()
            if (QuickStackProvider.isSupported()) {
                ErrorLogger.d(TAG, "getStackProvider, QuickStackProvider")
                collecting = true
                provider
            } else {
                collecting = true
                DefaultStackProvider()
            }
        } else {
            collecting = true
            DefaultStackProvider()
        }
    }

    override fun onAfterStack(monitorInfo: MonitorInfo?) {
        // While a debugger is attached, no result is forwarded, because pauses at breakpoints
        // would look like lags.
        if (Debug.isDebuggerConnected()) {
            ErrorLogger.d(TAG, "onAfterStack, in debugger mode.")
            return
        }
        monitorInfo?.let {
            // The comparison is strict: with a threshold of 200, a 200 ms message is dropped and a
            // 201 ms one is forwarded.
            if (it.duration > lagParam.threshold) {
                TaskRunner.post(object : Runnable {
                    override fun run() {
                        callback?.onAfterStack(monitorInfo)
                    }
                })
            }
        }
    }

    override fun onEventStart(msg: String, startId: Long) {
        // With no listener set, collection is off for this message, so neither startSampling nor
        // collectStack runs for it.
        collecting = listener?.isCollectingEnabled() ?: false
        if (collecting) {
            stackProvider.startSampling()
        }
    }

    override fun onEventEnd(msg: String, startId: Long, endId: Long) {
        // Uses the flag set in onEventStart, so collectStack runs only for messages whose sampling
        // was started.
        if (collecting) {
            stackProvider.collectStack(startId, endId)
        }
        collecting = true
    }

    companion object {
        private const val TAG = "RMonitor_looper_Observer"
    }
}
