/*
 * Shows a dim-backed dialog anchored to the bottom of the screen that pages between two child
 * fragments in a ViewPager. The first page's close callback slides to page 1, the second page's
 * confirm slides back to page 0, and the first page's success callback dismisses the whole dialog.
 * itemData must be set before the view is bound, because it is handed to the first page at that
 * moment.
 */
package com.lj250.zhaozhi.brivodor.fragment

import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lj250.bt.utilcode.util.ScreenUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ShopDecoDetailBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.brivodor.model.ShopDecoModel

class ShopDecoDetailFrg : AbsDialogFragment() {
    lateinit var binding: ShopDecoDetailBinding
    var itemData: ShopDecoModel? = null
    private lateinit var pageAdapter: FragmentStatePagerAdapter
    val frgList = mutableListOf<Fragment>()

    /**
     * Page indices follow the order fragments are added to frgList in initComponent, so index 1 is
     * the DecoDetailFragment page.
     */
    fun clickFrd() {
        binding.viewPager.setCurrentItem(1, true)
    }

    fun clickFrdBack() {
        binding.viewPager.setCurrentItem(0, true)
    }

    override fun getDialogStyle(): Int {
        return R.style.dialogDimBg
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_frg_shop_deco_detail
    }

    override fun initView(view: View) {

    }


    override fun onBindView(view: View) {
        initComponent()
    }

    override fun setWindowAttributes(window: Window?) {
        // Throws if the window is null. For example, a 1080-pixel-wide screen gives a height of
        // 1080 * 410 / 360 = 1230, using integer division.
        with(window!!) {
            val lp: WindowManager.LayoutParams = attributes
            val innerW: Int = ScreenUtils.getScreenWidth()
            lp.width = innerW
            // keeps the 360:410 width-to-height ratio
            lp.height = innerW * 410 / 360
            lp.gravity = Gravity.BOTTOM
            attributes = lp
        }
    }

    fun initComponent() {
        // Binds to mRootView from the base class, not to a view parameter.
        binding = ShopDecoDetailBinding.bind(mRootView)

        val frg1 = ShopDecoDetailFragment()
        frg1.onCloseCallback = {
            clickFrd()
        }
        // Reassigning this dialog's itemData later does not reach frg1, which keeps the reference
        // it was given here.
        frg1.itemData = itemData
        frg1.onSuccessCallback = {
            dismiss()
        }
        frgList.add(frg1)
        val frg2 = DecoDetailFragment()
        frg2.onConfirmListener = {
            clickFrdBack()
        }

        frgList.add(frg2)
        // getItem returns the prebuilt instances from frgList, so the adapter never creates new
        // fragments.
        pageAdapter = object : FragmentStatePagerAdapter(childFragmentManager) {

            override fun getCount(): Int {
                return frgList.size
            }

            override fun getItem(position: Int): Fragment {
                return frgList[position]
            }

        }
        binding.viewPager.adapter = pageAdapter
        binding.viewPager.setCurrentItem(0, true)
    }

}
