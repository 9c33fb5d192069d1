/*
 * Robolectric UI tests drive the logged-in user's MINE tab and each screen its menus open, and
 * check both what the views show and what the local BackendServer holds afterwards. Each test
 * starts the server, logs a phone number in through AppRun and reaches the tab through mineTab.
 * The menu helper finds a menu row by its text, row waits for a RecyclerView position to be bound,
 * and the screen or dialog that opens next is taken from AppRun.next or AppRun.dialogs. Replies
 * arrive asynchronously, so server-side effects are polled with AppRun.await, through Device
 * requests or BackendServer's own records. The me property reads AppConf.currentUser on every use,
 * so it follows whichever account logged in last.
 */
package com.lj250.zhaozhi.brivodor

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.composeClick
import com.lj250.zhaozhi.composeType
import com.lj250.zhaozhi.brivodor.activity.MyGuardianActivity
import com.lj250.zhaozhi.brivodor.activity.settings.AuthCenterActivity
import com.lj250.zhaozhi.brivodor.fragment.SyInputDialog
import com.lj250.zhaozhi.databinding.AuthCenterBinding
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syhome.activitys.ProfileFragment
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** [main]'s MINE tab, its menus loaded. */
internal fun mineTab(main: SyMainActivity): ProfileFragment {
    // Page 3 of the main ViewPager must hold the ProfileFragment. The short idle lets the pager
    // attach it before the fragment manager is searched.
    main.mVpContent.currentItem = 3
    AppRun.idle(500)
    // single() fails the test if the profile fragment is missing or attached twice.
    val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
    // The menus are filled from a server reply, so the tab counts as ready only once both labels
    // appear among the rows on screen. These are the two labels the auth-centre and wallet flows
    // depend on.
    AppRun.await("the menus are loaded") { menu(profile, "认证中心") != null && menu(profile, "我的钱包") != null }
    return profile
}

/** The MINE tab's menu item named [name], in its common or its more list. */
internal fun menu(profile: ProfileFragment, name: String): View? =
    listOf(R.id.common_func_list, R.id.more_func_list)
        .map { profile.requireView().requireViewById<RecyclerView>(it) }
        .flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        .firstOrNull { name in AppRun.texts(it) }

/** The MINE tab and the screens its menus open, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    /**
     * Each test here logs in with a phone number that no other test in the class uses, and no
     * reset call follows start().
     */
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    /**
     * Set by mine(). Tests use it to find the next activity opened from the main screen and the
     * dialogs shown over it.
     */
    private lateinit var main: SyMainActivity

    /**
     * Opens the main screen, logs the given number in and returns its MINE tab once the menus are
     * loaded. Tests call it first so that main is set before any lookup that needs it.
     */
    private fun mine(phone: String): ProfileFragment {
        main = AppRun.mainScreen()
        AppRun.logIn(main, phone)
        return mineTab(main)
    }

    /**
     * This is a getter rather than a stored value. After the auth-centre test logs a second
     * account in, me names that account. The !! fails the test if nobody is logged in.
     */
    private val me get() = AppConf.currentUser!!

    @Test
    fun theProfileTabShowsTheLoggedInUser() {
        val profile = mine("13800000101")
        val name = profile.requireView().requireViewById<TextView>(R.id.userNameTv)
        // The header fills after the profile reply arrives, so the test waits for a non-empty name
        // before comparing it with displayName and userCode.
        AppRun.await("the header shows the user") { name.text.isNotEmpty() }
        assertEquals(me.displayName(), name.text.toString())
        assertEquals(me.userCode, profile.requireView().requireViewById<TextView>(R.id.userIdTv).text.toString())
    }

    @Test
    fun aPhotoIsDeletedFromThePhotoWall() {
        val profile = mine("13800000111")
        // The file path is built on the backend's own HOST. The second entry differs only by its
        // query, so the server keeps two distinct photos.
        val photo = BackendServer.HOST + "file/a.png"
        Device.me().post("user/addPhoto", "photo" to listOf(photo, "$photo?2"))
        // The photos were added through the API and not through the UI, so onResume is called by
        // hand to make the tab reload them.
        profile.onResume()
        val wall = profile.requireView().requireViewById<RecyclerView>(R.id.image_list)
        // Two photos give three items, so the wall holds one item besides the photos. Position 0
        // must be a photo, because the next line presses its delete button.
        AppRun.await("the wall shows both photos") { wall.adapter?.itemCount == 3 && wall.findViewHolderForAdapterPosition(0) != null }
        wall.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.deleteTv).performClick()
        AppRun.idle()
        // Deleting asks for confirmation in a LiveAlertDialog. Its confirm button is looked up in
        // the shown Dialog's window.
        val alert = AppRun.dialogs(main).filterIsInstance<LiveAlertDialog>().single()
        alert.dialog!!.findViewById<View>(R.id.confirmBtn)!!.performClick()
        // The server is checked first and the wall second: homePage must list one photo left, and
        // the wall must drop from 3 items to 2.
        AppRun.await("the photo is gone on the server") {
            Device.me().post("user/homePage", "toUid" to me.uid!!)["photo"].asJsonArray.size() == 1
        }
        AppRun.await("and on the wall") { wall.adapter?.itemCount == 2 }
    }

    @Test
    fun theAuthCentreBindsAlipayAndOpensTheRealNamePage() {
        val profile = mine("13800000121")
        menu(profile, "认证中心")!!.performClick()
        val opened = AppRun.next(main) as AuthCenterActivity
        // Waiting for the phone item's status text shows that the auth data has loaded before the
        // Alipay item is tapped.
        AppRun.await("the phone shows as verified") { authBinding(opened).phoneAuth.stsSwitch.text.toString() == "已认证" }
        // Tapping the Alipay status opens an input prompt (SyInputDialog), which is looked up
        // below in the recreated activity.
        authBinding(opened).aliAuth.stsSwitch.performClick()
        AppRun.idle()
        opened.recreate() // the phone is turned with the prompt open
        AppRun.idle()
        // After recreate(), opened is the destroyed instance. The live instance is read from the
        // private controller field of the Robolectric shadow, and every later lookup goes through
        // it. The prompt must therefore survive recreation, or single() fails.
        val auth = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(opened), "controller").get() as AuthCenterActivity
        val b = authBinding(auth)
        val input = AppRun.dialogs(auth).filterIsInstance<SyInputDialog>().single()
        input.binding.contentTv.setText("alice@example.com")
        input.binding.confirmBtn.performClick()
        // Once bound, the account appears as the item's content and the switch text changes to the
        // edit label.
        AppRun.await("Alipay is bound") { b.aliAuth.stsContent.text.toString() == "alice@example.com" }
        assertEquals("去修改", b.aliAuth.stsSwitch.text.toString())

        // Camera permission is granted before realNamePage taps the ID item.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The page address must end with the uid of the account that is logged in now.
        assertTrue(realNamePage(auth).endsWith("&uid=${me.uid}"))

        // another account logged in within the same process gets a page with its own uid
        AppConf.logoutUser()
        // After this login, me returns the second account, so the check below compares against the
        // new uid rather than the first account's.
        AppRun.logIn(main, "13800000122")
        // mineTab is reused on the same main activity and waits again until the new account's
        // menus are loaded.
        menu(mineTab(main), "认证中心")!!.performClick()
        assertTrue(realNamePage(AppRun.next(main) as AuthCenterActivity).endsWith("&uid=${me.uid}"))
    }

    /**
     * Reads AuthCenterActivity's private binding field by reflection. It is called again after
     * recreate because each instance has its own binding.
     */
    private fun authBinding(auth: AuthCenterActivity) =
        AuthCenterActivity::class.java.getDeclaredField("binding").also { it.isAccessible = true }.get(auth) as AuthCenterBinding

    /** The address of the real-name page that the auth centre's ID item opens. */
    private fun realNamePage(auth: AuthCenterActivity): String {
        authBinding(auth).idCard.stsSwitch.performClick()
        // The dialog shows asynchronously, so the test waits for it before single() requires
        // exactly one.
        AppRun.await("the real-name page opens") { AppRun.dialogs(auth).any { it is WebViewDialog } }
        val page = AppRun.dialogs(auth).filterIsInstance<WebViewDialog>().single()
        AppRun.idle()
        // The WebView is searched for anywhere under the dialog's decor view. lastLoadedUrl is
        // what the Robolectric shadow recorded from the load call.
        val web = com.lj250.zhaozhi.syhome.find(page.dialog!!.window!!.decorView) { it is android.webkit.WebView } as android.webkit.WebView
        return shadowOf(web).lastLoadedUrl
    }

    @Test
    fun guardiansListTheTopGiver() {
        val profile = mine("13800000131")
        // The fan sends three hearts to the user. The expected score of 156 below is 3 × 52, the
        // per-heart price that FestivalTest's gift uses.
        val fan = Device.phone("13800000132").apply { hearts(me.uid!!, 3) }
        val fanName = fan.name
        menu(profile, "我的守护")!!.performClick()
        val guard = AppRun.next(main) as MyGuardianActivity
        // Slot 1 is the top guardian. The wait ends when the fan's name appears there, and only
        // then is its score read.
        AppRun.await("the top guardian shows") { guard.requireViewById<TextView>(R.id.scoreNameTv1).text.toString() == fanName }
        assertEquals("156", guard.requireViewById<TextView>(R.id.scoreTv1).text.toString())
    }

    /**
     * Waits until adapter position i has a bound view holder and returns its item view. A position
     * outside the laid-out range has no holder, so callers scroll first where the list is long.
     */
    private fun row(rv: RecyclerView, i: Int): View {
        AppRun.await("row $i shows") { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun privacySwitchesAreSavedAndTeenModeTakesAPassword() {
        val profile = mine("13800000141")
        menu(profile, "设置")!!.performClick()
        val settings = AppRun.next(main) as com.lj250.zhaozhi.brivodor.activity.settings.SettingsActivity
        // Row 0 of the safety list opens the privacy settings.
        row(settings.requireViewById(R.id.safe_list), 0).performClick()
        val privacy = AppRun.next(settings) as com.lj250.zhaozhi.brivodor.activity.settings.PrivacySettingsActivity
        val list = privacy.requireViewById<RecyclerView>(R.id.settings_list)
        row(list, 0).requireViewById<View>(R.id.sts_switch).performClick() // CP
        // The CP switch saves through the server, and getPrivacyStatus must then report
        // loverStatus "1".
        AppRun.await("the CP switch is saved") {
            Device.me().post("user/getPrivacyStatus")["loverStatus"].asString == "1"
        }
        // Turning teen mode on asks for a password typed twice, and both fields get 2468.
        row(list, 2).requireViewById<View>(R.id.sts_switch).performClick() // teen mode
        AppRun.idle()
        val teen = AppRun.dialogs(privacy).filterIsInstance<com.lj250.zhaozhi.brivodor.fragment.TeenModeFragment>().single()
        teen.binding.teenPass.setText("2468")
        teen.binding.teenConfirm.setText("2468")
        teen.binding.confirmBtn.performClick()
        AppRun.idle()
        assertTrue(AppConf.isTeenMode)
        // Turning it off asks for the password once. 1111 is refused with a toast while the same
        // dialog stays open, so the second try with 2468 goes through that same dialog.
        row(list, 2).requireViewById<View>(R.id.sts_switch).performClick()
        AppRun.idle()
        val close = AppRun.dialogs(privacy).filterIsInstance<com.lj250.zhaozhi.brivodor.fragment.TeenModeFragment>().single()
        close.binding.teenPass.setText("1111")
        close.binding.confirmBtn.performClick()
        assertEquals("密码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast().toString())
        close.binding.teenPass.setText("2468")
        close.binding.confirmBtn.performClick()
        AppRun.idle()
        assertTrue(!AppConf.isTeenMode)
    }

    @Test
    fun theInvitePageShowsTheCodeAndSaysWeChatIsMissing() {
        val profile = mine("13800000151")
        menu(profile, "邀请好友")!!.performClick()
        val share = AppRun.next(main) as com.lj250.zhaozhi.brivodor.activity.ShareActivity
        // The invite code shown on the page is the user's userCode.
        assertEquals(me.userCode, share.requireViewById<TextView>(R.id.inviteCodeTv).text.toString())
        share.requireViewById<View>(R.id.shareBtn).performClick()
        AppRun.idle()
        val dialog = AppRun.dialogs(share).filterIsInstance<com.lj250.zhaozhi.brivodor.fragment.ShareDialog>().single()
        // The second share target needs WeChat, which the Robolectric device does not have
        // installed, so only a toast comes back.
        dialog.binding.secondGroup.performClick()
        AppRun.idle()
        assertEquals("未安装微信", org.robolectric.shadows.ShadowToast.getTextOfLatestToast().toString())
    }

    @Test
    fun theEditedNicknameIsSavedAndShownOnTheProfile() {
        val profile = mine("13800000161")
        profile.requireView().requireViewById<View>(R.id.avatarView).performClick()
        val edit = AppRun.next(main) as com.lj250.zhaozhi.brivodor.activity.EditProfileActivity
        // The form is filled asynchronously, and the test types only after it shows the current
        // name.
        AppRun.await("the form shows the user") { edit.binding.nameEt.text.toString() == me.name }
        edit.binding.nameEt.setText("新名字161")
        edit.binding.hometownEt.setText("浙江")
        edit.binding.marriageCityTv.setText("上海")
        edit.binding.saveBtn.performClick()
        AppRun.await("the name is saved on the server") {
            Device.me().post("user/homePage", "toUid" to me.uid!!)["nickname"].asString == "新名字161"
        }
        // the province is the user's own hometown, not the city wanted in a partner
        assertEquals("浙江", Device.me().post("user/homePage", "toUid" to me.uid!!)["province"].asString)
        // The editor closes itself once the save reply arrives.
        AppRun.await("the edit page closes on the reply") { edit.isFinishing }
        // The profile does not pick up the change on its own, so onResume is called to reload the
        // header.
        profile.onResume()
        val name = profile.requireView().requireViewById<TextView>(R.id.userNameTv)
        AppRun.await("the profile shows the new name") { name.text.toString() == "新名字161" }
    }

    @Test
    fun aBlockedUserIsUnblockedFromTheBlockList() {
        val profile = mine("13800000171")
        val pest = Device.phone("13800000172")
        // The second account is blocked through the API, not through the UI.
        Device.me().post("user/joinBlack", "toUid" to pest.uid)
        menu(profile, "设置")!!.performClick()
        val settings = AppRun.next(main) as com.lj250.zhaozhi.brivodor.activity.settings.SettingsActivity
        row(settings.requireViewById(R.id.safe_list), 2).performClick() // 黑名单
        val blocked = AppRun.next(settings) as com.lj250.zhaozhi.brivodor.activity.settings.BlockListActivity
        val list = blocked.requireViewById<RecyclerView>(R.id.recycler_view)
        // The only blocked user must appear as row 0, shown by name.
        val pestRow = row(list, 0)
        assertEquals(pest.name, pestRow.requireViewById<TextView>(R.id.name).text.toString())
        pestRow.requireViewById<View>(R.id.unblockBtn).performClick()
        // The test waits first for the server's black list to be empty, then for the adapter to
        // drop the row.
        AppRun.await("unblocked on the server") { Device.me().list("user/blackList").size() == 0 }
        AppRun.await("and gone from the list") { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun aComplaintOfABackendTypeReachesTheBackendAndHelpOpensTheQuestions() {
        val profile = mine("13800000181")
        menu(profile, "投诉建议")!!.performClick()
        AppRun.idle()
        // The complaint form is Compose content in a SyFullDialog, and composeClick and
        // composeType act on it by text.
        val complaint = AppRun.dialogs(main).filterIsInstance<com.lj250.zhaozhi.syhome.fragment.SyFullDialog>().single()
        val root = complaint.dialog!!.window!!.decorView
        // Submitting with no content is refused with a toast, and the dialog must stay open.
        composeClick(root, "提交")
        assertEquals("内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue("the complaint page stays", complaint.dialog!!.isShowing)
        composeClick(root, "功能建议")
        composeType(root, "希望加上夜间模式")
        composeClick(root, "提交")
        AppRun.await("the operator has it") { BackendServer.feedbacks().isNotEmpty() }
        val sent = BackendServer.feedbacks().single()
        // The type picked above reaches the server as typeId "6", together with the user's uid and
        // the typed text.
        assertEquals(listOf(me.uid, "6", "希望加上夜间模式"), listOf(sent["from"], sent["typeId"], sent["content"]))
        // complaint.dialog becomes null once the fragment has been dismissed.
        AppRun.await("the complaint page closes") { complaint.dialog == null }

        menu(profile, "帮助")!!.performClick()
        AppRun.idle()
        val help = AppRun.dialogs(main).filterIsInstance<WebViewDialog>().single()
        val web = com.lj250.zhaozhi.syhome.find(help.dialog!!.window!!.decorView) { it is android.webkit.WebView } as android.webkit.WebView
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("/pages/mine/questions"))
        // The help page must refuse mixed content.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // Robolectric loads no page, so onPageFinished is called by hand. The dialog must then
        // evaluate JavaScript that carries a JSON uid field with the user's uid.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl) // the page has loaded
        assertTrue("the page is given the user", shadowOf(web).lastEvaluatedJavascript.contains("\"uid\":\"${me.uid}\""))
        // an image of the loaded page can't be found: the page stays
        val image = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://img.example.invalid/a.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val notFound = object : android.webkit.WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // The host-lookup error is delivered straight to the dialog's WebViewClient.
        shadowOf(web).webViewClient.onReceivedError(web, image, notFound)
        AppRun.idle()
        assertTrue("the help page stays open", help.dialog?.isShowing == true)
    }

    @Test
    fun buyingVipMakesAnUnpaidOrderAndVipStaysAsTheBackendHasIt() {
        val profile = mine("13800000191")
        menu(profile, "会员中心")!!.performClick()
        AppRun.idle()
        // The VIP centre is a dialog fragment shown from main. Its plans and both pay methods must
        // load from the server before the total is read.
        val vip = AppRun.dialogs(main).filterIsInstance<com.lj250.zhaozhi.brivodor.fragment.VipCenterFragment>().single()
        val v = vip.dialog!!.window!!.decorView
        AppRun.await("the plans and pay methods are loaded") { (v.requireViewById<RecyclerView>(R.id.payMethodList).adapter?.itemCount ?: 0) == 2 }
        assertEquals("¥298", v.requireViewById<TextView>(R.id.total_fee).text.toString()) // the year plan and WeChat Pay preselected
        // The pay button first opens a policy dialog. AppRun.idle(10_000) lets the clock run ten
        // seconds before agree is pressed.
        v.requireViewById<View>(R.id.pay_btn_one).performClick()
        AppRun.idle()
        val policy = AppRun.dialogs(main).filterIsInstance<com.lj250.zhaozhi.sywallet.fragment.PolicyDialogFragment>().single()
        AppRun.idle(10_000) // the policy is read
        policy.requireView().requireViewById<View>(R.id.agree_btn).performClick()
        AppRun.await("the order is made") { BackendServer.orders(me.uid!!).isNotEmpty() }
        AppRun.idle(500)
        // An order exists but is never paid: its kind is vip, its item is 3 and paid is false.
        val order = BackendServer.orders(me.uid!!).single()
        assertEquals(listOf("vip", "3", false), listOf(order["kind"], order["item"], order["paid"]))
        assertTrue("unpaid: the VIP centre stays open", vip.dialog?.isShowing == true)
        // Without payment, the server's homePage has no vip value or a JSON null, and the end-time
        // text stays empty.
        assertTrue(Device.me().post("user/homePage", "toUid" to me.uid!!)["vip"].let { it == null || it.isJsonNull })
        assertEquals("", v.requireViewById<TextView>(R.id.vip_end_time).text.toString())
    }

    /** The deco shop's list of [page] (0 坐驾, 1 头像框 ...), or the my-decorations list, in [host]. */
    private fun decoList(host: androidx.fragment.app.FragmentActivity, page: Int): RecyclerView {
        // After the page is switched, the idle lets its fragment attach. The page-th shop or
        // my-decoration fragment in the manager's list is then taken, so the manager's order must
        // match the pages.
        host.requireViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content).currentItem = page
        AppRun.idle()
        val f = host.supportFragmentManager.fragments.filter { it is com.lj250.zhaozhi.brivodor.fragment.ShopDecoListFragment ||
            it is com.lj250.zhaozhi.brivodor.fragment.MyDecoListFragment }[page]
        return f.requireView().requireViewById(R.id.recycler_view)
    }

    @Test
    fun aDecorationIsBoughtWithCoinsAndGivenToAUser() {
        val profile = mine("13800000201")
        val friend = Device.phone("13800000202")
        // 10,000 coins are credited on the server so that both purchases below can be paid for.
        BackendServer.credit(me.uid!!, 10_000)
        profile.requireView().requireViewById<View>(R.id.deco_item_group).performClick()
        val shop = AppRun.next(main) as com.lj250.zhaozhi.brivodor.activity.DecoCenterActivity
        val cars = decoList(shop, 0)
        // detail(i) taps car row i and returns the single detail sheet it opens. In that sheet,
        // frgList[0] is the buy page and frgList[1] is the friend picker.
        fun detail(i: Int): com.lj250.zhaozhi.brivodor.fragment.ShopDecoDetailFrg {
            row(cars, i).performClick()
            AppRun.idle()
            return AppRun.dialogs(shop).filterIsInstance<com.lj250.zhaozhi.brivodor.fragment.ShopDecoDetailFrg>().single()
        }
        val lambo = detail(0).frgList[0] as com.lj250.zhaozhi.brivodor.fragment.ShopDecoDetailFragment
        // The first car costs 3000 for a month, at the member price as well.
        AppRun.await("a month's price shows") { lambo.binding.buyPrice.text.toString() == "3000(会员价:3000)" }
        lambo.binding.buyBtn.performClick()
        // 10,000 − 3,000 leaves 7,000 coins.
        AppRun.await("the car is paid for") { Device.me().coins() == 7_000L }
        assertEquals("兰博基尼", Device.me().list("prop/myProp", "type" to "1").single().asJsonObject["name"].asString)

        // The second car is a gift. The picker is searched by the friend's name, and the first
        // result's send button fills in the recipient.
        val gift = detail(1)
        val ferrari = gift.frgList[0] as com.lj250.zhaozhi.brivodor.fragment.ShopDecoDetailFragment
        ferrari.binding.selectSendFrdBtn.performClick()
        val pick = gift.frgList[1] as com.lj250.zhaozhi.brivodor.fragment.DecoDetailFragment
        pick.binding.idTv.setText(friend.name)
        pick.binding.searchBtn.performClick()
        row(pick.binding.frdList, 0).requireViewById<View>(R.id.sendBtn).performClick()
        assertTrue(ferrari.binding.sendToTv.text.toString(), ferrari.binding.sendToTv.text.startsWith("赠送给${friend.name}"))
        ferrari.binding.buyBtn.performClick()
        AppRun.await("the friend has the car") { friend.list("prop/myProp", "type" to "1").size() == 1 }
        // The friend's prop records the sender's name as its source.
        assertEquals(listOf("法拉利", "${me.name}赠送"), friend.list("prop/myProp").single().asJsonObject.let { listOf(it["name"].asString, it["from"].asString) })
        // The gift costs 5,000, so 7,000 − 5,000 leaves 2,000 coins.
        assertEquals(2_000L, Device.me().coins())
    }

    @Test
    fun anOwnedDecorationIsWornAndTakenOff() {
        val profile = mine("13800000211")
        BackendServer.credit(me.uid!!, 1_000)
        // The frame is bought through the API with type 2, the same type that worn() queries.
        Device.me().post("prop/buyProp", "propId" to "201", "timeTypeId" to "1", "type" to "2") // 星光头像框
        profile.requireView().requireViewById<View>(R.id.deco_item_group).performClick()
        val shop = AppRun.next(main)!!
        shop.requireViewById<View>(R.id.myDecoList).performClick()
        val mine = AppRun.next(shop) as com.lj250.zhaozhi.brivodor.activity.MyDecoActivity
        // Page 1 of the my-decorations screen lists frames, the type bought above.
        val frames = decoList(mine, 1)
        // toggle taps the only frame, checks the label on its sheet, then presses the sheet's
        // button.
        fun toggle(label: String) {
            row(frames, 0).performClick()
            AppRun.idle()
            val sheet = AppRun.dialogs(mine).filterIsInstance<com.lj250.zhaozhi.brivodor.fragment.MyDecoDetailFragment>().single()
            assertEquals(label, sheet.binding.useTv.text.toString())
            sheet.binding.buyBtn.performClick()
        }
        // worn() reads the frame's status from the server: "1" means worn and "0" means off.
        fun worn() = Device.me().list("prop/myProp", "type" to "2").single().asJsonObject["status"].asString
        toggle("立即使用")
        AppRun.await("worn on the server") { worn() == "1" }
        // The idle lets the list refresh, so the second toggle finds the frame shown as worn.
        AppRun.idle(500)
        toggle("取消使用") // the list shows it back as worn
        AppRun.await("taken off on the server") { worn() == "0" }
    }

    @Test
    fun theCpPageShowsThePartnerAndUnbindsForItsPrice() {
        val profile = mine("13800000221")
        val partner = Device.phone("13800000222")
        // The pair is made on the server and 1,000 coins are credited before the CP page loads.
        BackendServer.pairLovers(me.uid!!, partner.uid)
        BackendServer.credit(me.uid!!, 1_000)
        menu(profile, "我的CP")!!.performClick()
        val cp = AppRun.next(main) as com.lj250.zhaozhi.brivodor.activity.settings.CPActivity
        AppRun.await("the partner shows") { cp.binding.nameRight.text.toString() == partner.name }
        cp.binding.unbindCp.performClick()
        AppRun.idle()
        val alert = AppRun.dialogs(cp).filterIsInstance<LiveAlertDialog>().single()
        alert.dialog!!.findViewById<View>(R.id.confirmBtn)!!.performClick()
        AppRun.await("the page shows no partner") { cp.binding.nameRight.text.isEmpty() }
        // After unbinding, the unbind button is hidden.
        assertEquals(View.GONE, cp.binding.unbindCp.visibility) // no second paid unbind on offer
        // The partner's own myLover reply no longer names anyone either.
        assertEquals("", partner.post("user/myLover")["rightName"].asString)
        // Unbinding costs 520 coins: 1,000 − 520 leaves 480.
        assertEquals(480L, Device.me().coins())
    }

    @Test
    fun theSelfCheckScoresIdentityVersionCameraAndMicrophone() {
        val profile = mine("13800000231")
        // Camera is granted and microphone is denied, so the two permission rows show one state
        // each.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        menu(profile, "自检")!!.performClick()
        val check = AppRun.next(main) as com.lj250.zhaozhi.brivodor.activity.settings.CheckActivity
        val list = check.requireViewById<RecyclerView>(R.id.list)
        // There are four checks: version, camera, microphone and identity. The short idle after
        // the wait lets the rows fill.
        AppRun.await("the checks are listed") { list.adapter!!.itemCount == 4 }
        AppRun.idle(500)
        // Each row is scrolled to before it is read, because a row outside the laid-out range has
        // no view holder.
        val rows = (0 until 4).map { list.scrollToPosition(it); AppRun.texts(row(list, it)) }
        assertEquals(listOf("当前版本:${AppConf.versionName}", "版本对比", "无更新"), rows[0])
        assertEquals(listOf(listOf("摄像头", "已授权"), listOf("麦克风", "未授权"), listOf("身份认证", "立即认证")), rows.drop(1))
        assertEquals("50", check.requireViewById<TextView>(R.id.score).text.toString())
        // Identity is unverified, so tapping its row opens the auth centre.
        row(list, 3).performClick() // unverified: the tap opens the auth centre
        assertTrue(AppRun.next(check) is AuthCenterActivity)
    }
}
