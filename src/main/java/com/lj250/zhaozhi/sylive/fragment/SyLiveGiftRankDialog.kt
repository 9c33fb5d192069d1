/*
 * Shows a bottom dialog with three rank tabs, drawn by a MagicIndicator CommonNavigator and linked
 * to a ViewPager of rank pages. The tab titles are fixed in init, and initView creates one
 * LiveRankSuperFragment per title in the same order, so tab index and page index always match.
 * Each page is built from its title's navTabTitleId and is handed the dialog's click listener.
 * initView and addOnClick read the lateinit binding, so they depend on onBindView having run
 * first. A rule button opens the billboard web page in a WebViewDialog.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lj250.bt.base.BTBaseFragment
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView
import com.lj250.bt.model.NavTabTitleModel
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.LiveSendGiftBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import listener.ItemClickListener
import kotlin.math.roundToInt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Bottom sheet with three rank tabs, each page a LiveRankFragment.
 */
class SyLiveGiftRankDialog : AbsDialogFragment() {

    /**
     * Assigned in onBindView; reading it before then throws.
     */
    lateinit var binding: LiveSendGiftBinding

    /**
     * Filled in initView in title order, so fragments[i] is the page for titles[i].
     */
    private val fragments: MutableList<BTBaseFragment<*>> = ArrayList()

    /**
     * Copied into each page when initView creates it, so it must be set before initView runs; a
     * later change does not reach pages that already exist.
     */
    var mClickInterface: ItemClickListener? = null

    private val titles: List<NavTabTitleModel>

    /**
     * List order sets tab order; the ids ("2", "1", "3") are not in sequence and are passed to the
     * pages unchanged.
     */
    init {
        titles = listOf(NavTabTitleModel().apply {
            name = "魅力榜"
            navTabTitleId = "2"
        }, NavTabTitleModel().apply {
            name = "财富榜"
            navTabTitleId = "1"
        }, NavTabTitleModel().apply {
            name = "麦时榜"
            navTabTitleId = "3"
        })
    }


    override fun addOnClick() {
        super.addOnClick()
        binding.ruleBtn.setOnClickListener {
            // Uses requireActivity, so it throws if tapped after the dialog has detached.
            WebViewDialog.forward(requireActivity(), WebUrls.billboardPage)
        }
    }

    override fun getLayoutId(): Int = R.layout.sy_dialog_live_send_gift

    override fun initView(view: View) {
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            // Taken from titles, like the pager count, so the tabs and pages stay the same length.
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(resources.getColor(R.color.white))
                indicator.setMode(1)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // index runs from 0 to titles.size - 1 as requested by the navigator.
                val title = titles[index]

                return ScaleTransitionPagerTitleView(context).apply {
                    setText(title.name)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    setTypeface(Typeface.DEFAULT_BOLD)
                    setNormalColor(this@SyLiveGiftRankDialog.resources.getColor(R.color.white))
                    // Normal and selected colours are identical, so only the scale transition
                    // marks the selected tab.
                    setSelectedColor(this@SyLiveGiftRankDialog.resources.getColor(R.color.white))
                    // Tapping a title scrolls the pager smoothly; ViewPagerHelper then moves the
                    // indicator to match.
                    setOnClickListener { binding.vpContent.setCurrentItem(index, true) }
                }
            }
        })

        titles.forEach {
            fragments.add(
                LiveRankSuperFragment.newInstance(it.navTabTitleId).apply {
                    // Copies the listener value held at this moment, not a live link to the field.
                    mClickInterface = this@SyLiveGiftRankDialog.mClickInterface
                }
            )
        }

        commonNavigator.setAdjustMode(true)
        binding.indicator.setNavigator(commonNavigator)
        binding.vpContent.setAdapter(
            object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    // Returns the prebuilt instance for this position instead of creating a new
                    // one.
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return titles.size
                }
            }
        )
        // Keeps the indicator's position and selection in step with pager scrolling and page
        // changes.
        ViewPagerHelper.bind(binding.indicator, binding.vpContent)
    }

    override fun onBindView(view: View) {
        // Must run before initView and addOnClick, which both read binding.
        binding = LiveSendGiftBinding.bind(view)
    }

    override fun setWindowAttributes(window: Window?) {
        window!!.apply {
            setWindowAnimations(R.style.bottomToTopAnim)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Takes 77% of the screen height, e.g. a 2000px screen gives 1540px.
            params.height = (DisplayUtils.screenHeight * 0.77).roundToInt()
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SyLiveGiftRankDialog {
            // Sets no arguments; the caller sets mClickInterface on the returned dialog before its
            // view is created.
            return SyLiveGiftRankDialog()
        }
    }
}
