/*
 * Shows one team member's live detail entries as a paged list, filtered by a start time and an end
 * time the user picks. bindViews copies the uid from the arguments into a single query object,
 * which also carries the page and the time bounds. Refresh and load-more change the page, then
 * call loadLiveDetail, which passes that query object to the presenter and forwards the result to
 * onDataLoaded. Each date button writes one bound and reloads from page 1. addOnClick reads the
 * lateinit binding, so it must run after bindViews.
 */
package com.lj250.zhaozhi.sywallet.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.lj250.bt.utils.DateUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.TeamLiveDetailBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.view.SyDatePicker
import com.lj250.zhaozhi.sywallet.adaptor.TeamLiveDetailAdaptor
import com.lj250.zhaozhi.sywallet.model.ReMemberIncome
import com.lj250.zhaozhi.sywallet.model.TeamLiveDetailItemBean

class TeamLiveDetailFragment : SyBaseFragment() {

    companion object Factory {
        const val ARG_UID = "uid"
        const val ARG_NAME = "name"
        fun newInstance(uid: String, name: String): TeamLiveDetailFragment {
            val args = Bundle().apply {
                putString(ARG_UID, uid)
                putString(ARG_NAME, name)
            }
            return TeamLiveDetailFragment().apply { arguments = args }
        }
    }

    private lateinit var binding: TeamLiveDetailBinding
    /**
     * Created eagerly with an empty uid. The real uid is filled in later by bindViews, and until
     * then any request would carry an empty uid.
     */
    private val income = ReMemberIncome("")
    private var adapter: TeamLiveDetailAdaptor? = null

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_team_live_detail
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = TeamLiveDetailBinding.bind(tRootView)
        adapter = TeamLiveDetailAdaptor(hostActivity, dataList as ArrayList<TeamLiveDetailItemBean>, this)
        // The uid is taken from the arguments here rather than at construction. It becomes an
        // empty string when the argument is missing.
        income.toUid = arguments?.getString(ARG_UID, "") ?: ""
        val name = arguments?.getString(ARG_NAME, "") ?: ""
        // Fill the page title with the member's name
        tRootView.post {
            // Posted, so the title is set after bindViews returns. The member's name is the format
            // argument of the title resource.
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
        super.refreshListData()

        // The page is reset only after the base refreshListData has run, so the request below
        // always asks for page 1.
        income.page = 1
        loadLiveDetail()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is advanced before the request. The request keeps the page it was sent
        // with, so a refresh in between does not change the page it reports.
        income.page += 1
        loadLiveDetail()
    }

    fun loadLiveDetail() {
        val page = income.page
        presenter?.run {
            fetchTeamIncomeDetails(
                income,
                object : HttpCallback<List<TeamLiveDetailItemBean>>() {
                    override fun onSuccess(list: List<TeamLiveDetailItemBean>?, msg: String?, code: Int) {
                        onDataLoaded(page, list)
                    }
                    override fun onFailure(data: List<TeamLiveDetailItemBean>?, msg: String?, code: Int) {
                        // Rolls back to the page the failed request was sent with, minus one. For
                        // example, a failed load-more sent for page 4 sets the page to 3. A failed
                        // page-1 request leaves the page at 1.
                        if (page > 1) income.page = page - 1
                    }
                }
            )
        }
    }

    override fun addOnClick() {
        super.addOnClick()

        val dateRangePicker = MaterialDatePicker.Builder
            .dateRangePicker()
            .build()
        dateRangePicker.addOnPositiveButtonClickListener {
            onDateRangeSelected(it)
        }

        // The picked value is stored in the query unchanged and also shown as is in startTimeTv.
        // Setting it triggers a full refresh, so the list restarts at page 1 under the new start
        // bound.
        binding.startTimeBtn.setOnClickListener {
            SyDatePicker.show(childFragmentManager) {
                income.startTime = it
                binding.startTimeTv.text = it
                refreshListData()
            }
        }

        // Works like the start button, but sets the end bound. Each bound is set on its own, and
        // the other one keeps whatever it held before.
        binding.endTimeBtn.setOnClickListener {
            SyDatePicker.show(childFragmentManager) {
                income.endTime = it
                binding.endTimeTv.text = it
                refreshListData()
            }
        }
    }

    private fun onDateRangeSelected(range: Pair<Long, Long>) {
        income.startTime = DateUtils.formatDateTime(range.first)
        income.endTime = DateUtils.formatDateTime(range.second)
        refreshListData()
    }
}
