/*
 * Shows a paged ranking of contributions in a live room. It also reports the total coin amount to
 * whoever sets totalCoinCallback. One ReLiveContribution request holds the filters and the current
 * page. Its target uid and time type come from the arguments set by newInstance, and its liveUid
 * comes from the activity-scoped LiveState. loadMoreData and refreshListData change request.page
 * and then call loadData. Each response is handed to the base class through onDataLoaded, and the
 * adapter displays the base class's dataList. bindViews must run before initView, because initView
 * reads the lateinit state.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SyFragmentPureListBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.sylive.adaptor.LiveContributeAdaptor
import com.lj250.zhaozhi.sylive.model.LiveContributeRankTotalModel
import com.lj250.zhaozhi.sylive.model.LiveContributionRankModel
import com.lj250.zhaozhi.sylive.model.ReLiveContribution
import com.lj250.zhaozhi.sylive.state.LiveState

class LiveContributionRankFragment : SyBaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_pure_list
    }

    /**
     * Created in bindViews over the base class's dataList, so it shows whatever rows onDataLoaded
     * places there.
     */
    private var adapter: LiveContributeAdaptor? = null
    /**
     * Holds the paging state: loadMoreData, refreshListData and the failure rollback change page,
     * and initView fills the filter fields once.
     */
    val request = ReLiveContribution()
    lateinit var binding: SyFragmentPureListBinding
    /**
     * Called after every successful load with the response's totalCoin, which is null when the
     * model itself is null.
     */
    var totalCoinCallback: ((String?) -> Unit)? = null
    lateinit var state: LiveState


    override fun initView(view: View?) {
        super.initView(view)
        refreshLayout.setEnableAutoRefresh(false)
        request.toUid = arguments?.getString("touid")
        request.queryTimeType = arguments?.getString(queryDateTypeKey)
        // state is only assigned in bindViews, so reaching this line earlier throws; liveUid stays
        // unset when no live parameter is present.
        state.operateLiveParam().ifPresent { request.liveUid = it.liveUid }
    }

    override fun initData() {

    }

    override fun loadData() {
        super.loadData()
        // Captures the page this call asks for, so both callbacks use it even if request.page
        // changes before the reply arrives.
        val page = request.page
        (presenter as ApiRequestRepository).fetchLiveContributeRank(
            request,
            object : HttpCallback<LiveContributeRankTotalModel>() {
                override fun onSuccess(
                    model: LiveContributeRankTotalModel?,
                    msg: String?,
                    code: Int
                ) {
                    onDataLoaded(page, model?.list)
                    totalCoinCallback?.invoke(model?.totalCoin)
                }
                override fun onFailure(data: LiveContributeRankTotalModel?, msg: String?, code: Int) {
                    // Undoes the increment from loadMoreData so the next attempt asks for the same
                    // page: a failed page 3 sets page back to 2, while a failed page 1 stays at 1.
                    if (page > 1) request.page = page - 1
                }
            }
        )
    }

    override fun loadMoreData() {
        super.loadMoreData()
        request.page += 1
        loadData()
    }

    override fun refreshListData() {
        super.refreshListData()
        request.page = 1
        loadData()
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adapter
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Reloads with whatever page request currently holds each time the fragment becomes
        // visible.
        if (visible) loadData()
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        adapter = LiveContributeAdaptor(
            requireContext(),
            dataList as ArrayList<LiveContributionRankModel>,
            this
        )

        binding = SyFragmentPureListBinding.bind(tRootView)
        // Scoped to the activity, so this fragment shares one LiveState with anything else that
        // obtains it from the same activity.
        state = ViewModelProvider(requireActivity())[LiveState::class.java]
    }

    override fun btItemClick(
        view: View?,
        position: Int,
        item: Any?,
        type: AdatpterItemType?
    ) {
        super.btItemClick(view, position, item, type)
        (item as? SyUserBean)?.let {
            RouteUtils.showUserHome(parentFragmentManager, it)
        }
    }

    companion object {
        /**
         * toUid may be null; queryType is stored under queryDateTypeKey and copied into
         * request.queryTimeType by initView.
         */
        fun newInstance(toUid: String?, queryType: String): LiveContributionRankFragment {
            val fragment = LiveContributionRankFragment()
            val args = Bundle().also {
                it.putString("touid", toUid)
                it.putString(queryDateTypeKey, queryType)
            }
            fragment.arguments = args
            return fragment
        }

        private const val queryDateTypeKey = "queryDateType"
    }
}
