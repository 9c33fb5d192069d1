/*
 * Runs the app's login and account flows through its real screens under Robolectric. BackendServer
 * is started before each test and stopped after it. Each test taps views found by id or by shown
 * text, then waits with AppRun.await for the expected toast, dialog or next activity. The private
 * helpers at the bottom carry the repeated paths: opening the login screen, binding a phone after
 * WeChat, reaching settings through the profile tab, confirming a LiveAlertDialog, and finding a
 * row by its text. loginElsewhere works directly on BackendServer's HTTP API to make the app's
 * token stop working.
 */
package com.lj250.zhaozhi.sylogin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dalmero.phonelive.wxapi.WXEntryActivity
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.brivodor.activity.settings.SettingsActivity
import com.lj250.zhaozhi.brivodor.fragment.settings.SignOutDialog
import com.lj250.zhaozhi.sybase.model.SyWxAuthModel
import com.lj250.zhaozhi.syhome.activitys.ProfileFragment
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylogin.activities.SyBindPhoneActivity
import com.lj250.zhaozhi.sylogin.activities.SyFinishLoginActivity
import com.lj250.zhaozhi.sylogin.activities.SyInviteCodeActivity
import com.lj250.zhaozhi.sylogin.activities.SyLoginHomeActivity
import com.tencent.imsdk.v2.V2TIMManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Login and the account, from the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun aNewPhoneLogsInByCodeAndIsAskedForAnInviteCode() {
        val main = AppRun.mainScreen()
        assertFalse(AppConf.isLoggedIn())
        // A phone the backend has not seen goes through code login and lands on the invite-code
        // screen. It is still logged in, with a token.
        val next = AppRun.logIn(main, "13800000001")
        assertTrue(next is SyInviteCodeActivity)
        assertTrue(AppConf.isLoggedIn())
        assertFalse(AppConf.currentUser!!.token.isNullOrEmpty())
    }

    @Test
    fun anEmptyPhoneAndAWrongCodeAreRefusedWithTheBackendsMessage() {
        val login = openLogin(AppRun.mainScreen())
        // The send-code button is pressed with the phone field empty, so the refusal toast comes
        // before anything is sent.
        login.requireViewById<View>(R.id.captcha_btn_tv).performClick()
        AppRun.await("the empty phone is refused") { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号" }

        login.requireViewById<TextView>(R.id.phone_tv).text = "13800000002"
        login.requireViewById<View>(R.id.captcha_btn_tv).performClick()
        // The send button going disabled is taken as the sign that the code was sent.
        AppRun.await("the code is sent") { !login.requireViewById<View>(R.id.captcha_btn_tv).isEnabled }
        // The test expects the backend to reject this code. After the refusal, no user is stored
        // and no next activity is started.
        login.requireViewById<TextView>(R.id.captcha_tv).text = "12345"
        login.requireViewById<android.widget.CheckBox>(R.id.privacy_check).isChecked = true
        login.requireViewById<View>(R.id.login_btn).performClick()
        AppRun.await("the wrong code is refused") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(AppConf.isLoggedIn())
        assertNull(AppRun.next(login))
    }

    @Test
    fun oneKeyLoginIsUnavailableSoTheCodeFormStays() {
        val login = openLogin(AppRun.mainScreen())
        // Gives the one-key attempt a second to fail. The form must then still show the code field
        // rather than the password field.
        AppRun.idle(1000)
        // the carrier's page never opened: the form stays, on its code tab
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(View.VISIBLE, login.requireViewById<View>(R.id.captcha_tv).visibility)
        assertEquals(View.GONE, login.requireViewById<View>(R.id.password_tv).visibility)
        assertFalse(login.isFinishing)
    }

    @Test
    fun weChatWithoutTheAppSendsNothingAndTellsTheUser() {
        val login = openLogin(AppRun.mainScreen())
        login.requireViewById<android.widget.CheckBox>(R.id.privacy_check).isChecked = true
        login.requireViewById<View>(R.id.wechat_btn).performClick()
        AppRun.idle()
        // With no WeChat app, the only effect is this toast: no activity starts and no login
        // happens.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(AppConf.isLoggedIn())
    }

    @Test
    fun theWeChatCallbackAsksANewUserToBindAPhoneAndBindsALoggedInOne() {
        val main = AppRun.mainScreen()
        // WXEntryActivity is opened directly, and its login is fed a built auth model. This stands
        // for WeChat's callback without the WeChat app.
        val entry = AppRun.open(android.content.Intent(main, WXEntryActivity::class.java)) as WXEntryActivity
        entry.login(wxAuth("wx-open-1"))
        var bind: Activity? = null
        // An openId the backend does not know leads to the bind-phone screen. Binding a phone
        // there stores the openId on the new user.
        AppRun.await("306: bind a phone") { bind = AppRun.next(entry); bind != null }
        val invite = bindPhone(bind as SyBindPhoneActivity, "13800000003")
        assertTrue(invite is SyInviteCodeActivity)
        assertEquals("wx-open-1", AppConf.currentUser!!.wxOpenId)

        // a logged-in user binds another WeChat account, which then logs that user in (still to give an invite code: 305)
        val again = AppRun.open(android.content.Intent(main, WXEntryActivity::class.java)) as WXEntryActivity
        // bind() runs while logged in, so wx-open-2 is attached to the current user. The entry
        // activity finishing marks the bind as done.
        again.bind(wxAuth("wx-open-2"))
        AppRun.await("bound") { again.isFinishing }
        // The uid is saved before logout so the later WeChat login can be checked to reach the
        // same account.
        val uid = AppConf.uid
        AppConf.logoutUser()
        val third = AppRun.open(android.content.Intent(main, WXEntryActivity::class.java)) as WXEntryActivity
        third.login(wxAuth("wx-open-2"))
        var home: Activity? = null
        AppRun.await("logged in") { home = AppRun.next(third); home != null }
        assertTrue(home is SyInviteCodeActivity)
        assertEquals(uid, AppConf.uid)
    }

    @Test
    fun aWrongInviteCodeIsRefusedSkippingLeadsToTheProfileWhichIsFinished() {
        val main = AppRun.mainScreen()
        val invite = AppRun.logIn(main, "13800000004") as SyInviteCodeActivity
        // An unknown code gives the backend's toast and leaves the user on this screen.
        invite.requireViewById<TextView>(R.id.inviteCodeTv).text = "NOPE"
        invite.requireViewById<View>(R.id.bindBtn).performClick()
        AppRun.await("the code is refused") { ShadowToast.getTextOfLatestToast() == "邀请码不存在" }
        assertNull(AppRun.next(invite))

        // Skipping shows a confirm alert, and confirm() presses its button before the finish-login
        // screen appears.
        invite.requireViewById<View>(R.id.skip_btn).performClick()
        AppRun.idle()
        confirm(invite)
        var next: Activity? = null
        AppRun.await("skipped") { next = AppRun.next(invite); next != null }
        val finish = next as SyFinishLoginActivity
        // The male button is what the later check expects as sex "1", next to the nickname typed
        // here.
        finish.requireViewById<View>(R.id.maleBtn).performClick()
        finish.requireViewById<TextView>(R.id.nickNameTv).text = "小明"
        finish.requireViewById<View>(R.id.finishBtn).performClick()
        var home: Activity? = null
        AppRun.await("the main screen") { home = AppRun.next(finish); home != null }
        assertTrue(home is SyMainActivity)
        assertEquals("小明", AppConf.currentUser!!.name)
        assertEquals("1", AppConf.currentUser!!.sex)
        // Finishing the login also logs the IM SDK in, under the app's uid.
        AppRun.await("IM logged in") { V2TIMManager.getInstance().loginUser == AppConf.uid }
    }

    @Test
    fun anotherUsersInviteCodeIsTaken() {
        val main = AppRun.mainScreen()
        AppRun.logIn(main, "13800000008")
        // The first user's own code is read before logout, so a second new phone can enter it as
        // its invite code.
        val inviterCode = AppConf.currentUser!!.userCode!!
        AppConf.logoutUser()
        val invite = AppRun.logIn(main, "13800000009") as SyInviteCodeActivity
        invite.requireViewById<TextView>(R.id.inviteCodeTv).text = inviterCode
        invite.requireViewById<View>(R.id.bindBtn).performClick()
        var next: Activity? = null
        AppRun.await("the code is taken") { next = AppRun.next(invite); next != null }
        assertTrue(next is SyFinishLoginActivity)
    }

    @Test
    fun loggingOutInSettingsClearsTheUserAndOpensTheLogin() {
        val main = AppRun.mainScreen()
        AppRun.logIn(main, "13800000005")
        val settings = settings(main)
        // The exit row logs out with no confirm step. The app user and the IM user are both
        // cleared, and the login screen opens.
        settings.requireViewById<View>(R.id.exitGrp).performClick()
        AppRun.idle()
        assertFalse(AppConf.isLoggedIn())
        assertNull(V2TIMManager.getInstance().loginUser)
        assertTrue(AppRun.next(settings) is SyLoginHomeActivity)
    }

    @Test
    fun deletingTheAccountForgetsTheUser() {
        val main = AppRun.mainScreen()
        AppRun.logIn(main, "13800000006")
        val uid = AppConf.uid
        val settings = settings(main)
        // click() finds each row by its exact text, first on the settings screen and then on the
        // account-security screen.
        click(settings.window.decorView, "账号安全")
        click(settings.window.decorView, "注销账号")
        AppRun.idle()
        val dialog = AppRun.dialogs(settings).filterIsInstance<SignOutDialog>().single()
        // Deletion takes two steps: the SignOutDialog's button, then the confirm of the
        // LiveAlertDialog that follows.
        dialog.dialog!!.findViewById<View>(R.id.signOutBtn)!!.performClick()
        AppRun.idle()
        confirm(settings)
        // Deletion counts as done once an alert with this title is shown. Its confirm clears the
        // user and opens the login screen.
        AppRun.await("the account is deleted") {
            AppRun.dialogs(settings).any { it is LiveAlertDialog && it.dialog!!.findViewById<TextView>(R.id.titleTv)!!.text == "注销成功" }
        }
        Thread.sleep(1100) // the app takes one confirm a second (ClickThrottle, on the wall clock)
        confirm(settings)
        assertFalse(AppConf.isLoggedIn())
        assertTrue(AppRun.next(settings) is SyLoginHomeActivity)
        // the phone signs up anew
        assertTrue(AppRun.logIn(main, "13800000006") is SyInviteCodeActivity)
        assertNotEquals(uid, AppConf.uid)
    }

    @Test
    fun aTokenTheBackendRefusesBringsTheLoginBack() {
        val main = AppRun.mainScreen()
        AppRun.logIn(main, "13800000007")
        // Tab 3 is the profile tab, as in settings(). Opening it makes the app use the token that
        // loginElsewhere replaced, which brings up the expired alert.
        loginElsewhere("13800000007")
        main.mVpContent.currentItem = 3
        AppRun.await("the expired alert") { AppRun.dialogs(main).any { it is LiveAlertDialog } }
        confirm(main)
        assertFalse(AppConf.isLoggedIn())
        assertTrue(AppRun.next(main) is SyLoginHomeActivity)
    }

    /**
     * The cast throws if RouteUtils.openLogin starts any other activity.
     */
    private fun openLogin(from: Activity): SyLoginHomeActivity {
        RouteUtils.openLogin(from)
        return AppRun.next(from) as SyLoginHomeActivity
    }

    /**
     * The access token is built from the openId, so each made-up account has its own token.
     */
    private fun wxAuth(openId: String) = SyWxAuthModel().apply { this.openId = openId; accessToken = "token-$openId" }

    /** Sends and fetches the code on the bind-phone screen, then binds; returns the screen it goes on to. */
    private fun bindPhone(bind: SyBindPhoneActivity, phone: String): Activity {
        bind.requireViewById<TextView>(R.id.phone_tv).text = phone
        bind.requireViewById<View>(R.id.captcha_btn_tv).performClick()
        val fetch = bind.requireViewById<View>(R.id.fetchSmsCodeTv)
        // Each poll first runs AppRun.idle(1000), so the fetch link is checked only after that
        // time has passed.
        AppRun.await("the code can be fetched") { AppRun.idle(1000); fetch.visibility == View.VISIBLE }
        // Fetching puts the backend's issued code into the code field, and the next await waits
        // for that.
        fetch.performClick()
        AppRun.await("the code is filled in") { bind.requireViewById<TextView>(R.id.captcha_tv).text.isNotEmpty() }
        bind.requireViewById<View>(R.id.login_btn).performClick()
        var after: Activity? = null
        AppRun.await("bound") { after = AppRun.next(bind); after != null }
        return after!!
    }

    /** The profile tab shows the logged-in user; its settings item opens the settings. */
    private fun settings(main: SyMainActivity): SettingsActivity {
        main.mVpContent.currentItem = 3
        AppRun.idle()
        // There must be exactly one ProfileFragment. Its name field must show the current user
        // before the function list is searched.
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().requireView()
        val name = profile.requireViewById<TextView>(R.id.userNameTv)
        AppRun.await("the profile shows the user") { name.text.toString() == AppConf.currentUser!!.displayName() }
        click(profile.requireViewById<RecyclerView>(R.id.more_func_list), "设置")
        return AppRun.next(main) as SettingsActivity
    }

    /** Confirms the alert [activity] shows (or one of its dialogs shows). */
    private fun confirm(activity: Activity) {
        // The most recently added LiveAlertDialog is confirmed. With none shown, last() throws.
        val alert = AppRun.dialogs(activity).filterIsInstance<LiveAlertDialog>().last()
        alert.dialog!!.findViewById<View>(R.id.confirmBtn)!!.performClick()
        AppRun.idle()
    }

    /** Clicks the row showing [text] under [root] (lists laid out in full first). */
    private fun click(root: View, text: String) {
        // On a miss, the error lists every text under root, to show what the screen held.
        var view: View? = find(root, text) ?: error("no \"$text\" in ${AppRun.texts(root)}")
        // Climbs from the matched TextView to the nearest ancestor with a click listener. If there
        // is none, view becomes null and the !! throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        AppRun.idle()
    }

    private fun find(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        // A RecyclerView shorter than 2,000 px is laid out at 1,080 × 8,000, so rows past one
        // screen are bound and can be searched. Once it is 8,000 high, it is not laid out again.
        if (root is RecyclerView && root.measuredHeight < 2000) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 8000)
        }
        // Only a whole-text match counts, not a substring.
        if (root is TextView && root.text.toString() == text) return root
        // Depth-first, children in index order. The first match found is returned, and invisible
        // subtrees are skipped.
        return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
    }

    /** The same phone logs in on another device: the backend issues a new token, the app's stops working. */
    private fun loginElsewhere(phone: String) {
        // Requests go to BackendServer over its HTTP API with OkHttp, outside the app, as a second
        // device would.
        val http = OkHttpClient()
        fun post(path: String, body: String) = http.newCall(
            Request.Builder().url(BackendServer.HOST + path).post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject }
        // The JSON is left open and closed per call. For example, "$mobile}" gives
        // {"mobile":"13800000007"}.
        val mobile = "{\"mobile\":\"$phone\""
        post("login/sendSmsCode", "$mobile}")
        // The code that sendSmsCode issued is read back from the response's data.code.
        val code = post("login/getSmsCode", "$mobile}")["data"].asJsonObject["code"].asString
        // The login must answer 305, the code the WeChat test ties to a user still to give an
        // invite code.
        assertEquals(305, post("login/verifyCodeLogin", "$mobile,\"code\":\"$code\"}")["code"].asInt)
    }
}
