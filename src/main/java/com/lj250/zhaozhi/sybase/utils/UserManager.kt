package com.lj250.zhaozhi.sybase.utils

import android.content.Context
import com.lj250.bt.base.BTBaseFragmentActivity
import com.lj250.zhaozhi.RootApplication
import com.lj250.zhaozhi.sybase.model.CheckVersionModel
import com.lj250.zhaozhi.sybase.model.SyUserBean
import java.util.Locale
import java.util.UUID

/**
 * The login, session and settings state the screens ask for, as AppConf keeps it.
 */
object UserManager {

    @JvmStatic
    fun isPolicyAgreed() = AppConf.isAgreeBasePolicy

    @JvmStatic
    fun setPolicyAgreed(agree: Boolean) {
        AppConf.isAgreeBasePolicy = agree
    }

    @JvmStatic
    fun isLogin() = AppConf.isLoggedIn()

    @JvmStatic
    fun isLoggedIn() = AppConf.isLoggedIn()

    /** The uid, or AppConf.NOT_LOGIN_UID when no one is logged in. */
    @JvmStatic
    fun getLoginState() = AppConf.uid

    @JvmStatic
    fun getUserId() = AppConf.uid

    /**
     * False when a user is logged in; otherwise the login screen opens and it is true, so a caller
     * returns when it is true (ProfileFragment: `if (UserManager.checkLogin()) return`).
     */
    @JvmStatic
    fun checkLogin(): Boolean {
        if (AppConf.isLoggedIn()) return false
        RouteUtils.openLogin(BTBaseFragmentActivity.getCurrentActivity() ?: AppConf.rootApp)
        return true
    }

    @JvmStatic
    val currentUser: SyUserBean?
        get() = AppConf.currentUser

    @JvmStatic
    val user: SyUserBean?
        get() = AppConf.currentUser

    @JvmStatic
    fun currentUser() = AppConf.currentUser

    @JvmStatic
    fun saveUser(user: SyUserBean?) {
        AppConf.currentUser = user
    }

    @JvmStatic
    fun clearLogin() = AppConf.logoutUser()

    @JvmStatic
    fun getLastInBackStageAt() = AppConf.lastBackstageTime

    @JvmStatic
    fun setLastInBackStageAt(time: Long) {
        AppConf.lastBackstageTime = time
    }

    @JvmStatic
    fun getLastTeenModeAlertAt() = AppConf.lastShowTeenTipsAt

    @JvmStatic
    fun setLastTeenModeAlertAt(time: Long) {
        AppConf.lastShowTeenTipsAt = time
    }

    @JvmStatic
    fun isTeenModeOn() = AppConf.isTeenMode

    /** True, with a toast, while teen mode keeps the user from publishing. */
    @JvmStatic
    fun checkPublishLimit() = AppConf.checkTeenModeLock()

    @JvmStatic
    fun getAppContext(): Context = AppConf.rootApp

    @JvmStatic
    fun getApplication(): RootApplication = AppConf.rootApp

    @JvmStatic
    fun getAppVersionCode() = AppConf.versionCode

    /** The WeChat app id and secret of the current request. */
    @JvmStatic
    fun appId() = AppConf.wxAppIdCache

    @JvmStatic
    fun appSecret() = AppConf.wxSecretCache

    /** The prefix of relative file and image paths. */
    @JvmStatic
    fun getBaseUrl(): String = AppConf.fileHost.orEmpty()

    @JvmStatic
    fun getChannel(): String = ManifestUtils.getMetaDataString("BUGLY_APP_CHANNEL").orEmpty()

    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    /** The face verification licence (the manifest's TX_IDENT_LICENSE). */
    @JvmStatic
    fun getLicence() = AppConf.getTxIdentLicense()

    /** The beauty filter is Tencent's unless the version check said FaceUnity. */
    @JvmStatic
    fun isTxBeauty() = AppConf.appChannel == CheckVersionModel.BEAUTY_TYPE_TX

    @JvmStatic
    fun isAnimeSwitchOn() = AppConf.isAnimeSwitchOn

    @JvmStatic
    fun isAnimeSoundOn() = AppConf.isAnimeSoundOn

    @JvmStatic
    fun isGiftSwitchOn() = AppConf.isEnterAnimeSwitchOn

    @JvmStatic
    fun isGiftSoundOn() = AppConf.isEnterRoomSoundOn

    /** The own uid, under which the pusher reports its volume. */
    @JvmStatic
    fun getLiveVolumeType() = AppConf.uid

    @JvmStatic
    fun getAudioQualityKey() = AppConf.pushSoundChannel

    @JvmStatic
    fun uniqueKey() = UUID.randomUUID().toString()
}
