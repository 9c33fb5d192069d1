/*
 * Shows lucky gifts in a four-column grid and lets the user pick one and send it through
 * onGiftSelected. The gift list is fetched again on every onResume and replaces the contents of
 * dataList, which the adapter shares. Clicking a gift selects it, or raises its multipleTimes if
 * it is already selected. The send buttons and the summary label are then refreshed from the
 * adapter's selected gift.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.LuckyGiftFragBinding
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.utils.WebUrls
import com.lj250.zhaozhi.sylive.adaptor.LuckyGiftAdaptor
import com.lj250.zhaozhi.sylive.model.LuckyGiftModel
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog

class LuckyGiftFragment : ListRefreshFragment() {

    lateinit var binding: LuckyGiftFragBinding

    private var adapter: LuckyGiftAdaptor? = null

    // 选中礼物后的回调函数
    var onGiftSelected: ((LuckyGiftModel) -> Unit)? = null

    companion object {
        fun newInstance(): LuckyGiftFragment {
            val args = Bundle()
            val fragment = LuckyGiftFragment().apply {
                arguments = args
            }
            return fragment
        }
    }


    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // The unchecked cast throws ClassCastException if dataList is not an ArrayList.
        adapter = LuckyGiftAdaptor(mActivity,dataList as ArrayList<LuckyGiftModel>, this)
        val gridLayoutManager = GridLayoutManager(mActivity, 4)
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = this@LuckyGiftFragment.adapter
        }
    }

    override fun btItemClick(view: View?, position: Int, tData: Any?, type: AdatpterItemType?) {
        super.btItemClick(view, position, tData, type)
        if (type == AdatpterItemType.ITEM_TYPE_CLICK) {
            val gift = tData as? LuckyGiftModel ?: return
            // The comparison uses equals on LuckyGiftModel, so a gift equal to the current
            // selection counts as a repeat click.
            if (adapter?.selectedGift != gift) {
                adapter?.selectGift(gift)
            } else {
                gift.multipleTimes++
            }
            // The whole list is redrawn so that every cell reflects the current selection and
            // counts.
            adapter?.notifyDataSetChanged()
            // The buttons and label are only shown and updated once a gift is selected; with no
            // selection they keep their current state.
            adapter?.selectedGift?.let { selectedGift ->
                binding.sendSumButton.visibility = View.VISIBLE
                binding.luckySendButton.visibility = View.VISIBLE
                // The label shows the gift name and its cost, which is coin times the chosen
                // multiple; for example, coin 10 with multiple [1, 10, 66] and multipleIndex 1
                // shows 100.
                binding.sendSumButton.text = mActivity.getString(
                    R.string.luckyGiftNameWithBean, selectedGift.name, (selectedGift.coin.toInt() * selectedGift.multiple[selectedGift.multipleIndex]).toString()
                )
            }
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.luckyRuleButton.setOnClickListener {
            WebViewDialog.forward(parentFragmentManager, WebUrls.luckyGiftRulePage)
        }
        binding.luckySendButton.setOnClickListener {
            if (adapter?.selectedGift == null) return@setOnClickListener
            onGiftSelected?.invoke(adapter?.selectedGift!!)

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_layout_lucky_gift_frg
    }

    override fun onRootViewCreated(tRootView: View) {
        super.onRootViewCreated(tRootView)
        binding = LuckyGiftFragBinding.bind(tRootView)
    }

    override fun refreshListData() {
        super.refreshListData()
        dataManager.fetchLuckyGifts(object : HttpCallback<List<LuckyGiftModel>>() {
            override fun onResponse(gift: List<LuckyGiftModel>?, msg:String?, code:Int) {
                // A null response leaves the current list untouched, while a non-null one, even an
                // empty one, replaces it.
                if (gift == null) return
                dataList.clear()
                dataList.addAll(gift)
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the gift data current when the user returns to this
        // screen.
        refreshListData()
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adapter
    }

}
