/*
 * Holds process-wide static state for the monitor: app info, URL config, preferences with a writer
 * for them, extra JSON and flags. It also builds the config endpoint URL and a snapshot of
 * process, app and device info. Set application before calling initSharedPrefs or getBaseInfo,
 * since both pass it on.
 */
package com.tencent.bugly.proguard

import android.app.Application
import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class BaseInfoProvider {

    companion object {
        @JvmField
        @Volatile
        var sharedPrefs: SharedPreferences? = null
        @JvmField
        var application: Application? = null
        @JvmField
        var monitorContext: MonitorContext? = null
        private var TAG: String = "RMonitor_BaseInfo"
        @JvmField
        val appInfo: AppInfo = AppInfo()
        @JvmField
        val urlConfig: UrlConfig = UrlConfig()
        /**
         * Companion fields initialize in order, so sharedPrefs is still null here and this writer
         * wraps a null editor until initSharedPrefs replaces it.
         */
        @JvmField
        var prefsWriter: PrefsWriter = PrefsWriter(sharedPrefs?.edit())
        @JvmField
        var extraJson: JSONObject = JSONObject()
        @JvmField
        var enabled: Boolean? = true
        @JvmField
        var initialized: AtomicBoolean = AtomicBoolean(false)

        @JvmStatic
        fun getConfigUrl(version: String): String {
            // Only the exact string "v7" picks the v7 path; any other value, such as "v6", falls
            // through to v5.
            return if ("v7".contentEquals(version)) {
                urlConfig.baseUrl + "/appconfig/v7/config/" + appInfo.appId + "/"
            } else {
                urlConfig.baseUrl + "/appconfig/v5/config/" + appInfo.appId + "/"
            }
        }

        @JvmStatic
        fun getBaseInfo(): BaseInfoData {
            val baseInfoData = BaseInfoData()
            baseInfoData.processName = ProcessUtil.getProcessName(application)
            baseInfoData.appId = appInfo.appId
            baseInfoData.appVersion = appInfo.appVersion
            baseInfoData.appFlavor = appInfo.appFlavor
            baseInfoData.deviceId = SystemUtil.getDeviceId(application)
            baseInfoData.deviceInfo = SystemUtil.getDeviceInfo()
            return baseInfoData
        }

        /**
         * Lazily opens the monitor preferences once; on failure the preferences stay unset.
         */
        @JvmStatic
        fun initSharedPrefs() {
            // Double-checked locking: the outer check skips the lock once preferences exist, and
            // the inner check stops two racing threads from both opening them.
            if (sharedPrefs == null) {
                synchronized(this::class.java) {
                    try {
                        if (sharedPrefs == null) {
                            val prefs = PrefsProvider.getInstance().getSharedPreferences(application, "RMonitor_SP", false)
                            prefsWriter = PrefsWriter(prefs?.edit())
                            appInfo.sharedPrefs = prefs
                            appInfo.commonPrefs = PrefsProvider.getInstance().getSharedPreferences(application, "BUGLY_COMMON_VALUES", false)
                            // Written last so a thread that reads this volatile field as non-null
                            // also sees prefsWriter and appInfo already set.
                            sharedPrefs = prefs
                        }
                    } catch (e: Throwable) {
                        ErrorLogger.instance.log(TAG, e)
                        // Reset on failure so a later call retries.
                        sharedPrefs = null
                    }
                }
            }
        }
    }
}
