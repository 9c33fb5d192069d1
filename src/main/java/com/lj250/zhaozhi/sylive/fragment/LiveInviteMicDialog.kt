/*
 * Builds the anchor's invite sheet, 425dp high at the bottom of the screen. It has two
 * InviteListFragment pages, one per titles entry, in a ViewPager under a MagicIndicator tab strip.
 * Tab taps page the pager, and ViewPagerHelper moves the indicator with swipes. Every page gets
 * clickInterface when the sheet is built, so it must be set before the dialog shows. The
 * invite-all button asks the presenter and closes the sheet on success.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.DialogMicControlBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import listener.ItemClickListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The anchor's 邀请上麦 sheet (sy_dialog_mic_control): the room's viewers and the anchor's friends
 * (live/inviteMicList types "1" and "2"), each row's invite going to the room (ITEM_TYPE_LV_INVITE), and
 * 一键邀请 for every viewer.
 */
class LiveInviteMicDialog : AbsDialogFragment() {
    lateinit var binding: DialogMicControlBinding
    /**
     * Copied into each page in initView; assigning it afterwards does not reach pages already
     * made.
     */
    var clickInterface: ItemClickListener? = null
    /**
     * Each pair is the list type given to InviteListFragment.newInstance and its tab label. Pages
     * and tabs are both built from this list, so their count (2) and order always match.
     */
    private val titles = listOf("1" to "在线观众", "2" to "好友")

    override fun getLayoutId(): Int = R.layout.sy_dialog_mic_control

    override fun onBindView(view: View) {
        binding = DialogMicControlBinding.bind(view)
    }

    override fun initView(view: View) {
        binding.inviteTitle.setText(R.string.invite_micro_mic)
        // the rows read clickInterface when their view is made, so it is set before
        val pages = titles.map { (type, _) -> InviteListFragment.newInstance(type).also { it.clickInterface = clickInterface } }
        val navigator = CommonNavigator(mContext)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                setColors(Color.parseColor("#1B6EF4"))
                setMode(1)
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView = ScaleTransitionPagerTitleView(context).apply {
                setText(titles[index].second)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                setNormalColor(Color.parseColor("#666666"))
                setSelectedColor(Color.parseColor("#1B6EF4"))
                setOnClickListener { binding.viewPager.setCurrentItem(index, true) }
            }
        })
        // Adjust mode makes the two titles share the strip's width instead of scrolling.
        navigator.setAdjustMode(true)
        binding.indicator.setNavigator(navigator)
        // The pages are nested in the dialog, so they use childFragmentManager. getItem returns
        // the instances built above instead of new ones, which keeps their clickInterface.
        binding.viewPager.setAdapter(object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getCount(): Int = pages.size
        })
        // Forwards the pager's scroll and page changes to the indicator, so the line and the title
        // scaling follow swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
        // 一键邀请: every viewer of the room is invited (live/oneClickInvitation)
        binding.inviteAllButton.setOnClickListener {
            // With no presenter the tap does nothing. Only a successful reply dismisses the sheet;
            // on a failure it stays open.
            mPresenter?.fetchAckStatus(object : HttpCallback<Any>() {
                override fun onSuccess(data: Any?, msg: String?, code: Int) = dismiss()
            })
        }
    }

    override fun setWindowAttributes(window: Window?) {
        // The !! throws if the window is null.
        window!!.apply {
            setWindowAnimations(R.style.bottomToTopAnim)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Converts 425dp to pixels; with gravity BOTTOM and full width, the sheet covers the
            // lower part of the screen.
            params.height = DisplayUtils.dipToPx(425)
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
    }
}
