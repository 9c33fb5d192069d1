/*
 * Presents a bottom-anchored dialog with three ranking pages (日榜, 周榜, 月榜), switched by a tab strip
 * above a ViewPager. initView builds one LuckyRankFragment per entry in titles, passing each its
 * navTabTitleId and the current liveClickInterface. It then wires the MagicIndicator navigator and
 * the pager adapter to the same titles list, so tab index and page index match. ViewPagerHelper
 * keeps the tab selection in step with swipes, while title clicks drive the pager directly.
 * liveClickInterface must be set before initView runs, since it is copied into the fragments
 * there.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.lj250.bt.model.NavTabTitleModel
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.LuckyRankDialogBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sylive.view.LuckyPagerTitleView
import listener.ItemClickListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

class LuckyRankDialog : AbsDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.sy_dialog_lucky_rank
    }
    companion object {
        @JvmStatic
        fun newInstance() : LuckyRankDialog {
            val args = Bundle().also {
            }
            return LuckyRankDialog().also {
                it.arguments = args
            }
        }
    }

    var liveClickInterface: ItemClickListener? = null
    lateinit var binding: LuckyRankDialogBinding

    /**
     * Filled in initView in the same order as titles. getItem indexes it by page position, so both
     * lists must stay the same length.
     */
    private val fragments = ArrayList<SyBaseFragment>()

    /**
     * Position in this list decides tab order, and navTabTitleId is the value each page's fragment
     * is created with.
     */
    private val titles = listOf(
        NavTabTitleModel().also {
            it.name = "日榜"
            it.navTabTitleId = "1"
        },
        NavTabTitleModel().also {
            it.name = "周榜"
            it.navTabTitleId = "2"
        },
        NavTabTitleModel().also {
            it.name = "月榜"
            it.navTabTitleId = "3"
        },
    )

    override fun initView(view: View) {
        val tabNavigator = CommonNavigator(mContext)
        tabNavigator.adapter = object: CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator =  LinePagerIndicator(context)
                // The line indicator is drawn in transparent, so no underline shows under the
                // selected tab.
                indicator.setColors(context.getColor(R.color.transparent))
                indicator.mode = 2
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = titles[index]
                val titleView = LuckyPagerTitleView(mContext)

                titleView.text = title.name
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                titleView.normalColor = resources.getColor(R.color.white)
                // Normal and selected colours are both white, so selecting a tab does not change
                // its title colour.
                titleView.selectedColor = resources.getColor(R.color.white)
                titleView.width = DisplayUtils.dipToPx(52)
                titleView.setOnClickListener {
                    // The listener captures index, so tapping tab i smooth-scrolls the pager to
                    // page i.
                    binding.viewPager.setCurrentItem(index, true)
                }
                return titleView
            }
        }


        for(title in titles) {
            fragments.add(
                LuckyRankFragment
                    .newInstance(title.navTabTitleId)
                    .also {
                        it.setClickInterface(liveClickInterface)
                    }
            )
        }

        binding.indicator.let {
            // Adjust mode makes the titles share the strip's width instead of scrolling.
            tabNavigator.isAdjustMode = true
            it.navigator = tabNavigator
        }
        binding.viewPager.let { viewPager ->
            viewPager.offscreenPageLimit = 0
            // The adapter works through childFragmentManager, so the page fragments belong to this
            // dialog rather than to the activity.
            viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
               override fun getCount(): Int {
                    return titles.size
               }

               override fun getItem(position: Int): Fragment {
                   return fragments[position]
               }
            }
        }

        // This runs after both adapters are set and ties pager scroll and page-change events to
        // the indicator.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

        // The title container is created when the navigator is attached to binding.indicator, so
        // this must come after that assignment. The divider is drawn only between tabs.
        val titleContainer = tabNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = mContext.getDrawable(R.drawable.sy_divider_hv)
    }

    override fun onBindView(view: View) {
       binding = LuckyRankDialogBinding.bind(view)
    }
    override fun setWindowAttributes(window: Window?) {
        // window!! throws if no window is supplied. The dialog is full width, 361dp tall and
        // anchored to the bottom, and reassigning attributes applies the changes.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        window.attributes.also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = DisplayUtils.dipToPx(361)
            it.gravity = Gravity.BOTTOM
        }.run { window.attributes = this }
    }
}
