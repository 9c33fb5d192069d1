/*
 * Shows a paged list of team members fetched with fetchTeamMembers, using SyReBaseModel for its
 * page number. A refresh resets the page to 1, and load-more increments it. Each request remembers
 * the page it asked for and passes it to onDataLoaded together with the data. On failure it rolls
 * model.page back to one below that page.
 */
package com.lj250.zhaozhi.sywallet.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.TeamUserFragmentBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel
import com.lj250.zhaozhi.sywallet.adaptor.TeamMemberRefreshAdaptor
import com.lj250.zhaozhi.sywallet.model.TeamMemberBean

class TeamUserFragment : SyBaseFragment() {
    var memberAdapter: TeamMemberRefreshAdaptor? = null
    /**
     * Assigned in bindViews, which has to run before initView reaches contentPager through it.
     */
    lateinit var binding: TeamUserFragmentBinding
    /**
     * Only page is changed here, and the whole model is sent with every fetchTeamMembers call.
     */
    var model = SyReBaseModel()

    override fun getLayoutId() = R.layout.sy_fragment_team_user

    override fun getTitleResId() = R.string.team_member

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = TeamUserFragmentBinding.bind(tRootView)
        // 团队成员列表
        memberAdapter = TeamMemberRefreshAdaptor(requireContext(), false, dataList as ArrayList<TeamMemberBean>, this)
    }

    override fun initView(view: View?) {
        super.initView(view)

        binding.contentPager.recyclerView.apply {
            // An exception while setting the layout manager is swallowed, which leaves the list
            // without one.
            runCatching {
                layoutManager = LinearLayoutManager(hostActivity)
            }
        }
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Incremented before loadMembers so the request carries the next page number.
        model.page++
        loadMembers()
    }

    override fun refreshListData() {
        super.refreshListData()
        model.page = 1
        loadMembers()
    }

    private fun loadMembers() {
        val requestPage = model.page
        presenter?.fetchTeamMembers(model, object : HttpCallback<List<TeamMemberBean>>() {
            override fun onSuccess(
                data: List<TeamMemberBean>?,
                message: String?,
                code: Int
            ) {
                // The page is captured when the request is sent, so later changes to model.page
                // do not affect how this response is applied.
                onDataLoaded(requestPage, data)
            }
            override fun onFailure(data: List<TeamMemberBean>?, msg: String?, code: Int) {
                // Set from the captured page rather than decremented, so a failed page 3 always
                // leaves page at 2 and the next load-more retries 3. A failure on page 1 leaves it
                // unchanged.
                if (requestPage > 1) model.page = requestPage - 1
            }
        })
    }

    /**
     * Null until bindViews has created the adapter.
     */
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? = memberAdapter
}
