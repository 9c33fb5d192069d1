/*
 * The tests drive third-party UI through the app's helpers and advance Robolectric's main looper
 * by hand. idle runs queued work; frame also moves the clock and draws, because scroll animations
 * advance while drawing. The popup test uses a plain activity themed with AppTheme, finds XPopup
 * confirm views among its decor view's children and records listener calls in order. The messages
 * test signs up a friend through Device, logs a user in and moves the main pager to the messages
 * tab. It then switches the inner pager with the title strip, pulls the friends list down with
 * synthetic touches and waits for the new row.
 */
package com.lj250.zhaozhi

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView
import com.lj250.zhaozhi.sybase.utils.AlertHelper
import com.lj250.zhaozhi.syhome.activitys.MessageFriendTabFragment
import com.lj250.zhaozhi.syhome.find
import com.lj250.zhaozhi.syhome.loggedInMain
import com.lj250.zhaozhi.syhome.row
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener
import com.lxj.xpopup.impl.ConfirmPopupView
import me.dkzwm.widget.srl.SmoothRefreshLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The UI libraries' stand-ins driven through the app's code: AlertHelper's confirm popup, and on the messages tab its
 * MagicIndicator strip of ScaleTransitionPagerTitleView titles and the friends page's SmoothRefreshLayout.
 */
@RunWith(RobolectricTestRunner::class)
class UiLibrariesTest {
    private val activity: Activity by lazy {
        Robolectric.buildActivity(Activity::class.java).let { controller ->
            controller.get().setTheme(R.style.AppTheme)
            controller.setup().get()
        }
    }

    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the clock run past a scroll animation, then draws a frame (where scrolling views advance). */
    private fun frame(root: View) {
        // Advances the main looper's clock by one second, running everything due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // createBitmap throws on a zero size, so the root must already be laid out.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    private fun popups(): List<ConfirmPopupView> {
        val decor = activity.window.decorView as ViewGroup
        // Only the decor view's direct children are checked, which is where a shown popup is
        // found.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<ConfirmPopupView>()
    }

    @Test
    fun confirmPopupShowsItsTextsAndCallsTheListener() {
        val heard = mutableListOf<String>()
        AlertHelper.showConfirmCancel(activity, "提示", "确认删除好友小王吗？", object : ConfirmDialogListener {
            override fun onConfirm() {
                heard += "confirm"
            }

            override fun onCancel() {
                heard += "cancel"
            }
        })
        // Runs the work that shows the popup.
        idle()
        val popup = popups().single()
        assertEquals("提示", popup.tv_title.text.toString())
        assertEquals("确认删除好友小王吗？", popup.tv_content.text.toString())
        assertEquals(View.VISIBLE, popup.tv_cancel.visibility)

        // AlertHelper turns off dismissal by back, so only a button closes it
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // A back press, down and up, leaves the popup showing.
        assertTrue(popup.isShow)

        popup.tv_confirm.performClick()
        // Confirm calls onConfirm once and never onCancel.
        assertEquals(listOf("confirm"), heard)
        assertFalse(popup.isShow)
        // Dismissing removes the popup's view from the decor view.
        assertTrue(popups().isEmpty())

        // the alert variant has one button, 确定, and never cancels
        AlertHelper.showAlert(activity, "提示", "已提交", object : ConfirmDialogListener {
            override fun onConfirm() {
                heard += "ok"
            }

            override fun onCancel() {
                heard += "cancel"
            }
        })
        val alert = popups().single()
        assertEquals(View.GONE, alert.tv_cancel.visibility)
        assertEquals("确定", alert.tv_confirm.text.toString())
        alert.tv_confirm.performClick()
        // The alert's 确定 calls onConfirm, adding "ok" after the earlier "confirm".
        assertEquals(listOf("confirm", "ok"), heard)
    }

    /**
     * Simulates a finger at x 100: a down at fromY, then ten moves 10 ms apart in equal steps,
     * then an up at 120 ms. For a drag from 100 to 500 the steps are 40 px each: 140, 180, and so
     * on to 500.
     */
    private fun drag(view: View, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, fromY, 0))
        for (i in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100f, fromY + (toY - fromY) * i / 10, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100f, toY, 0))
    }

    @Test
    fun theMessagesTabsStripSwitchesItsPagesAndAPullRefreshesTheFriends() {
        // The friend signs up on another phone before this device's user logs in.
        val friend = Device.phone("13900000061")
        val main = loggedInMain("13800000062")
        // Page 2 of the main pager is the messages tab.
        main.mVpContent.currentItem = 2
        AppRun.idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MessageFriendTabFragment>().single()
        // The navigator's title container holds one title view per page of the tab's inner pager.
        val strip = (tab.magicIndicator.navigator as CommonNavigator).titleContainer
        val titles = (0 until strip.childCount).map { strip.getChildAt(it) as ScaleTransitionPagerTitleView }
        assertEquals(listOf("消息", "好友"), titles.map { it.text.toString() })
        titles[1].performClick()
        frame(strip.rootView) // the pager scrolls to the page over the frames drawn
        assertEquals(1, tab.viewPager.currentItem)
        // The selected title is drawn at full scale and the other at its minScale.
        assertEquals(1f, titles[1].scaleX, 0.001f)
        assertEquals(titles[0].minScale, titles[0].scaleX, 0.001f)

        // After the switch, the resumed child fragment is the friends page.
        val friends = tab.childFragmentManager.fragments.single { it.isResumed }.requireView()
        val list = friends.requireViewById<RecyclerView>(R.id.recycler_view)
        AppRun.idle(1000)
        // Before the friend request, the list has no row with the friend's name.
        assertEquals(null, row(list, friend.name))
        BackendServer.credit(friend.uid, 100)
        // Device.me() is built from AppConf's current user, so the friend sends the request to the
        // user logged in on this device.
        friend.post("user/addFriend", "toUid" to Device.me().uid)
        // pulled down past the header's height: the list asks again, and the layout ends its refresh on the reply
        val refresh = find(friends) { it is SmoothRefreshLayout } as SmoothRefreshLayout
        // A 400 px pull down from y 100 to y 500.
        drag(refresh, 100f, 500f)
        AppRun.await("the pull brings the new friend") { row(list, friend.name) != null }
        // The refresh has ended by the time the new row appears.
        assertFalse(refresh.isRefreshing)
    }
}
