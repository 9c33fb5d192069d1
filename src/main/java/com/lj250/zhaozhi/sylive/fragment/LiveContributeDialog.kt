/*
 * Shows a dialog with two contribution ranking tabs, day and month, for the user passed under the
 * "touid" argument, and each tab is backed by a LiveContributionRankFragment. The init block fixes
 * the tab list. initView builds both the MagicIndicator title bar and the ViewPager adapter from
 * that same list, so tab index and page index match. Each rank fragment reports a coin total
 * through its callback, and that total is written into the shared total text view. initView reads
 * binding, so onBindView must have run first.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView
import com.lj250.bt.model.NavTabTitleModel
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SyDialogLiveContributeBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class LiveContributeDialog : AbsDialogFragment() {

    /**
     * Assigned in onBindView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SyDialogLiveContributeBinding

    private val titles: MutableList<NavTabTitleModel> = ArrayList()
    private val fragments: MutableList<SyBaseFragment> = ArrayList()

    /**
     * Insertion order decides tab order: index 0 is the day list with id CON_DAY, and index 1 is
     * the month list with id CON_MONTH.
     */
    init {
        val dayModel = NavTabTitleModel().apply {
            name = "日榜"
            navTabTitleId = CON_DAY
        }
        val monthModel = NavTabTitleModel().apply {
            name = "月榜"
            navTabTitleId = CON_MONTH
        }
        titles.add(dayModel)
        titles.add(monthModel)
    }

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_dialog_live_contribute
    }

    override fun initView(view: View) {

        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val navTabTitleModel = titles[index]

                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = navTabTitleModel.name
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                colorTransitionPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                colorTransitionPagerTitleView.normalColor = resources.getColor(R.color.black)
                colorTransitionPagerTitleView.selectedColor =
                    resources.getColor(R.color.live_contribution)

                // Tapping title 1 moves the pager to page 1 with a smooth scroll, and the
                // indicator follows through the pager binding below.
                colorTransitionPagerTitleView.setOnClickListener { binding.vpContent.setCurrentItem(index, true) }

                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context?.getColor(R.color.live_contribution))
                // MODE_WRAP_CONTENT sizes the underline to the title's content rather than to the
                // whole tab width.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT

                return indicator
            }
        }
        // One fragment is made per title, in the same order, so fragments[position] in getItem
        // lines up with titles[position]. A missing touid argument is passed on as null.
        for (navTabTitleModel in titles) {
            val rankFragment = LiveContributionRankFragment.newInstance(
                arguments?.getString("touid"),
                navTabTitleModel.navTabTitleId
            )
            // Both tabs' fragments write into the same total field, so the figure shown is
            // whichever fragment reported last.
            rankFragment.totalCoinCallback = { coin -> refreshTotal(coin) }
            fragments.add(rankFragment)
        }
        binding.indicator.navigator = commonNavigator

        binding.vpContent.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position] as Fragment
            }
        }
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title tracks swipes as well as taps.
        ViewPagerHelper.bind(binding.indicator, binding.vpContent);
    }

    override fun addOnClick() {

    }

    override fun onBindView(view: View) {
        binding = SyDialogLiveContributeBinding.bind(view)
    }

    /**
     * 设置底部
     */
    override fun setWindowAttributes(window: Window?) {
        // Throws if the window is null. Otherwise the dialog spans the full width, is 400dp tall
        // converted to pixels, sits at the bottom and slides in from below.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = DisplayUtils.dipToPx(400)
        layoutParams.gravity = Gravity.BOTTOM //底部
        window.attributes = layoutParams
    }

    private fun refreshTotal(total: String?) {
        // A null total clears the label instead of showing the text "null".
        binding.totalValue.text = total ?: ""
    }

    companion object {
        const val CON_DAY = "1"
        const val CON_MONTH = "2"
        /**
         * The bundle is attached before the uid is put into it, and because it is the same object
         * the value still reaches arguments.
         */
        fun newInstance(toUid: String?): LiveContributeDialog {
            val args = Bundle()
            val syKaraokeContributeDialog = LiveContributeDialog()
            syKaraokeContributeDialog.arguments = args
            args.putString("touid", toUid)
            return syKaraokeContributeDialog
        }
    }
}
