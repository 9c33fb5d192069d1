/*
 * Sets up the Bugly crash reporter and offers small static helpers around it. initBugly builds its
 * configuration from manifest meta-data, the app version and the logged-in user, and then starts
 * the library. logError writes to Logcat and to the Bugly log. postException reports a custom
 * exception. updateUserId shares currentUid with itself across calls, so it pushes a new identity
 * only when the uid changes.
 */
package com.lj250.zhaozhi.sybase.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.tencent.bugly.idasc.crashreport.BuglyLog
import com.tencent.bugly.library.Bugly
import com.tencent.bugly.library.BuglyBuilder
import com.tencent.bugly.library.BuglyLogLevel
import com.tencent.feedback.eup.CrashHandleListener
import com.tencent.feedback.upload.UploadHandleListener

class BuglyHelper {

    companion object {

        /**
         * Last uid pushed by updateUserId. It starts null and initBugly never sets it, so the
         * first updateUserId call with a logged-in user always pushes, even if the uid matches the
         * id given at init.
         */
        private var currentUid: String? = null

        @JvmStatic
        fun initBugly(app: Context?) {
            val user = AppConf.currentUser
            // With no user the reported id is the literal "NOT_LOGIN". If displayId() returns an
            // empty string, the unique id falls back to Build.ID, while userId keeps the empty
            // value.
            val displayId = user?.displayId() ?: "NOT_LOGIN"

            // All three values come from the manifest meta-data, so each build flavour can point
            // at its own Bugly app and channel.
            val buglyAppId = ManifestUtils.getMetaDataString("BUGLY_APPID")
            val buglyAppKey = ManifestUtils.getMetaDataString("BUGLY_APP_KEY")
            val buglyAppChannel = ManifestUtils.getMetaDataString("BUGLY_APP_CHANNEL")
            // The version fields come from AppConf, and the build number is versionCode turned
            // into a string.
            val config = BuglyBuilder(buglyAppId, buglyAppKey)
            config.uniqueId = if (TextUtils.isEmpty(displayId)) Build.ID else displayId
            config.userId = displayId
            config.deviceModel = Build.MODEL
            config.appVersion = AppConf.versionName
            config.buildNumber = AppConf.versionCode.toString()
            config.appChannel = buglyAppChannel
            config.logLevel = BuglyLogLevel.LEVEL_DEBUG
            // Stacks of every thread are captured for both crashes and ANRs, not only the failing
            // thread.
            config.enableAllThreadStackCrash = true
            config.enableAllThreadStackAnr = true
            config.enableCrashProtect = true
            config.debugMode = false
            // Every callback is a stub: it returns false, an empty extra message or a zero-length
            // byte array. No custom data is attached to crash reports.
            config.setCrashHandleListener(object : CrashHandleListener {
                    override fun onCrashSaving(
                        isNativeCrash: Boolean,
                        crashType: String,
                        crashThread: String,
                        crashAddress: String,
                        crashMessage: String,
                        crashCode: Int,
                        timestamp: Long,
                        errorHint: String,
                        stackTrace: String,
                        exceptionMsg: String,
                        extraInfo: String
                    ): Boolean {
                        return false
                    }

                    override fun onCrashHandleStart(isNativeCrash: Boolean) {
                    }

                    override fun onCrashHandleEnd(isNativeCrash: Boolean): Boolean {
                        return false
                    }

                    override fun getCrashExtraMessage(
                        isNativeCrash: Boolean,
                        crashType: String,
                        crashAddress: String,
                        crashStack: String,
                        crashCode: Int,
                        crashTime: Long
                    ): String {
                        return ""
                    }

                    override fun getCrashExtraData(
                        isNativeCrash: Boolean,
                        crashType: String,
                        crashAddress: String,
                        crashStack: String,
                        crashCode: Int,
                        crashTime: Long
                    ): ByteArray {
                        return ByteArray(0)
                    }
                })
            // Upload start and end callbacks are empty, so upload results are not observed here.
            config.setUploadHandleListener(object : UploadHandleListener {
                    override fun onUploadStart(crashType: Int) {
                    }

                    override fun onUploadEnd(
                        crashType: Int,
                        errorCode: Int,
                        costTime: Long,
                        totalDataSize: Long,
                        isSuccess: Boolean,
                        message: String
                    ) {
                    }
                })
            Bugly.init(app, config)
        }

        @JvmStatic
        fun logError(content: String, domain: String? = null) {
            // Logcat gets domain as given, even null. The Bugly log uses "DT" whenever domain is
            // null.
            Log.e(domain, content)
            BuglyLog.e(domain ?: "DT", content)

        }

        @JvmStatic
        fun postException(crashType: Int, message: String?) {
            // The same message fills all three text arguments, and the last argument is null.
            Bugly.postException(crashType, message, message, message, null)
        }

        @JvmStatic
        fun updateUserId(app:Context?,uid: String) {
            // Skipped when nobody is logged in or the uid was already pushed. Both the user id and
            // the unique id become uid, replacing the values set in initBugly.
            if (AppConf.currentUser != null && currentUid != uid) {
                currentUid = uid
                Bugly.updateUserId(app,uid)
                Bugly.updateUniqueId(app,uid)
            }
        }
    }
}
