package com.lj250.zhaozhi

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView
import com.lj250.bt.model.NavTabTitleModel
import com.lj250.zhaozhi.databinding.ChatListBinding
import com.lj250.zhaozhi.sybase.utils.AlertHelper
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener
import com.lxj.xpopup.impl.ConfirmPopupView
import me.dkzwm.widget.srl.SmoothRefreshLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The UI libraries' stand-ins driven through the app's code: AlertHelper's confirm popup, a tab strip of the
 * app's ScaleTransitionPagerTitleView titles over a ViewPager, and the refresh layout of sy_chat_list.
 */
@RunWith(RobolectricTestRunner::class)
class UiLibrariesTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).let { controller ->
        controller.get().setTheme(R.style.AppTheme)
        controller.setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the clock run past a scroll animation, then draws a frame (where scrolling views advance). */
    private fun frame(root: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    private fun popups(): List<ConfirmPopupView> {
        val decor = activity.window.decorView as ViewGroup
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
        idle()
        val popup = popups().single()
        assertEquals("提示", popup.tv_title.text.toString())
        assertEquals("确认删除好友小王吗？", popup.tv_content.text.toString())
        assertEquals(View.VISIBLE, popup.tv_cancel.visibility)

        // AlertHelper turns off dismissal by back, so only a button closes it
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(popup.isShow)

        popup.tv_confirm.performClick()
        assertEquals(listOf("confirm"), heard)
        assertFalse(popup.isShow)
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
        assertEquals(listOf("confirm", "ok"), heard)
    }

    @Test
    fun tabStripBuildsTitlesFromItsAdapterAndSwitchesThePager() {
        val titles = listOf("热门", "附近", "关注").map { name -> NavTabTitleModel().also { it.name = name } }
        val pager = ViewPager(activity).apply {
            id = View.generateViewId()
            adapter = object : PagerAdapter() {
                override fun getCount() = titles.size
                override fun isViewFromObject(view: View, obj: Any) = view === obj
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    TextView(container.context).also { it.text = titles[position].name; container.addView(it) }

                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            }
        }
        val indicator = MagicIndicator(activity)
        val navigator = CommonNavigator(activity)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply { setColors(0xffffffff.toInt()) }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ScaleTransitionPagerTitleView(context).apply {
                    text = titles[index].name
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f)
                    typeface = Typeface.DEFAULT_BOLD
                    normalColor = 0xff888888.toInt()
                    selectedColor = 0xffffffff.toInt()
                    setOnClickListener { pager.currentItem = index }
                }
        }
        navigator.isAdjustMode = true
        indicator.navigator = navigator
        ViewPagerHelper.bind(indicator, pager)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(indicator, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120))
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800))
        })
        idle()

        val strip = navigator.titleContainer
        assertEquals(3, strip.childCount)
        val shown = (0 until strip.childCount).map { strip.getChildAt(it) as ScaleTransitionPagerTitleView }
        assertEquals(listOf("热门", "附近", "关注"), shown.map { it.text.toString() })
        // page 0 selected: its title at full size and colour, the others shrunk to the app's minimum scale
        assertEquals(1f, shown[0].scaleX, 0.001f)
        assertEquals(shown[1].minScale, shown[1].scaleX, 0.001f)
        assertEquals(0xffffffff.toInt(), shown[0].currentTextColor)

        shown[2].performClick()
        frame(strip.rootView) // the pager scrolls to the page over the frames drawn
        assertEquals(2, pager.currentItem)
        assertEquals(1f, shown[2].scaleX, 0.001f)
        assertEquals(shown[0].minScale, shown[0].scaleX, 0.001f)
        assertEquals(0xffffffff.toInt(), shown[2].currentTextColor)
        assertEquals(0xff888888.toInt(), shown[0].currentTextColor)

        pager.setCurrentItem(1, false)
        idle()
        assertEquals(1f, shown[1].scaleX, 0.001f)
        assertEquals(shown[2].minScale, shown[2].scaleX, 0.001f)
    }

    private fun drag(view: View, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, fromY, 0))
        for (i in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100f, fromY + (toY - fromY) * i / 10, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100f, toY, 0))
    }

    @Test
    fun refreshLayoutCallsItsListenersAndEndsOnRefreshComplete() {
        val binding = ChatListBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        idle()
        val layout: SmoothRefreshLayout = binding.refreshLayout
        val heard = mutableListOf<String>()
        layout.setOnRefreshListener(object : SmoothRefreshLayout.OnRefreshListener {
            override fun onRefreshing() {
                heard += "refresh"
            }

            override fun onLoadingMore() {
                heard += "more"
            }
        })

        // pulled down past the header's height: refresh, the list held down until refreshComplete
        drag(layout, 100f, 500f)
        assertEquals(listOf("refresh"), heard)
        assertTrue(layout.isRefreshing)
        assertTrue(binding.recyclerView.translationY > 0)
        layout.refreshComplete()
        assertFalse(layout.isRefreshing)
        assertEquals(0f, binding.recyclerView.translationY, 0f)

        // a short pull does nothing
        drag(layout, 100f, 130f)
        assertEquals(listOf("refresh"), heard)

        // pulled up at the end of the list: load more
        drag(layout, 500f, 100f)
        assertEquals(listOf("refresh", "more"), heard)
        assertTrue(layout.isLoadingMore)
        layout.refreshComplete()
        assertFalse(layout.isLoadingMore)

        layout.autoRefresh()
        assertEquals(listOf("refresh", "more", "refresh"), heard)
        layout.refreshComplete()
    }
}
