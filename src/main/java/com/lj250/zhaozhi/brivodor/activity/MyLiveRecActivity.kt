/*
 * Builds a live-record tab pager over a fixed list of four titles. For each title, initView adds a
 * MyLiveRecFragment and a NavTabTitleModel to the inherited dataList, both keyed by the title
 * string itself. A CommonNavigator draws the titles above a white line indicator, and
 * ViewPagerHelper keeps that indicator in step with vpContent. As in the other pagers, initView
 * reads the lateinit binding, so createView must have run first.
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
import com.lj250.zhaozhi.databinding.SyActivityMyLiveBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.brivodor.fragment.MyLiveRecFragment
import q5.FragmentTabAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MyLiveRecActivity : SyBaseActivity() {
    lateinit var binding: SyActivityMyLiveBinding
    /**
     * Holds one fragment per title, in title order, so index i matches dataList[i] when both are
     * passed to FragmentTabAdapter.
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
        binding = SyActivityMyLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    /**
     * Builds a new four-element list on each access, so getCount always returns 4.
     */
    val titles: List<String>
        get() = listOf("大厅", "Mario", "Star Fox", "The legend of Zelda")

    override fun initView() {
        super.initView()
        for (s in titles) {
            // The title string itself serves as the fragment argument and the tab id; for example,
            // "Mario" is passed as-is to both.
            fragments.add(MyLiveRecFragment.newInstance(s))
            val item = NavTabTitleModel()
            item.name = s
            item.navTabTitleId = s
            dataList.add(item)
        }
        val commonNavigator = CommonNavigator(mContext)
        // Adjust mode is left unset here, so tabs keep their own widths and the padding set below.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }
            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.getColor(R.color.white))
                return indicator
            }
            override fun getTitleView(ctx: Context, index: Int): IPagerTitleView? {
                // This cast assumes dataList holds only the NavTabTitleModel items added in the
                // loop, at the same index as titles.
                val navTabItemModel = dataList[index] as NavTabTitleModel
                val scaleTitle = ScaleTransitionPagerTitleView(ctx)
                scaleTitle.text = navTabItemModel.name
                scaleTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                scaleTitle.typeface = Typeface.DEFAULT_BOLD
                scaleTitle.setPadding(12, 0, 12, 0)
                // Normal and selected colours are both white, so colour does not mark which tab is
                // selected.
                scaleTitle.normalColor = resources.getColor(R.color.white)
                scaleTitle.selectedColor = resources.getColor(R.color.white)
                scaleTitle.setOnClickListener(View.OnClickListener {
                    // Tapping a tab selects the page at its index, and the bound indicator
                    // follows.
                    binding.vpContent.currentItem = index
                })
                return scaleTitle
            }
        }

        // Make adaptor contain Fragment title content
        binding.vpContent.adapter = FragmentTabAdapter(supportFragmentManager, fragments, dataList)


        val indicator = binding.indicator
        indicator.navigator = commonNavigator
        // Forwards vpContent scroll and selection events to the indicator so the line tracks
        // swipes.
        ViewPagerHelper.bind(indicator, binding.vpContent)
        // Opens on the first tab, "大厅".
        binding.vpContent.setCurrentItem(0, true)
    }

}
