/*
 * Builds the URLs of the app's web pages by joining a base URL from the manifest "WEB_URL"
 * meta-data with fixed paths. Most pages are lazy properties. Each one is built once, on first
 * access, and then cached for the whole process, so its random query value stays fixed until the
 * process restarts. resetPasswordUrl is a plain field, so reading the object first forces baseUrl.
 * userWebAuthPage and the public build functions are recomputed on every use, so they pick up the
 * current user.
 */
package com.lj250.zhaozhi.sybase.utils

import android.net.Uri
import com.lj250.zhaozhi.sybase.model.SyUserBean
import kotlin.jvm.JvmField

object WebUrls {

    /**
     * Read once and cached. Every path starts with "/" and is appended with no separator check.
     */
    val baseUrl: String by lazy {
        readWebUrlConfig()
    }

    // Must stay below baseUrl so its delegate is initialized first.
    @JvmField
    val resetPasswordUrl =
        baseUrl +
                "/pages/agreement/reset-password?q=" +
                Math.random()

    @JvmStatic
    val sevenPeopleRulePage: String by lazy {
        buildSevenPeopleRuleUrl()
    }

    @JvmStatic
    val angelListRulePage: String by lazy {
        buildAngelListRuleUrl()
    }

    @JvmStatic
    val userServicesPage: String by lazy {
        buildUserServicesUrl()
    }

    @JvmStatic
    val loversRulePage: String by lazy {
        buildLoversRuleUrl()
    }

    @JvmStatic
    val anchorSigningPage: String by lazy {
        buildAnchorSigningUrl()
    }

    @JvmStatic
    val anchorPage: String by lazy {
        buildAnchorUrl()
    }

    @JvmStatic
    val privacyPage: String by lazy {
        buildPrivacyUrl()
    }

    @JvmStatic
    val withdrawalPage: String by lazy {
        buildWithdrawalUrl()
    }

    @JvmStatic
    val aboutUsPage: String by lazy {
        buildAboutUsUrl()
    }

    @JvmStatic
    val questionsPage: String by lazy {
        buildQuestionsUrl()
    }

    @JvmStatic
    val safetyInstructionsPage: String by lazy {
        buildSafetyInstructionsUrl()
    }

    /**
     * Private and without a random query, because buildComplaintUrlWithId appends its own
     * "?id=…&c=…" to it.
     */
    private val complaintPage: String by lazy {
        buildComplaintUrl()
    }

    @JvmStatic
    val guardRulePage: String by lazy {
        buildGuardRuleUrl()
    }

    @JvmStatic
    val logoutPage: String by lazy {
        buildLogoutUrl()
    }

    val billboardPage: String by lazy {
        buildBillboardUrl()
    }

    val boxPage: String by lazy {
        buildBoxUrl()
    }

    val stickerRulePage: String by lazy {
        buildStickerRuleUrl()
    }

    /**
     * The three qixi pages name their random parameter "q" instead of "query".
     */
    val qixiGiftPage: String by lazy {
        buildQixiGiftUrl()
    }

    val qixiRulePage: String by lazy {
        buildQixiRuleUrl()
    }

    val qixiRewardPage: String by lazy {
        buildQixiRewardUrl()
    }

    /**
     * Built on each access, so it carries the uid of the user logged in now.
     */
    val userWebAuthPage: String
        get() = buildUserWebAuthUrl()

    val luckyGiftRulePage: String by lazy {
        buildLuckyGiftRuleUrl()
    }

    @JvmStatic
    val userBehaviorNormsPage: String by lazy {
        buildUserBehaviorNormsUrl()
    }

    @JvmStatic
    val userRechargePage: String by lazy {
        buildUserRechargeUrl()
    }

    @JvmStatic
    fun buildComplaintUrlWithId(id: String?): String {
        // For id "42" this yields "<complaintPage>?id=<current uid>&c=42". Neither value is
        // URL-encoded, and a null id gives "c=null".
        return "${complaintPage}?id=${AppConf.uid}&c=$id"
    }

    @JvmStatic
    fun buildLiveUrl(liveUser: SyUserBean): String {
        // Built on every call, not cached. The name and avatar go into the query URL-encoded, and any
        // null field appears as "null".
        return baseUrl +
                "/pages/live/live?uid=${liveUser.uid}&userCode=${liveUser.userCode}&name=" +
                "${Uri.encode(liveUser.name)}&avatar=${Uri.encode(liveUser.avatarUrl)}"
    }

    @JvmStatic
    fun buildShareVideoUrl(videoId: Long): String {
        // Read on each call. With no logged-in user this writes "userCode=null".
        return baseUrl +
                "/pages/active/shareVideo?videoId=$videoId&userCode=${AppConf.currentUser?.userCode}"
    }

    /**
     * Each private builder runs only once, from its lazy delegate. Math.random() gives a double in
     * [0, 1), which is appended through its toString. Very small values show in exponent form such
     * as "1.0E-4".
     */
    private fun buildAboutUsUrl(): String {
        return baseUrl +
                "/pages/mine/aboutUs?query=" +
                Math.random()
    }

    private fun buildSevenPeopleRuleUrl(): String {
        return baseUrl +
                "/pages/mine/seven-people-rule?query=" +
                Math.random()
    }

    private fun buildAngelListRuleUrl(): String {
        return baseUrl +
                "/pages/mine/angel-list-rule?query=" +
                Math.random()
    }

    private fun buildUserServicesUrl(): String {
        return baseUrl +
                "/pages/agreement/user-services?query=" +
                Math.random()
    }

    private fun buildLoversRuleUrl(): String {
        return baseUrl +
                "/pages/mine/lovers-rule?query=" +
                Math.random()
    }

    private fun buildAnchorSigningUrl(): String {
        return baseUrl +
                "/pages/agreement/anchor-signing?query=" +
                Math.random()
    }

    private fun buildAnchorUrl(): String {
        return baseUrl +
                "/pages/agreement/anchor?query=" +
                Math.random()
    }

    private fun buildBillboardUrl(): String {
        return baseUrl +
                "/pages/mine/billboard?query=" +
                Math.random()
    }

    private fun buildBoxUrl(): String {
        return baseUrl +
                "/pages/mine/box?query=" +
                Math.random()
    }

    private fun buildSafetyInstructionsUrl(): String {
        return baseUrl +
                "/pages/mine/safety-instructions?query=" +
                Math.random()
    }

    private fun buildStickerRuleUrl(): String {
        return baseUrl +
                "/pages/mine/stickerRule?query=" +
                Math.random()
    }

    private fun buildQixiGiftUrl(): String {
        return baseUrl +
                "/pages/active/qixi-gift?q=" +
                Math.random()
    }

    private fun buildQixiRuleUrl(): String {
        return baseUrl +
                "/pages/active/qixi-rule?q=" +
                Math.random()
    }

    private fun buildQixiRewardUrl(): String {
        return baseUrl +
                "/pages/active/qixi-reward?q=" +
                Math.random()
    }

    private fun buildLuckyGiftRuleUrl(): String {
        return baseUrl +
                "/pages/mine/LuckyGiftRule?q=" +
                Math.random()
    }

    /**
     * The uid is appended after the random query, and it is read again every time userWebAuthPage
     * is accessed.
     */
    private fun buildUserWebAuthUrl(): String {
        return baseUrl +
                "/pages/user/UserWebAuthPage?q=" +
                Math.random() +
                "&uid=${AppConf.uid}"
    }

    private fun buildUserBehaviorNormsUrl(): String {
        return baseUrl +
                "/pages/agreement/user-behavior-norms?query=" +
                Math.random()
    }

    private fun buildUserRechargeUrl(): String {
        return baseUrl +
                "/pages/agreement/user-recharge?query=" +
                Math.random()
    }

    /**
     * No query string here, so the "?" added by buildComplaintUrlWithId starts the query.
     */
    private fun buildComplaintUrl(): String {
        return baseUrl +
                "/pages/mine/complaint"
    }

    private fun buildGuardRuleUrl(): String {
        return baseUrl +
                "/pages/mine/guard-rule?query=" +
                Math.random()
    }

    private fun buildLogoutUrl(): String {
        return baseUrl +
                "/pages/mine/logout?query=" +
                Math.random()
    }

    private fun readWebUrlConfig(): String {
        return ManifestUtils.getMetaDataString("WEB_URL")
    }

    private fun buildPrivacyUrl(): String {
        return baseUrl +
                "/pages/agreement/privacy?q=" +
                Math.random()
    }

    private fun buildWithdrawalUrl(): String {
        return baseUrl +
                "/pages/agreement/withdrawal?query=" +
                Math.random()
    }

    private fun buildQuestionsUrl(): String {
        return baseUrl +
                "/pages/mine/questions?query=" +
                Math.random()
    }
}
