/*
 * Shows one month's live-time bonus records as a paged list, with the month picked in a dialog.
 * bindViews seeds the query's month from the view model and the total from the arguments.
 * refreshListData resets to page 1 and loadMoreData moves to the next page; both go through
 * loadPage. loadPage asks the presenter for that page, stores the reply in the view model and
 * shows the reply's total when it has one.
 */
package com.lj250.zhaozhi.sywallet.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SyFrgLiveGiftBonusListBinding
import com.lj250.zhaozhi.sybase.fragment.SearchTimeDialog
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sywallet.adaptor.LiveTimeBonusAdaptor
import com.lj250.zhaozhi.sywallet.model.LiveTimeBonusModel
import com.lj250.zhaozhi.sywallet.model.LiveTimeBonusRichModel
import com.lj250.zhaozhi.sywallet.model.ReQueryLiveBonus

/**
 * The live-time bonus records of one month (userAccount/liveTimeRewardList), paged, with the total
 * the wallet showed until the first page brings the month's own total.
 */
class LiveBonusDetailFragment2 : SyBaseFragment() {

    companion object {
        /**
         * Key of the wallet's total in the fragment arguments: newInstance writes it and bindViews
         * reads it.
         */
        private const val ARG_TOTAL = "total"

        @JvmStatic
        fun newInstance(total: String): LiveBonusDetailFragment2 = LiveBonusDetailFragment2().apply {
            arguments = Bundle().apply { putString(ARG_TOTAL, total) }
        }
    }

    private lateinit var binding: SyFrgLiveGiftBonusListBinding
    private var adaptor: LiveTimeBonusAdaptor? = null
    private val viewModel: LiveTimeBonusViewModel by viewModels()
    /**
     * Shared filter for every request: searchTime holds the month and page the page to fetch;
     * picking a month and paging both change it in place.
     */
    private val query = ReQueryLiveBonus()

    override fun getLayoutId() = R.layout.sy_frg_live_gift_bonus_list

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? = adaptor

    override fun bindViews(rootView: View) {
        super.bindViews(rootView)
        binding = SyFrgLiveGiftBonusListBinding.bind(rootView)
        adaptor = LiveTimeBonusAdaptor(requireContext(), dataList as ArrayList<LiveTimeBonusModel>, this)
        binding.titleGroup.titleGrp.pageTitle.text = "直播奖励"
        binding.bonusValue.text = arguments?.getString(ARG_TOTAL)
        // The month starts as the view model's current time, so the first request and the label
        // show the same month.
        query.searchTime = viewModel.currentTime.value
        binding.queryTime.text = query.searchTime
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.queryTime.setOnClickListener {
            SearchTimeDialog().apply {
                // A cleared pick drops the month filter.
                onSearch = { month, _ ->
                    query.searchTime = month
                    binding.queryTime.text = month ?: "选择时间"
                    refreshListData()
                }
            }.safeShow(childFragmentManager, "LiveBonusDetailFragment2-month")
        }
    }

    override fun refreshListData() {
        super.refreshListData()
        query.page = 1
        loadPage()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        query.page++
        loadPage()
    }

    private fun loadPage() {
        var loaded = false
        // The page is captured before the request, so onDataLoaded is told the page this reply
        // answers even if query.page changes meanwhile.
        val page = query.page
        presenter?.fetchLiveBonusDetail(query, object : HttpCallback<LiveTimeBonusRichModel>() {
            override fun onSuccess(data: LiveTimeBonusRichModel?, msg: String?, code: Int) {
                loaded = true
                viewModel.bonusData.value = data
                data?.allAmount?.let { binding.bonusValue.text = it }
                onDataLoaded(page, data?.list)
            }

            override fun onFinish() {
                super.onFinish()
                // If onSuccess did not run, a load of page 2 or later steps query.page back so the
                // next loadMoreData asks for it again: page 3 fails, page returns to 2, and the
                // next scroll asks for 3.
                if (!loaded && query.page > 1) query.page--
                finishRefresh()
            }
        })
    }
}
