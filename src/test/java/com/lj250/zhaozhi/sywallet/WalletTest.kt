/*
 * Robolectric tests drive the wallet screens through their UI against a local backend server that
 * is started before and stopped after each test. A test usually logs a phone number in with
 * mine(), opens a wallet screen from a menu entry or button, then uses AppRun.await to poll until
 * figures loaded from the server appear, and asserts on the text shown. Device creates other users
 * and has them send hearts, so that income exists before the wallet is opened. The helpers read
 * private bindings by reflection and search nested fragment managers. shown() reads the field
 * main, so main must be set before shown() is called.
 */
package com.lj250.zhaozhi.sywallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.brivodor.menu
import com.lj250.zhaozhi.brivodor.mineTab
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.brivodor.activity.settings.AuthCenterActivity
import com.lj250.zhaozhi.databinding.ChargeCoinBinding
import com.lj250.zhaozhi.databinding.WalletFragmentBinding
import com.lj250.zhaozhi.databinding.WithdrawActivityBinding
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syhome.activitys.ProfileFragment
import com.lj250.zhaozhi.syhome.activitys.WalletFragment
import com.lj250.zhaozhi.sywallet.activity.SyTransactionListActivity
import com.lj250.zhaozhi.sywallet.activity.SyWalletChargeCoinActivity
import com.lj250.zhaozhi.sywallet.activity.SyWalletExchangeCoinActivity
import com.lj250.zhaozhi.sywallet.activity.SyWalletInviteRankActivity
import com.lj250.zhaozhi.sywallet.activity.SyWalletMyInviteList
import com.lj250.zhaozhi.sywallet.activity.SyWalletWithdrawActivity
import com.lj250.zhaozhi.sywallet.fragment.LiveBonusDetailFragment2
import com.lj250.zhaozhi.sywallet.fragment.SelectBankCardDialog
import com.lj250.zhaozhi.sywallet.fragment.TeamIncomeFragment
import com.lj250.zhaozhi.sywallet.fragment.TeamIncomeDetailFragment
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sywallet.fragment.TeamUserFragment
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.InviteRankBinding
import com.lj250.zhaozhi.sybase.fragment.SearchTimeDialog
import com.lj250.zhaozhi.sylive.LiveRun
import com.lj250.zhaozhi.sylive.fragment.LiveMissionDialog
import com.lj250.zhaozhi.sywallet.fragment.TransactionListFragment
import com.zyyoona7.picker.ex.WheelMonthView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet, opened from the MINE tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * Each test runs against the server started here; stop() shuts it down again after the test,
     * pass or fail.
     */
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    /**
     * Set by mine(), or from SyMainActivity.getRootInstance() in the live test; reading it before
     * either throws, since it is lateinit.
     */
    private lateinit var main: SyMainActivity

    /** Logs [phone] in from the main screen and opens the MINE tab. */
    private fun mine(phone: String): ProfileFragment {
        // The phone number picks the user, so each test uses its own numbers and starts from its
        // own account.
        main = AppRun.mainScreen()
        AppRun.logIn(main, phone)
        return mineTab(main)
    }

    /** The wallet dialog, opened from the profile menu, once its figures are in. */
    private fun wallet(profile: ProfileFragment): Pair<WalletFragment, WalletFragmentBinding> {
        // menu returns null when no entry has this label, and the !! then fails the test at once.
        menu(profile, "我的钱包")!!.performClick()
        AppRun.idle()
        // The wallet fragment sits two levels below the profile: each child fragment's own
        // children are searched, and single() fails if there is none or more than one.
        val wallet = profile.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<WalletFragment>().single()
        // The binding is private, so it is read by reflection.
        val b = WalletFragment::class.java.getDeclaredField("binding").also { it.isAccessible = true }.get(wallet) as WalletFragmentBinding
        // The balance text stays empty until the wallet's request returns, so an empty balance
        // means the figures are not in yet.
        AppRun.await("the wallet is loaded") { b.balanceTv.text.isNotEmpty() }
        return wallet to b
    }

    private fun row(rv: RecyclerView, i: Int) {
        // findViewHolderForAdapterPosition gives null until the row has been bound and laid out,
        // so the click waits for it.
        AppRun.await("row $i shows") { rv.findViewHolderForAdapterPosition(i) != null }
        rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        AppRun.idle()
    }

    /**
     * XPopup views are added straight to the decor view, so only its direct children are checked,
     * and only popups currently showing are kept.
     */
    private fun popups(a: Activity): List<ConfirmPopupView> = (a.window.decorView as ViewGroup).let { d ->
        (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance<ConfirmPopupView>().filter { it.isShow }
    }

    /**
     * The logged-in user; the !! fails the test if nobody is logged in.
     */
    private val me get() = AppConf.currentUser!!

    /**
     * Depth first, with each fragment before its own children, so the last match is the one added
     * deepest or latest.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The fragment of type [F] the main screen shows last (in its dialogs too), once its view is made. */
    private inline fun <reified F : Fragment> shown(): F {
        var f: F? = null
        // Each poll runs the main looper first. A fragment counts once its view exists, or, for a
        // dialog fragment, once its dialog is showing.
        AppRun.await("${F::class.simpleName} shows") { AppRun.idle(); f = all(main.supportFragmentManager).filterIsInstance<F>().lastOrNull(); f?.view != null || (f as? DialogFragment)?.dialog?.isShowing == true }
        return f!!
    }

    /** Another user gives the logged-in user 10 hearts: 520 coins, of which 26.00 yuan is the user's income. */
    private fun earn() {
        // Each call registers a giver with a number from 13900000100 to 13900000999.
        Device.phone("13900000${(100..999).random()}").hearts(me.uid!!, 10)
    }

    /**
     * The text of the most recent toast, or null when none was shown.
     */
    private fun toast() = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()


    // ------------------------------------------------------------ jobs

    @Test
    fun theOverviewShowsTheTeamIncomeWhichTheCaptainClaims() {
        val profile = mine("13800000201")
        // Registering with the logged-in user's userCode puts the new user in that user's team,
        // which is why one member is shown below.
        val member = Device.phone("13800000202", me.userCode!!).uid
        Device.me().hearts(member, 10) // 520 coins = 52 yuan to the member, 10% of it to the captain's team income
        val (wallet, b) = wallet(profile)
        assertEquals(View.VISIBLE, b.teamIncomeGrp.visibility)
        // 52 yuan at 10% gives 5.20.
        assertEquals("5.20", b.teamIncomeTv.text.toString())
        assertEquals("1", b.teamMemberNumTv.text.toString())
        assertEquals("0.00", b.balanceTv.text.toString())

        b.acquireBtn.performClick()
        // Claiming does not reload the figures by itself, so onResume is called by hand after the
        // claim request has had time to finish.
        AppRun.idle(500)
        wallet.onResume()
        AppRun.await("the claimed income is in the balance") { b.balanceTv.text.toString() == "5.20" }
        // The claimed 5.20 has moved from team income into the balance.
        assertEquals("0.00", b.teamIncomeTv.text.toString())
    }

    @Test
    fun rechargeStartsAnUnpaidOrderAndTheCoinsStay() {
        val profile = mine("13800000211")
        menu(profile, "充值")!!.performClick()
        val charge = AppRun.next(main) as SyWalletChargeCoinActivity
        val b = ChargeCoinBinding.bind(charge.findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) })
        // Five packs and a zero coin count show that both requests have returned.
        AppRun.await("the packs are loaded") { b.coinTv.text.toString() == "0" && (b.exchangeList.adapter?.itemCount ?: 0) == 5 }
        row(b.exchangeList, 2)
        // Each payment method gets one recharge tap, which starts an order. Nothing pays the
        // order, so after loadData reloads the figures the coin count must still be 0.
        for (pay in 0..1) {
            row(b.payMethodList, pay)
            b.rechargeBtn.performClick()
            AppRun.idle(1000)
        }
        charge.loadData()
        AppRun.idle(500)
        assertEquals("0", b.coinTv.text.toString())
        // The backend agrees: no coins were credited.
        assertEquals(0L, Device.me().coins())
    }

    @Test
    fun exchangeMovesCashToCoinsAndRefusesMoreThanTheBalance() {
        val profile = mine("13800000221")
        earn()
        val (wallet, w) = wallet(profile)
        // earn() gave 26.00.
        assertEquals("26.00", w.balanceTv.text.toString())
        w.exchangeCoinBtn.performClick()
        val ex = AppRun.next(main) as SyWalletExchangeCoinActivity
        val b = SyWalletExchangeCoinActivity::class.java.getDeclaredField("binding").also { it.isAccessible = true }.get(ex) as com.lj250.zhaozhi.databinding.ExchangeCoinBinding
        AppRun.await("the rules are loaded") { b.accountText.text.toString() == "26.00" }
        // 30 is more than the 26.00 balance, so the server refuses with a toast.
        row(b.exchangeList, 1) // 30 yuan
        b.exchangeButton.performClick()
        AppRun.await("refused") { toast() == "余额不足" }
        row(b.exchangeList, 0) // 6 yuan for 60 coins
        b.exchangeButton.performClick()
        // 26.00 minus 6 leaves 20.00.
        AppRun.await("exchanged") { b.accountText.text.toString() == "20.00" }
        assertEquals("60", b.diamondText.text.toString())
    }

    @Test
    fun withdrawAsksForABankCardThenForRealName() {
        val profile = mine("13800000231")
        earn()
        val (_, w) = wallet(profile)
        w.withdrawBtn.performClick()
        val wd = AppRun.next(main) as SyWalletWithdrawActivity
        val b = SyWalletWithdrawActivity::class.java.getDeclaredField("binding").also { it.isAccessible = true }.get(wd) as WithdrawActivityBinding
        AppRun.await("the rules are loaded") { b.balanceTv.text.toString() == "26.00" }
        // Fills in the form with the bank-card method and the first amount, then waits past the
        // two-second lock on the confirm button so that the tap is not ignored.
        fun submit() {
            row(b.withdrawMethodList, 1) // bank card
            row(b.withdrawAmountList, 0) // 10 yuan
            b.agreePolicyBtn.isChecked = true
            Thread.sleep(2100) // the confirm button takes one tap in two seconds
            b.confirm.performClick()
            AppRun.idle(1000)
        }
        submit()
        var cards: SelectBankCardDialog? = null
        // With no card on file, the first submission makes the activity open the card-selection
        // dialog.
        AppRun.await("310 opens the bank cards") { cards = AppRun.dialogs(wd).filterIsInstance<SelectBankCardDialog>().singleOrNull(); cards != null }
        cards!!.binding.addBankBtn.performClick()
        AppRun.idle()
        val input = popups(wd).filterIsInstance<InputConfirmPopupView>().single()
        // The spaces are removed and the last digit is recomputed, so the number passes the Luhn
        // check the card input may apply.
        input.editText.setText("6222 0000 0000 0000 006".let { luhnFix(it.replace(" ", "")) })
        input.tv_confirm.performClick()
        // The new card appears as the only row in the dialog's list.
        AppRun.await("the card is listed") { (cards!!.binding.list.adapter?.itemCount ?: 0) == 1 }
        cards!!.binding.confirmBtn.performClick()
        AppRun.idle()
        // The second submission has a card, and the server then sends the user to real-name auth.
        submit()
        var next: Activity? = null
        AppRun.await("311 sends the user to real-name auth") { next = AppRun.next(wd); next != null }
        assertTrue(next is AuthCenterActivity)
        // Nothing was withdrawn, so the balance is unchanged.
        assertEquals("26.00", b.balanceTv.text.toString())
    }

    /** [digits] with its last digit set so that the Luhn check passes. */
    private fun luhnFix(digits: String): String {
        val body = digits.dropLast(1)
        // Tries each check digit in turn. Example: body "1" only passes with 8, giving "18",
        // because 8 + 1·2 = 10.
        for (d in 0..9) {
            val n = body + d
            // Reversed, so index 0 is the check digit. Odd positions are doubled, and 9 is taken
            // off any doubled value above 9.
            val sum = n.reversed().mapIndexed { i, c -> (c - '0').let { v -> if (i % 2 == 1) (v * 2).let { if (it > 9) it - 9 else it } else v } }.sum()
            if (sum % 10 == 0) return n
        }
        error("no check digit")
    }

    @Test
    fun transactionsListTheIncome() {
        val profile = mine("13800000241")
        earn()
        val (_, w) = wallet(profile)
        w.transactionListBtn.performClick()
        val list = AppRun.next(main) as SyTransactionListActivity
        // The first list fragment, which this test treats as the income list.
        val income = list.supportFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.sywallet.fragment.TransactionListFragment>().first()
        AppRun.await("the income row shows") { AppRun.texts(income.requireView()).any { it.startsWith("收到") } }
        // Accepts either the exact amount text or any text that contains the amount.
        assertTrue(AppRun.texts(income.requireView()).contains("+26.00元") || AppRun.texts(income.requireView()).any { "26.00" in it })
    }

    @Test
    fun theCaptainSeesInviteesAndTeamMembers() {
        val profile = mine("13800000251")
        val name = Device.phone("13800000252", me.userCode!!).name
        val (wallet, w) = wallet(profile)
        w.inviteUserIncomeBtn.performClick()
        val invites = AppRun.next(main) as SyWalletMyInviteList
        // The invite list is a separate activity, so its whole window is searched for the
        // invitee's name.
        AppRun.await("the invitee is listed") { name in AppRun.texts(invites.window.decorView) }
        // The team list opens inside the wallet dialog, not as a new activity, so it is looked up
        // as a grandchild of the wallet fragment.
        w.teamMemberBtn.performClick()
        AppRun.idle()
        val team = wallet.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TeamUserFragment>().single()
        AppRun.await("the member is listed") { name in AppRun.texts(team.requireView()) }
    }

    @Test
    fun theCaptainSeesAMembersIncomeInTheDetail() {
        val profile = mine("13800000311")
        val member = Device.phone("13800000312", me.userCode!!)
        Device.me().hearts(member.uid, 10) // 52 yuan to the member: 5.20 to the captain's team income
        val (_, w) = wallet(profile)
        w.teamIncomeBtn.performClick()
        val team = shown<TeamIncomeFragment>()
        // memberAdapter is null until the list is set up; the !! then fails the poll.
        AppRun.await("the member is listed") { team.memberAdapter!!.itemCount == 1 }
        row(LiveRun.layout(team.binding.recyclerView), 0) // the screen is too short for the list
        // Tapping a member opens an alert that asks which income to show.
        val ask = AppRun.dialogs(main).filterIsInstance<LiveAlertDialog>().single()
        LiveRun.view(ask).requireViewById<View>(R.id.cancelBtn).performClick() // 所有收益
        val detail = shown<TeamIncomeDetailFragment>()
        // The detail shows the member's name, the 5.20 row and the total.
        AppRun.await("the member's income is listed") { AppRun.texts(LiveRun.layout(detail.requireView())).containsAll(listOf(member.name, "5.20", "总收益: 5.20")) }
    }

    @Test
    fun theLiveTimeBonusIsClaimedInTheRoomAndListedInTheWallet() {
        val (_, page) = LiveRun.goLive("13800000261")
        // The inline note gives 61 as one hour of live time, which earns 1.00 yuan.
        BackendServer.backdateLive(me.uid!!, 61) // live for an hour: 1.00 yuan due
        // The bonus function needs the room's time reward, so it waits for it to load.
        AppRun.await("the room's content is loaded") { page.liveState.roomContent?.timeReward != null }
        LiveRun.function(page, R.string.live_bonus)
        val mission = page.childFragmentManager.fragments.filterIsInstance<LiveMissionDialog>().single()
        LiveRun.view(mission).requireViewById<View>(R.id.get_bonus_btn).performClick()
        // The toast text is the room's success message for the claim.
        AppRun.await("the hour's bonus is paid") { toast() == "领取成功" }
        // This test skipped mine(), so main is taken from the running root activity.
        main = SyMainActivity.getRootInstance()
        val (_, w) = wallet(mineTab(main))
        // The claimed hour's 1.00 shows as bonus balance.
        assertEquals("1.00", w.bonusBalanceTv.text.toString())
        w.bonusTransactionListBtn.performClick()
        val detail = shown<LiveBonusDetailFragment2>()
        AppRun.await("the month's bonus is listed") { AppRun.texts(detail.requireView()).containsAll(listOf("直播时长奖励", "1.00")) }
        assertEquals("1.00", detail.requireView().requireViewById<android.widget.TextView>(R.id.bonusValueTv).text.toString())
    }

    @Test
    fun theTimeFilterKeepsOnlyTheChosenMonth() {
        val profile = mine("13800000281")
        earn()
        val (_, w) = wallet(profile)
        w.transactionListBtn.performClick()
        val list = AppRun.next(main) as SyTransactionListActivity
        val income = list.supportFragmentManager.fragments.filterIsInstance<TransactionListFragment>().first()
        // Exactly one row, from earn(), is in this month.
        AppRun.await("this month's income row shows") { income.adaptor.itemCount == 1 }
        fun pick(button: Int, month: Int = 0) {
            income.binding.queryTimeBtn.performClick()
            AppRun.idle()
            // The month picker is the dialog tagged pickMonth in the list fragment.
            val dialog = LiveRun.view(income.childFragmentManager.findFragmentByTag("pickMonth") as SearchTimeDialog)
            // Month 0 means the wheel is left as it is, so clearBtn is tapped with no month
            // chosen.
            if (month > 0) dialog.requireViewById<WheelMonthView>(R.id.month).setSelectedMonth(month, false)
            dialog.requireViewById<View>(button).performClick()
            AppRun.idle(500)
        }
        // The next month, wrapping around: 3 gives 4 and 12 gives 1, so it never equals the
        // current month.
        val other = org.joda.time.DateTime.now().monthOfYear % 12 + 1
        pick(R.id.search_button, other)
        AppRun.await("another month has no row") { income.adaptor.itemCount == 0 }
        // The button shows the chosen month in the current year, for example "2024-04" when April
        // is picked in a year 2024.
        assertEquals("%d-%02d".format(org.joda.time.DateTime.now().year, other), income.binding.queryTimeBtn.text.toString())
        // Clearing removes the month filter, so this month's row comes back.
        pick(R.id.clearBtn)
        AppRun.await("no month filter: the row is back") { income.adaptor.itemCount == 1 }
    }

    @Test
    fun theInviteRankingListsTheInviteReward() {
        val profile = mine("13800000291")
        val invitee = Device.phone("13800000292", me.userCode!!)
        // The invitee spends 52 yuan, and 5% of it, 2.60, goes to the inviter.
        invitee.hearts(Device.phone("13800000293").uid, 10) // 52 yuan spent: 5% (2.60) to the inviter
        // Claims the invite reward straight through the server, so that the wallet has a figure to
        // show.
        Device.me().post("userAccount/getIncomeReward") // no screen in the build claims it (the old wallet did)
        val (_, w) = wallet(profile)
        assertEquals("2.60", w.inviteIncome.text.toString())
        w.inviteIncomeBtn.performClick()
        val rank = AppRun.next(main) as SyWalletInviteRankActivity
        val b = SyWalletInviteRankActivity::class.java.getDeclaredField("binding").also { it.isAccessible = true }.get(rank) as InviteRankBinding
        // The ranking header shows the user's own invite total.
        AppRun.await("the invite total shows") { b.myInviteNum.text.toString() == "2.60" }
        AppRun.await("the reward is listed") { AppRun.texts(LiveRun.layout(b.recyclerView)).any { it == "2.60" } }
    }

    @Test
    fun theRechargeAgreementOpensInTheWebDialogWhoseBridgeGivesTheTokenAndCloses() {
        val profile = mine("13800000301")
        menu(profile, "充值")!!.performClick()
        val charge = AppRun.next(main) as SyWalletChargeCoinActivity
        AppRun.idle()
        // The policy text holds exactly one clickable span, which single() checks; clicking it
        // opens the agreement.
        val policy = charge.requireViewById<android.widget.TextView>(R.id.charge_policy).text as android.text.Spanned
        policy.getSpans(0, policy.length, android.text.style.ClickableSpan::class.java).single().onClick(charge.window.decorView)
        AppRun.idle()
        val web = charge.supportFragmentManager.findFragmentByTag("web_dialog") as com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
        // The web view is private to the dialog, so it is read by reflection, and the shadow gives
        // the URL it loaded.
        val view = com.lj250.zhaozhi.sywallet.fragment.WebViewDialog::class.java.getDeclaredField("mWebView").also { it.isAccessible = true }.get(web) as android.webkit.WebView
        val shadow = org.robolectric.Shadows.shadowOf(view)
        assertEquals(com.lj250.zhaozhi.sybase.utils.WebUrls.userRechargePage, shadow.lastLoadedUrl)
        // The page is served from the local test server.
        assertTrue(shadow.lastLoadedUrl.startsWith(BackendServer.HOST))
        // The page talks to the app through the object registered under this name, which hands
        // over the logged-in user's token.
        val bridge = shadow.getJavascriptInterface("BizJsBridge") as com.lj250.zhaozhi.sybase.bridge.BizJsBridge
        assertEquals(me.token, bridge.getToken())
        // closeWindow removes the dialog, so the tag lookup returns null once it is gone.
        bridge.closeWindow()
        AppRun.await("the page closes") { charge.supportFragmentManager.findFragmentByTag("web_dialog") == null }
    }
}
