/*
 * Wraps a reporting library behind static calls that Java can use. init builds a config with
 * logging off and automatic page tracking on, starts the client with the application and the
 * current activity, then attaches the given context; any exception there is printed and swallowed.
 * trackEvent and register forward to EventReporter inside runCatching, so reporting failures never
 * reach the caller, and trackEvent replaces each null argument with a default.
 */
package com.lj250.zhaozhi.sybase.utils

import android.content.Context
import com.lj250.bt.base.BTBaseFragmentActivity
import reportclient.ReportClient
import reportconfig.ReportConfig
import reportevent.EventReporter

class AnalyticsFacade {
    companion object {
        @JvmStatic
        fun init(context: Context) {
            try {
                val config = ReportConfig()
                // 是否开启日志
                config.setLogEnabled(false)
                // 是否自动收集Page信息
                config.setAutoTrack(true)
                ReportClient.start(
                    UserManager.getApplication(),
                    config,
                    BTBaseFragmentActivity.getCurrentActivity()
                )
                // Runs only after start returns; if start throws, attach is skipped and the stack
                // trace is printed.
                ReportClient.attach(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun trackEvent(
            category: String?,
            action: String?,
            label: String?,
            value: Int?,
            extra: String?,
            count: Int? = 1
        ) {
            runCatching {
                // Example: trackEvent("a", null, null, null, null) sends "a", "default",
                // "default", 1, "default" with count 1 from the parameter default, while an
                // explicit null count sends 0.
                EventReporter.report(
                    category ?: "default",
                    action ?: "default",
                    label ?: "default",
                    value ?: 1,
                    extra ?: "default",
                    "¥",
                    true,
                    count ?: 0
                )
            }
        }

        @JvmStatic
        fun register(registerMethod: String) {
            runCatching {
                EventReporter.register(registerMethod, true)
            }
        }

        const val PHONE_CHANNEL = "phone"

        @JvmField
        public val WECHAT_CHANNEL = "wechat"
    }
}
