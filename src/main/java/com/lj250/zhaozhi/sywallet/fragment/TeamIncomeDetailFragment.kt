/*
 * Shows one team member's income entries as a paged list, with a label for the total income.
 * newInstance stores the member's uid and name in the arguments. The income query object holds the
 * uid and the current page. Refresh and load-more set the page, then call loadData, which asks the
 * presenter for that page. On success the entries go to onDataLoaded along with the page the
 * request was sent with, and the total label is rewritten. On failure the page is stepped back.
 */
package com.lj250.zhaozhi.sywallet.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.TeamLiveIncomeDetailBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sywallet.adaptor.TeamIncomeDetailAdaptor
import com.lj250.zhaozhi.sywallet.model.ReMemberIncome
import com.lj250.zhaozhi.sywallet.model.TeamIncomeDetailItemBean
import com.lj250.zhaozhi.sywallet.model.TeamIncomeListWrapper

class TeamIncomeDetailFragment : SyBaseFragment() {

    companion object Factory {
        /**
         * Reading fragment.income here starts its lazy initializer before the arguments exist, so
         * the query object is built with an empty uid. The uid is then assigned directly on the
         * next line.
         */
        fun newInstance(toUid: String, name: String): TeamIncomeDetailFragment {
            val fragment = TeamIncomeDetailFragment()
            fragment.income.toUid = toUid
            val args = Bundle().apply {
                putString("uid", toUid)
                putString("name", name)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: TeamLiveIncomeDetailBinding
    private var adapter: TeamIncomeDetailAdaptor? = null
    /**
     * Lazy, so the first access decides the uid. When that access comes after the arguments are
     * set, the uid comes from the "uid" argument, falling back to an empty string.
     */
    val income by lazy { ReMemberIncome(arguments?.getString("uid", "") ?: "") }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_team_live_income_detail
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)

        binding = TeamLiveIncomeDetailBinding.bind(tRootView)
        // The adapter receives the base class's dataList, cast to an ArrayList. The cast throws at
        // runtime if dataList is any other list type.
        adapter = TeamIncomeDetailAdaptor(hostActivity, dataList as ArrayList<TeamIncomeDetailItemBean>, this)

        // runCatching swallows any exception from this block. For example, requireContext throws
        // when the fragment is not attached, and the layout manager is then left unset.
        binding.runCatching {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        val name = arguments?.getString("name", "") ?: ""
        // Fill the page title with the member's name
        tRootView.post {
            // Posted to the root view's queue, so it runs after bindViews returns. The name is
            // passed to getString as the format argument of the title resource.
            tRootView.findViewById<TextView>(R.id.pageTitle)?.text =
                hostActivity.getString(
                    getTitleResId()
                    , name)
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
    }

    override fun getTitleResId(): Int {
        return R.string.live_detail
    }

    override fun refreshListData() {
        // Paging restarts at 1, and the refresh does not call the base refreshListData.
        income.page = 1
        loadData()
    }

    override fun loadMoreData() {
        income.page += 1
        loadData()
    }

    override fun loadData() {
        super.loadData()
        val page = income.page
        presenter?.run {
            fetchTeamIncomeList(income, object : HttpCallback<TeamIncomeListWrapper>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(wrapper: TeamIncomeListWrapper?, msg: String?, code: Int) {
                    // The page is the one the request was sent with.
                    onDataLoaded(page, wrapper?.list)
                    // The label is rewritten on every successful response, from the wrapper's
                    // allIncome field.
                    binding.totalIncome.text = "总收益: ${wrapper?.allIncome}"
                }
                override fun onFailure(data: TeamIncomeListWrapper?, msg: String?, code: Int) {
                    // Undoes the advance made by loadMoreData. For example, if a load-more moved
                    // the page from 3 to 4 and the request fails, the page returns to 3, so the
                    // next load-more asks for 4 again. Page 1 is never lowered.
                    if (page > 1) income.page = page - 1
                }
            })
        }
    }
}
