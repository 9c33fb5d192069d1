/*
 * Builds a decoration tab pager. For each entry in DecoCenterActivity.decoTitles, initView adds a
 * MyDecoListFragment and a NavTabTitleModel to the inherited dataList, both tagged with the tab's
 * 1-based position. A CommonNavigator draws those models as bold title tabs over a blue line
 * indicator, and ViewPagerHelper keeps the indicator in step with the pager. initView reads the
 * lateinit binding, so createView must run first or the access throws.
 */
package com.lj250.zhaozhi.brivodor.activity

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import com.lj250.bt.base.BTBaseFragment
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView
import com.lj250.bt.model.NavTabTitleModel
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SyActivityMyDecoBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.brivodor.fragment.MyDecoListFragment
import q5.FragmentTabAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Tab pager of the user's decorations, with one MyDecoListFragment per title from
 * DecoCenterActivity.decoTitles.
 */
class MyDecoActivity : SyBaseActivity() {
    lateinit var binding: SyActivityMyDecoBinding
    /**
     * Holds one fragment per title, in title order, so fragments[i] and dataList[i] describe the
     * same page when handed to FragmentTabAdapter.
     */
    private val fragments = ArrayList<BTBaseFragment<*>>()

    override fun btItemClick(
        view: View?,
        position: Int,
        model: Any?,
        adatpterItemType: AdatpterItemType?
    ) {
        super.btItemClick(view, position, model, adatpterItemType)
    }

    override fun createView() {
        binding = SyActivityMyDecoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getTitleId(): Int {return R.string.my_deco}

    override fun isTitleAreaTransparent(): Boolean {
        return true
    }

    /**
     * Reads DecoCenterActivity.decoTitles on every access rather than keeping a copy, so getCount
     * reflects that list as it is at call time.
     */
    val titles: List<String>
        get() = DecoCenterActivity.decoTitles

    override fun initView() {
        super.initView()
        for (i in titles.indices) {
            // The tag is the 1-based position: the third title (i = 2) gets "3", which is both the
            // fragment argument and navTabTitleId.
            val tabName = (i+1).toString()
            fragments.add(MyDecoListFragment.newInstance(tabName))
            val item = NavTabTitleModel()
            item.name = DecoCenterActivity.decoTitles[i]
            item.navTabTitleId = tabName
            dataList.add(item)
        }
        val commonNavigator = CommonNavigator(mContext)
        // In adjust mode the navigator spreads the tabs across its full width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The count comes from titles, so dataList must hold at least that many entries
                // for the lookup in getTitleView.
                return titles.size
            }
            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.getColor(R.color.sy_item_blue))
                indicator.setPadding(6,0,6,0)
                // MODE_WRAP_CONTENT sizes the line to the title text, and the 6px side padding
                // trims it.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
            override fun getTitleView(ctx: Context, index: Int): IPagerTitleView? {
                // This cast assumes dataList holds only the NavTabTitleModel items added in the
                // loop, at the same index as their titles.
                val navTabItemModel = dataList[index] as NavTabTitleModel
                val scaleTitle = ScaleTransitionPagerTitleView(ctx)
                scaleTitle.text = navTabItemModel.name
                scaleTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                scaleTitle.typeface = Typeface.DEFAULT_BOLD
                scaleTitle.setPadding(0, 0, 0, 8)
                scaleTitle.normalColor = resources.getColor(R.color.white)
                scaleTitle.selectedColor = resources.getColor(R.color.sy_item_blue)
                // Tapping a tab selects the matching page, and the bound indicator follows through
                // ViewPagerHelper.
                scaleTitle.setOnClickListener(View.OnClickListener {
                    binding.viewPager.currentItem = index

                })
                return scaleTitle
            }
        }
        // The adapter receives the same fragments and dataList, so page i shows fragments[i] under
        // the title in dataList[i].
        binding.viewPager.adapter = FragmentTabAdapter(supportFragmentManager, fragments, dataList)
        val indicator = binding.indicator
        indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the line tracks
        // swipes.
        ViewPagerHelper.bind(indicator, binding.viewPager)
        binding.viewPager.setCurrentItem(0, true)
        // The myDecoList view is hidden, which leaves only the pager to show content.
        binding.myDecoList.visibility = View.GONE
    }
}
