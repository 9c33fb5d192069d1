/*
 * Hosts two ranking tabs, each in its own LiveRankFragment inside a ViewPager, with a
 * MagicIndicator navigator drawn above it. bindViews reads queryType from the arguments first.
 * initView then uses it to label the tabs and build one rank page per tab model. Each page's query
 * string is queryType followed by that tab's navTabTitleId. The navigator's titles and the pager's
 * pages are both indexed by the order of tabModels, and ViewPagerHelper keeps the two in step.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.lj250.bt.base.BTBaseFragment
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView
import com.lj250.bt.model.NavTabTitleModel
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.LiveGiftRankBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sylive.model.ReGiftList
import com.lj250.zhaozhi.sylive.view.RankPagerIndicator
import listener.ItemClickListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

// 礼物榜单选项卡
class LiveRankSuperFragment : SyBaseFragment() {
    /**
     * Inflated layout must contain the views that LiveGiftRankBinding binds (indicator, pager).
     */
    override fun getLayoutId(): Int {
        return R.layout.sy_live_gift_rank
    }

    /**
     * Filled in initView with one rank page per entry of tabModels, in the same order, and served
     * by position to the pager adapter.
     */
    private val fragments = ArrayList<BTBaseFragment<*>>()
    /**
     * The first tab's empty id leaves queryType unchanged, so its page queries the current period;
     * the second tab appends ReGiftList.getTpTimeSuffix() to query the earlier one.
     */
    private val tabModels = listOf(
        NavTabTitleModel().apply {
            this.name = "本月"
            this.navTabTitleId = ""
        },
        NavTabTitleModel().apply {
            this.name = "上月"
            this.navTabTitleId = ReGiftList.getTpTimeSuffix()
        },
    )

    /**
     * Set from the arguments in bindViews, before initView uses it to rename tabs and build each
     * page's query.
     */
    private var queryType = ""

    override fun initView(view: View?) {
        super.initView(view)

        // Type "3" changes the labels from this month and last month to today and yesterday; the
        // models are changed before getTitleView reads their names.
        if (queryType == "3") runCatching {
            tabModels[0].name = "今日"
            tabModels[1].name = "昨日"
        }
        val indicator = CommonNavigator(requireContext()).also {
            it.setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabModels.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = RankPagerIndicator(context)
                    indicator.setFillColor(Color.parseColor("#DDE9FE"))
                    indicator.horizontalPadding = DisplayUtils.dipToPx(33)
                    indicator.verticalPadding = DisplayUtils.dipToPx(7)
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val model = tabModels[index]
                    val titleView = ScaleTransitionPagerTitleView(context).apply {
                        text = model.name
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                        typeface = Typeface.DEFAULT_BOLD
                        normalColor = this@LiveRankSuperFragment.resources.getColor(R.color.white)
                        selectedColor = this@LiveRankSuperFragment.resources.getColor(R.color.black)
                        setOnClickListener {
                            // Tapping a title scrolls the pager with animation, and the indicator
                            // follows through the binding made below.
                            binding.pager.setCurrentItem(index, true)
                        }
                    }
                    return titleView
                }

            })
        }
        tabModels.forEach {
            // With queryType "3", the first page gets "3" and the second gets "3" followed by the
            // suffix from ReGiftList.getTpTimeSuffix().
            val rankFrage = LiveRankFragment.newInstance(queryType + it.navTabTitleId)
            // mClickInterface is read only at this point, so it must be set before initView for
            // the rank pages to report to it; otherwise their clicks go to this fragment.
            rankFrage.clickInterface = mClickInterface ?: this
            fragments.add(rankFrage)
        }
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        indicator.isAdjustMode = true
        binding.indicator.navigator = indicator
        // childFragmentManager makes this fragment the owner of the rank pages; the count comes
        // from tabModels and the items from fragments, which hold the same number of entries.
        binding.pager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = tabModels.size
            override fun getItem(position: Int): Fragment = fragments[position]
        }

        // Links pager scrolling and page selection to the navigator, so the highlighted title
        // tracks the visible page.
        ViewPagerHelper.bind(binding.indicator, binding.pager)
    }

    var mClickInterface: ItemClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    lateinit var binding: LiveGiftRankBinding
    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)

        binding = LiveGiftRankBinding.bind(tRootView)
        // A missing argument becomes an empty string, so no tab is renamed and each page's query
        // is just the tab's own id.
        queryType = arguments?.getString(queryTypeKey, "") ?: ""
    }


    companion object {
        private const val queryTypeKey = "queryType"
        /**
         * queryType is stored under queryTypeKey, which bindViews reads back when the fragment's
         * views are bound.
         */
        fun newInstance(queryType: String): LiveRankSuperFragment {
            val args = Bundle().also {
                it.putString(queryTypeKey, queryType)
            }
            val fragment = LiveRankSuperFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
