/*
 * Hosts a four-tab ViewPager with one ShopDecoListFragment per title, plus a CommonNavigator
 * indicator strip kept in step with the pager. initView builds the fragments and the tab title
 * models from decoTitles in a single pass, so fragment, title and tab positions line up. The
 * selected page is written into a shared WithdrawViewModel as a one-based string. loadData appends
 * fetched withdraw methods into the same view model. A separate button opens MyDecoActivity.
 */
package com.lj250.zhaozhi.brivodor.activity

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.lj250.bt.base.BTBaseFragment
import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView
import com.lj250.bt.model.NavTabTitleModel
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SyActivityMyDecoBinding
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.brivodor.fragment.ShopDecoListFragment
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import q5.FragmentTabAdapter

class DecoCenterActivity : SyBaseActivity(), ViewPager.OnPageChangeListener {
    companion object {
        @JvmStatic
        val decoTitles: List<String> = listOf("坐驾", "头像框", "靓号", "神秘人")
    }

    lateinit var binding: SyActivityMyDecoBinding
    private val fragments = ArrayList<BTBaseFragment<*>>()
    /**
     * Obtained through viewModels(), so it is created lazily and survives configuration changes
     * for this activity; only selectedType and withdrawMethods are touched here.
     */
    private val viewModel: WithdrawViewModel by viewModels()
    override fun createView() {
        binding = SyActivityMyDecoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getTitleId(): Int {
        return R.string.decoration_center
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.myDecoList.setOnClickListener { forward(MyDecoActivity::class.java) }
    }

    override fun btItemClick(view: View?, position: Int, op: Any?, type: AdatpterItemType?) {
        super.btItemClick(view, position, op, type)
    }

    override fun initView() {
        super.initView()
        var index = 0
        for (title in decoTitles) {
            // Incremented before use, so ids run from 1 rather than 0, matching the one-based
            // value that onPageSelected stores.
            index++
            fragments.add(ShopDecoListFragment.create("" + index))
            val model = NavTabTitleModel()
            model.setName(title)
            model.navTabTitleId = title
            // dataList is also handed to FragmentTabAdapter and read back by getTitleView, so its
            // entries must stay aligned with fragments.
            dataList.add(model)
        }
        val tabLayout = CommonNavigator(mContext)
        tabLayout.setAdjustMode(true)
        tabLayout.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return decoTitles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context!!.getColor(R.color.sy_item_blue))
                indicator.setPadding(6, 0, 6, 0)
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
                return indicator
            }

            override fun getTitleView(context: Context?, position: Int): IPagerTitleView? {
                // Position maps to the model appended in the loop above; the cast fails if another
                // type sits at that index.
                val model = dataList.get(position) as NavTabTitleModel
                val view = ScaleTransitionPagerTitleView(context)
                view.setText(model.name)
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                view.setTypeface(Typeface.DEFAULT_BOLD)
                view.setPadding(0, 0, 0, 8)
                view.setNormalColor(getResources().getColor(R.color.white))
                view.setSelectedColor(getResources().getColor(R.color.sy_item_blue))
                // Each title captures its own position, so tapping it switches the pager to the
                // matching page, and the bound indicator then follows.
                view.setOnClickListener(View.OnClickListener { v ->
                    binding.viewPager.setCurrentItem(position)
                })
                return view
            }
        }
        binding.viewPager.adapter = FragmentTabAdapter(supportFragmentManager, fragments, dataList)
        val magicIndicator = binding.indicator
        magicIndicator.navigator = tabLayout

        // 让指示器跟随 ViewPager 切换
        ViewPagerHelper.bind(magicIndicator, binding.viewPager)
        // The activity registers itself as the page listener but only reacts to selection; the
        // scroll callbacks below are left empty.
        binding.viewPager.addOnPageChangeListener(this)
        binding.viewPager.setCurrentItem(0, true)
    }

    override fun isTitleAreaTransparent(): Boolean {
        return true
    }

    override fun onPageScrollStateChanged(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Page 0 stores "1" and page 3 stores "4", the same ids given to the fragments.
        viewModel.selectedType = "" + (position + 1)
    }

    /**
     * The presenter comes from the base class; the fetched results go into the view model, not
     * into this activity's views.
     */
    override fun loadData() {
        super.loadData()
        // Each call appends to withdrawMethods without clearing, and a null result adds nothing.
        presenter.fetchWithdrawMethods(object : HttpCallback<List<SyWithdrawMethodModel>>() {
            override fun onSuccess(models: List<SyWithdrawMethodModel>?, msg: String?, code: Int) {
                viewModel.withdrawMethods.addAll(models ?: emptyList())
            }
        })
    }
}
