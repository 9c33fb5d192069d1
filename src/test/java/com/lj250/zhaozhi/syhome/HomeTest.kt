/*
 * Starts each test from a fresh install and SMS login, then walks the home tab's hall and follow
 * strip, the nearby page with location granted or refused, user search and another user's page,
 * and the youxin deep link. Results are checked on screen, in toasts and in backend answers such
 * as friends, blacklist, distance and room online counts. Several tests end by entering a live
 * room, which openedRoom detects as the next started LiveContainerActivity. The private helpers
 * reach fragments by type under the main screen or its dialogs. addFriend returns the toast text,
 * so the search test can compare a refused and a successful add on the same page.
 */
package com.lj250.zhaozhi.syhome

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.sybase.fragment.ChatWithFragment
import com.lj250.zhaozhi.syhome.activitys.HomeFragment
import com.lj250.zhaozhi.syhome.activitys.HomeTabFragment
import com.lj250.zhaozhi.syhome.activitys.NearbyUserFragment
import com.lj250.zhaozhi.syhome.activitys.SquareFragment
import com.lj250.zhaozhi.syhome.activitys.SyHomeSearchActivity
import com.lj250.zhaozhi.syhome.fragment.SyFollowDialog
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.synearby.fragement.UserHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home tab, nearby, search, another user's page and the deep link, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun homeTabListsTheLiveRoomsAndTappingOneEntersIt() {
        // The anchor goes live before this user logs in, so the hall already has the room when it
        // first loads.
        val anchor = Device.phone("13900000001").apply { goLive("夜聊") }
        val main = loggedInMain("13800000002")
        val home = homeTab(main)
        home.viewPager.currentItem = 1 // 大厅
        AppRun.idle()
        // There can be several SquareFragments; only the one on the shown page is resumed.
        val hall = home.childFragmentManager.fragments.filterIsInstance<SquareFragment>().single { it.isResumed }
        val list = hall.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        AppRun.await("the hall lists the room") { row(list, "夜聊") != null }
        // The room's row shows the anchor's name beside the title 夜聊.
        assertTrue(anchor.name in AppRun.texts(row(list, "夜聊")!!))

        row(list, "夜聊")!!.performClick()
        AppRun.await("the room opens") { openedRoom() != null }
        // Entering counts as a viewer: the room reports one online after the tap.
        assertEquals("1", anchor.post("live/checkLive", "liveUid" to anchor.uid)["onlineNum"].asString)
    }

    @Test
    fun theFollowStripCountsFollowedAnchorsLiveAndListsThem() {
        val anchor = Device.phone("13900000005").apply { goLive("晚安") }
        // The follow is made in the meanwhile block, before the main screen loads its follow
        // strip.
        val main = loggedInMain("13800000006") { me -> me.post("user/addFriend", "toUid" to anchor.uid, "type" to 2) }
        val home = homeTab(main)
        home.viewPager.currentItem = 2 // 交友
        // The strip is awaited as visible, then its count must read 1人在看 for the one followed
        // anchor who is live.
        val strip = home.requireView().requireViewById<View>(R.id.followGrp)
        AppRun.await("the strip shows") { strip.visibility == View.VISIBLE }
        assertEquals("1人在看", home.requireView().requireViewById<TextView>(R.id.live_num_tv).text.toString())

        strip.performClick()
        AppRun.await("the followed anchor is listed") { AppRun.dialogs(main).any { it is SyFollowDialog } && shown(main, anchor.name) != null }
        // The anchor's entry is a view whose parent is a RecyclerView and which shows the name. It
        // is searched from the root of the view where the name was found, so the whole row is
        // tapped.
        find(shown(main, anchor.name)!!.rootView) { it.parent is RecyclerView && anchor.name in AppRun.texts(it) }!!.performClick()
        AppRun.await("their room opens") { openedRoom() != null }
    }

    @Test
    fun nearbyListsTheUsersAroundTheLocationTheDeviceGives() {
        val near = Device.phone("13900000011")
        // The other user places themself at 31.24, 121.47 through their own nearby call.
        near.call("index/near", "latitude" to "31.24", "longitude" to "121.47")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The device's last GPS fix is 31.23, 121.47. That is 0.01 degree of latitude south of the
        // other user, about 1.1 km.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47 })
        val main = loggedInMain("13800000012")
        // Item 1 of the main pager is the page holding NearbyUserFragment.
        main.mVpContent.currentItem = 1
        AppRun.idle()
        val list = nearbyList(main)
        AppRun.await("the nearby user is listed") { row(list, near.name) != null }
        // the search went out with the device's location: the other user sees this one 1.1 km away
        assertEquals("1.1km", seenBy(near)["distance"].asString)
    }

    @Test
    fun nearbyWithTheLocationRefusedSaysSoAndSearchesAroundTheDefaultCity() {
        val near = Device.phone("13900000013")
        // The other user is at 30.69, 104.06, 0.01 degree north of the default place named below,
        // again about 1.1 km away.
        near.call("index/near", "latitude" to "30.69", "longitude" to "104.06")
        val main = loggedInMain("13800000014")
        main.mVpContent.currentItem = 1
        // No permission is granted in this test, so showing the page makes the Activity ask for
        // location.
        AppRun.await("the location is asked for") { shadowOf(main).lastRequestedPermission != null }
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        // Every requested permission is answered as denied through the Activity's own result
        // callback.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        AppRun.idle()
        // The refusal must show exactly this toast.
        assertEquals("位置权限被拒绝，请在设置中开启", ShadowToast.getTextOfLatestToast())
        // the list the page loaded first stays: users around the request's default place (30.68, 104.06)
        AppRun.await("the nearby user is listed") { row(nearbyList(main), near.name) != null }
        assertEquals("1.1km", seenBy(near)["distance"].asString)
    }

    /** This app's user as [other] finds them in their own nearby list. */
    private fun seenBy(other: Device) = other.call("index/near").asJsonArray.map { it.asJsonObject }.single { it["uid"].asString == Device.me().uid }

    @Test
    fun searchFindsAUserWhomAddingAsFriendCostsCoins() {
        val other = Device.phone("13900000021")
        val main = loggedInMain("13800000022")
        // btnSearch on the home tab starts SyHomeSearchActivity, taken as the next Activity over
        // main.
        homeTab(main).requireView().requireViewById<View>(R.id.btnSearch).performClick()
        val search = AppRun.next(main) as SyHomeSearchActivity
        AppRun.idle(1000)
        val list = search.requireViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(0, list.childCount) // the empty search the page starts with finds nobody
        // The other user's name is the search term.
        search.requireViewById<EditText>(R.id.searchTv).setText(other.name)
        search.requireViewById<View>(R.id.searchBtn).performClick()
        AppRun.await("the user is found") { row(list, other.name) != null }

        // The avatar, not the row itself, opens the user page in a dialog over the search
        // Activity.
        row(list, other.name)!!.requireViewById<View>(R.id.avatar).performClick()
        val page = userPage(search, other)
        // With no coins the first try is refused with 金币不足，请先充值. The same page is then reused for
        // the second try.
        assertEquals("金币不足，请先充值", addFriend(search, page))
        val me = Device.me()
        BackendServer.credit(me.uid, 100)
        assertEquals("添加成功", addFriend(search, page))
        // 100 coins credited minus the 52 named in the confirm text leaves 48.
        assertEquals(48, me.coins())
        // The backend's friend list must hold exactly the searched user.
        assertEquals(other.uid, me.call("user/myFriend").asJsonArray.single().asJsonObject["uid"].asString)
    }

    @Test
    fun anotherUsersPageOpensAChatWithAFriendAndBlocksThem() {
        val friend = Device.phone("13900000031")
        val main = loggedInMain("13800000032") { me ->
            BackendServer.credit(friend.uid, 100)
            friend.post("user/addFriend", "toUid" to me.uid)
        }
        val me = Device.me()
        // The friend added this user in the meanwhile block, so they appear on the friends page of
        // the messages tab.
        val friends = msgTab(main, 1).requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        AppRun.await("the friend is listed") { row(friends, friend.name) != null }
        row(friends, friend.name)!!.requireViewById<View>(R.id.avatar).performClick()
        val page = userPage(main, friend)

        // 私聊 on the user page opens the chat; it is closed again before the menu is used.
        tap(main, "私聊")
        AppRun.await("the chat opens") { AppRun.dialogs(main).any { it is ChatWithFragment } }
        AppRun.dialogs(main).filterIsInstance<ChatWithFragment>().single().dismiss()
        AppRun.idle()

        // moreBtnUserHome opens the page's menu, where 拉黑 blocks the user.
        page.requireView().requireViewById<View>(R.id.moreBtnUserHome).performClick()
        // The toast is reset first, so any toast seen after the tap comes from blocking.
        ShadowToast.reset()
        tap(main, "拉黑")
        AppRun.await("blocked") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(friend.uid, me.call("user/blackList").asJsonArray.single().asJsonObject["uid"].asString)
        // Blocking also ends the friendship: the friend list comes back empty.
        assertEquals(0, me.call("user/myFriend").asJsonArray.size())
    }

    @Test
    fun aYouxinLinkWithAUidOpensThatLiveRoom() {
        val anchor = Device.phone("13900000041").apply { goLive("深夜电台") }
        loggedInMain("13800000042")
        // All resumed screens are paused and stopped, as when the link is tapped from another app.
        leaveApp()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("youxin://live?uid=${anchor.uid}"))
        link.component = app.packageManager.resolveActivity(link, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        val back = AppRun.open(link)
        AppRun.await("the room opens") { openedRoom() != null }
        // The Activity that took the link finishes itself once the room is started.
        assertTrue(back.isFinishing)
        assertEquals("1", anchor.post("live/checkLive", "liveUid" to anchor.uid)["onlineNum"].asString)
    }

    private fun homeTab(main: SyMainActivity): HomeTabFragment {
        // Item 0 of the main pager is the home tab.
        main.mVpContent.currentItem = 0
        AppRun.idle()
        return main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
    }

    private fun nearbyList(main: SyMainActivity): RecyclerView =
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<NearbyUserFragment>().single()
            .requireView().requireViewById(R.id.recycler_view)

    /** The user page [RouteUtils.showUserHome] opened over [activity], once it shows [user]'s profile. */
    private fun userPage(activity: FragmentActivity, user: Device): UserHomeFragment {
        var page: UserHomeFragment? = null
        AppRun.await("the user page shows ${user.name}") {
            // The page is looked for among the child fragments of every open dialog. It counts as
            // found only once its view shows the user's name, so a page still loading is not
            // returned.
            page = AppRun.dialogs(activity).flatMap { it.childFragmentManager.fragments }.filterIsInstance<UserHomeFragment>().firstOrNull()
            page?.view?.let { user.name in AppRun.texts(it) } == true
        }
        return page!!
    }

    /** Add friend from the page's menu, confirmed: the message the app shows. */
    private fun addFriend(activity: FragmentActivity, page: UserHomeFragment): String {
        page.requireView().requireViewById<View>(R.id.moreBtnUserHome).performClick()
        tap(activity, "加好友")
        val alert = AppRun.dialogs(activity).filterIsInstance<LiveAlertDialog>().single()
        // The confirm text must name the price: the first text with 金币 in the alert reads
        // 添加好友需要52金币，确定添加吗？.
        assertEquals("添加好友需要52金币，确定添加吗？", AppRun.texts(alert.dialog!!.window!!.decorView).first { "金币" in it })
        // The toast is reset so the wait below sees only the backend's answer to this add.
        ShadowToast.reset()
        Thread.sleep(1100) // the dialog's confirm ignores a tap within a second of the last one
        alert.dialog!!.requireViewById<View>(R.id.confirmBtn).performClick()
        // The backend's answer reaches the user as a toast, and its text is the return value.
        AppRun.await("the backend answers") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }
}
