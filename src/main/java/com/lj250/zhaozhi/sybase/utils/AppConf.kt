/*
 * Holds process-wide app configuration in a companion object. Manifest metadata, directory paths
 * and version info are resolved lazily, once per process, while user settings and switches are
 * read from and written to SpManager on every access. The logged-in user is stored as Gson JSON
 * under USER_DATA_KEY and mirrored in an in-memory cache; the setter clears that cache, so the
 * next read re-parses the stored text. The Android id and device model are only exposed once the
 * base-policy consent flag is set. Teen mode is derived from whether a teen password is stored.
 */
package com.lj250.zhaozhi.sybase.utils

import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.RootApplication
import com.lj250.zhaozhi.sybase.model.IMPowerModel
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylive.view.SoundChannelHelper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.live2.V2TXLiveDef
import prefs.SpManager
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * APP全局配置参数
 */
class AppConf {

    companion object {

        const val USER_DATA_KEY = "userData"

        const val IM_PERMISSION_KEY = "imPermission"

        /**
         * Preference keys for the sound and animation switches; they are read through
         * getSwitchByKey or the dedicated properties below, and each defaults to on.
         */
        const val ANIME_SOUND_KEY = "animeSound"
        const val ENTER_ROOM_SOUND_KEY = "enterRoomSound"
        const val LUCKY_SOUND_KEY = "luckySound"
        const val LUCKY_ANIM_KEY = "luckyAnim"

        const val CORONA_SOUND_KEY = "coronaSound"

        const val ANIME_SWITCH_KEY = "animeSwitch"
        const val NOT_LOGIN_UID = "NOT_LOGIN"

        const val ENTER_ANIME_SWITCH_KEY = "enterAnimeSwitch"

        const val CORONA_ANIME_SWITCH_KEY = "coronaAnimeSwitch"

        const val TEEN_MODE_PASSWORD_KEY = "teenModePassword"

        const val AGREE_BASE_POLICY_KEY = "agreeBasePolicy"

        const val LAST_SHOW_TEEN_TIPS_KEY = "lastShowTeenTipsAt"

        const val LAST_DELETE_LOGS_KEY = "lastDeleteLogsAt"

        /**
         * 是否debug模式
         */
        @JvmStatic
        val isDebug = false

        @JvmStatic
        var isSessionFlag = false

        // 当前用户信息的内存缓存
        private var cachedUser: SyUserBean? = null

        @JvmStatic
        val pro by lazy { ManifestUtils.getMetaDataString("PRO") }

        /**
         * 是否首次启动，读取后即标记为非首次
         */
        @JvmStatic
        val isFirstLaunch: Boolean by lazy {
            // This read happens only on the first access in a process, because of lazy. On a fresh
            // install it returns true and stays true until the process dies; every later process
            // reads false, because the line below has already written it.
            val firstLaunch = SpManager.getBoolean("firstLaunch", true)
            SpManager.putBoolean("firstLaunch", false)
            firstLaunch
        }

        @JvmStatic
        val fileHost by lazy { ManifestUtils.getMetaDataString("FILE_HOST") }

        @JvmStatic
        val geniusId: String by lazy { ManifestUtils.getMetaDataInt("GENIUS_ID").toString() }

        /**
         * 创建缓存目录
         */
        @JvmStatic
        val appDir: String? by lazy { getAppDirPath() }

        @JvmStatic
        val externalDir: String? by lazy { getExternalFilesDirPath("") }

        /**
         * 获取动画资源的目录
         */
        @JvmStatic
        val animationDir: String by lazy { "$appDir/animation" }

        @JvmStatic
        val updateDir: String by lazy { "$appDir/update" }

        val gameDir: String by lazy { "$appDir/game" }

        @JvmStatic
        val liveDir: String by lazy { "$appDir/live" }

        /**
         * Cached for the process lifetime. If the settings lookup throws, a random UUID is used
         * instead, so the value can differ between processes in that case.
         */
        private val rawAndroidId by lazy {
            runCatching {
                Settings.Secure.getString(rootApp.contentResolver, Settings.Secure.ANDROID_ID)
            }.getOrElse { UUID.randomUUID().toString() }
        }

        /**
         * 获取包名
         */
        val packageName: String by lazy { rootApp.packageName }

        @JvmStatic
        val glaceType: String? by lazy { ManifestUtils.getMetaDataString("glace_type") }

        @JvmStatic
        val serverHost: String? by lazy { ManifestUtils.getMetaDataString("SERVER_HOST") }

        @JvmStatic
        val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

        @JvmStatic
        val appName: String by lazy { rootApp.getString(R.string.app_name) }

        /**
         * Shared by versionName and versionCode, so the package manager is queried at most once.
         */
        private val packageInfo by lazy { rootApp.packageManager.getPackageInfo(rootApp.packageName, 0) }

        @JvmStatic
        val versionName: String? by lazy { packageInfo.versionName }

        /**
         * 只保留数字的版本名
         */
        @JvmStatic
        val versionNumber: String by lazy { versionName?.replace("[^0-9]".toRegex(), "") ?: "" }

        /**
         * Digits only, for example "2.10.3-beta" becomes "2103"; a null versionName gives an empty
         * string.
         */
        @JvmStatic
        val versionCode: Int by lazy { packageInfo.versionCode }

        /**
         * 获取微信appId
         */
        @JvmStatic
        val wxAppId: String by lazy { ManifestUtils.getMetaDataString("wx_appid") }

        val wxSecret: String by lazy { ManifestUtils.getMetaDataString("wx_secret") }

        /**
         * 获取tx的url
         */
        @JvmStatic
        val txBeautyLicenseUrl: String by lazy { ManifestUtils.getMetaDataString("TX_BEAUTY_LICENSE_URL") }

        /**
         * 获取tx的ukey
         */
        @JvmStatic
        val txBeautyLicenseKey: String by lazy { ManifestUtils.getMetaDataString("TX_BEAUTY_LICENSE_KEY") }

        /**
         * Initialized from the lazy wxAppId when the companion is first loaded, so touching any
         * AppConf member triggers the wx_appid metadata lookup. Unlike the lazy value, it can be
         * overwritten at runtime.
         */
        @JvmStatic
        var wxAppIdCache: String = wxAppId

        /**
         * 微信Secret缓存
         */
        @JvmStatic
        var wxSecretCache: String = wxSecret

        @JvmStatic
        val txImAppId: Int? by lazy { ManifestUtils.getMetaDataInt("TxIMAppId") }

        @JvmStatic
        var appChannel: String = "1"

        /**
         * application
         */
        @JvmStatic
        val rootApp: RootApplication
            get() = RootApplication.getRootInstance()

        /**
         * 获取tx的appId
         */
        fun getTxIdentAppId(): String = ManifestUtils.getMetaDataString("TX_IDENT_APPID")

        /**
         * 获取tx的license
         */
        fun getTxIdentLicense(): String = ManifestUtils.getMetaDataString("TX_IDENT_LICENSE")

        /**
         * 设置是否已同意基本协议
         */
        @JvmStatic
        var isAgreeBasePolicy: Boolean
            get() = SpManager.getBoolean(AGREE_BASE_POLICY_KEY, false)
            set(isAgree) {
                // Gates androidId and deviceModel: until this is true, they return an empty string
                // and "UNKNOWN".
                SpManager.putBoolean(AGREE_BASE_POLICY_KEY, isAgree)
            }

        /**
         * 同意协议后才读取android id
         */
        @JvmStatic
        val androidId
            get() = if (isAgreeBasePolicy) rawAndroidId else ""

        /**
         * 获取登陆后的uid，未登录就是"NOT_LOGIN"
         */
        @JvmStatic
        val uid: String
            get() = currentUser?.uid ?: NOT_LOGIN_UID

        /**
         * 获取当前登录的用户信息
         */
        @JvmStatic
        var currentUser: SyUserBean?
            get() {
                // Served from the cache when present; otherwise the stored JSON is parsed once and
                // cached.
                var user = cachedUser
                if (user == null) {
                    // 初始化的时候从文件里读数据
                    val json = SpManager.getString(USER_DATA_KEY, "{}")
                    // With nothing stored, the "{}" default parses to an empty bean rather than
                    // null, so login state is decided by the bean's uid and not by whether the
                    // user object is null.
                    user = Gson().fromJson(json, SyUserBean::class.java)
                    cachedUser = user
                }
                return user
            }
            set(user) {
                // Only the cache is dropped here; the following getter call re-reads the freshly
                // written JSON. Setting null stores the JSON text "null", which Gson parses back
                // to null, so the getter then returns null.
                clearUser()
                SpManager.putString(USER_DATA_KEY, Gson().toJson(user))
            }

        /**
         * 是否登录
         */
        @JvmStatic
        fun isLoggedIn() = currentUser?.uid != null

        /**
         * 检查是否为青少年模式,是否需要弹出toast
         */
        @JvmStatic
        fun checkTeenModeLock(toastResId: Int = R.string.teenagers_never_operate): Boolean {
            // Teen mode exists only when a non-blank teen password is stored; the toast is a side
            // effect of the check, and callers use the returned flag to block the action.
            val isTeenMode = isTeenMode
            if (isTeenMode) {
                ToastUtils.showShortRes(rootApp, toastResId)
            }
            return isTeenMode
        }

        @JvmStatic
        val isTeenMode: Boolean
            get() = teenModePassword.isNotBlank()

        /**
         * 退出登录，清理此类的数据
         */
        @JvmStatic
        fun logoutUser() {
            // The IM logout runs asynchronously and its result is ignored; local user data is
            // cleared right away without waiting for it.
            V2TIMManager.getInstance().logout(object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                }

                override fun onSuccess() {
                }
            })
            currentUser = null
        }

        @JvmStatic
        fun clearUser() {
            // Drops only the in-memory copy; the persisted JSON is untouched.
            cachedUser = null
        }

        /**
         * im权限
         */
        fun getImPermission(): IMPowerModel? {
            // Parses the stored JSON, falling back to "{}", so with no saved permission an empty
            // model is returned rather than null.
            val json = SpManager.getString(IM_PERMISSION_KEY, "{}")
            return Gson().fromJson(json, IMPowerModel::class.java)
        }

        /**
         * 设置im权限
         */
        fun setImPermission(model: IMPowerModel?) {
            SpManager.putString(IM_PERMISSION_KEY, Gson().toJson(model))
        }

        /**
         * 更新userBean，有些只能改部分内容
         */
        fun updateUserBean(u: SyUserBean) {
            // Does nothing when there is no current user. Otherwise the incoming bean is patched
            // with the old values before it is saved.
            val oldUser = currentUser ?: return
            // A null or blank token in the update keeps the previously stored token, so partial
            // profile responses do not log the user out.
            u.token = u.token?.takeIf { it.isNotBlank() } ?: oldUser.token
            // 以下信息无法更改
            u.authStatus = oldUser.authStatus
            u.userSign = oldUser.userSign
            u.uid = oldUser.uid
            // Goes through the currentUser setter, which persists the JSON and invalidates the
            // cache.
            currentUser = u
        }

        @JvmStatic
        var isAnimeSwitchOn: Boolean
            get() = SpManager.getBoolean(ANIME_SWITCH_KEY, true)
            set(isOn) {
                SpManager.putBoolean(ANIME_SWITCH_KEY, isOn)
            }

        @JvmStatic
        var isAnimeSoundOn: Boolean
            get() = SpManager.getBoolean(ANIME_SOUND_KEY, true)
            set(isOn) {
                SpManager.putBoolean(ANIME_SOUND_KEY, isOn)
            }

        /**
         * 进场动画
         */
        @JvmStatic
        var isEnterAnimeSwitchOn: Boolean
            get() = SpManager.getBoolean(ENTER_ANIME_SWITCH_KEY, true)
            set(isOn) {
                SpManager.putBoolean(ENTER_ANIME_SWITCH_KEY, isOn)
            }

        @JvmStatic
        var isEnterRoomSoundOn: Boolean
            get() = SpManager.getBoolean(ENTER_ROOM_SOUND_KEY, true)
            set(isOn) {
                SpManager.putBoolean(ENTER_ROOM_SOUND_KEY, isOn)
            }

        /**
         * 幸运送礼动画
         */
        fun isLuckySoundOn() = SpManager.getBoolean(LUCKY_SOUND_KEY, true)
        fun setLuckySoundOn(isOn: Boolean) {
            SpManager.putBoolean(LUCKY_SOUND_KEY, isOn)
        }
        fun isLuckyAnimOn() = SpManager.getBoolean(LUCKY_ANIM_KEY, true)
        fun setLuckyAnimOn(isOn: Boolean) {
            SpManager.putBoolean(LUCKY_ANIM_KEY, isOn)
        }

        /**
         * 退出app事件
         */
        @JvmStatic
        var lastBackstageTime: Long
            get() = SpManager.getLong("lastBackstageTime", System.currentTimeMillis())
            set(lastTime) {
                // The getter defaults to the current time when nothing is stored, so the first
                // read behaves as if the app had just gone to the background.
                SpManager.putLong("lastBackstageTime", lastTime)
            }

        /**
         * 上次青少年模式提示时间
         */
        @JvmStatic
        @Suppress("TooGenericExceptionCaught")
        var lastShowTeenTipsAt: Long
            get() = try {
                // Returns -1 both when the value was never saved and when the read throws, so
                // callers can treat -1 as "never shown".
                SpManager.getLong(LAST_SHOW_TEEN_TIPS_KEY, -1L)
            } catch (e: Throwable) {
                -1L
            }
            set(lastTime) {
                try {
                    SpManager.putLong(LAST_SHOW_TEEN_TIPS_KEY, lastTime)
                } catch (e: Throwable) {
                    // 写入失败时忽略
                }
            }

        /**
         * 用户可访问相关站点
         */
        @JvmStatic
        val userUrl: String
            get() = WebUrls.baseUrl + "?id=" + currentUser?.userCode

        @JvmStatic
        fun setSwitchByKey(key: String, flag: Boolean) {
            // Writes any boolean preference by its raw key; pairs with getSwitchByKey, which
            // defaults to true.
            SpManager.putBoolean(key, flag)
        }

        @JvmStatic
        fun getSwitchByKey(key: String): Boolean {
            // An unknown key reads as true, so a switch counts as enabled until it is explicitly
            // turned off.
            val result = SpManager.getBoolean(key, true)
            Log.d("getSwitchByKey", "getSwitchByKey $key: $result")
            return result
        }

        /**
         * 获取用户的认证信息
         */
        @JvmStatic
        val userSign: String
            get() = currentUser?.userSign ?: "SIGN"

        /**
         * 获取设备型号
         */
        @JvmStatic
        val deviceModel: String
            get() {
                val result = if (isAgreeBasePolicy) {
                    // For example, a brand and model joined into a 25-character string are cut to
                    // their first 20 characters; strings of 20 characters or fewer pass unchanged.
                    val deviceIdentifier = "${Build.BRAND}_${Build.MODEL}"
                    if (deviceIdentifier.length > 20) deviceIdentifier.substring(0, deviceIdentifier.length.coerceAtMost(20)) else deviceIdentifier
                } else "UNKNOWN"
                return result
            }

        /**
         * 获取推流的声音质量，存的是position
         */
        @JvmStatic
        var pushSoundChannel: Int
            get() = SpManager.getInt("pushSoundChannel", SoundChannelHelper.audioQualities.indexOf(
                V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault))
            set(i) {
                // Stores the position in SoundChannelHelper.audioQualities, not the quality
                // itself. The default is the position of the default quality in that list.
                SpManager.putInt("pushSoundChannel", i)
            }

        /**
         * 青少年模式密码
         */
        @JvmStatic
        var teenModePassword: String
            get() = SpManager.getString(TEEN_MODE_PASSWORD_KEY, "")
            set(value) {
                // Any non-blank value switches teen mode on through isTeenMode; storing a blank
                // value switches it off.
                SpManager.putString(TEEN_MODE_PASSWORD_KEY, value)
            }

        private fun getAppDirPath(): String? {
            var path: String? = null
            try {
                // Uses a "siyu" subfolder of the app-specific external files directory and creates
                // it if it is missing.
                val file: File? = rootApp.getExternalFilesDir("siyu")
                if (file != null) {
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    path = file.absolutePath
                }
            } catch (e: Exception) {
                // 外部存储不可用时退回到内部files目录
            }
            // If external storage yields no path or throws, the internal files directory is used,
            // so the result always points at app-owned storage.
            return if (TextUtils.isEmpty(path)) rootApp.filesDir.absolutePath else path
        }

        private fun getExternalFilesDirPath(type: String): String? {
            var path: String? = null
            try {
                // The type argument is passed straight through to getExternalFilesDir. The
                // fallback rules are the same as in getAppDirPath.
                val file: File? = rootApp.getExternalFilesDir(type)
                if (file != null) {
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    path = file.absolutePath
                }
            } catch (e: Exception) {
                // 外部存储不可用时退回到内部files目录
            }
            return if (TextUtils.isEmpty(path)) rootApp.filesDir.absolutePath else path
        }
    }
}
