/*
 * Shows a paged list of invite users, filtered by a query type read from the fragment arguments.
 * bindViews builds the binding, the adapter over the base class's dataList and the ReInviteList
 * request, and initView then attaches that adapter to the RecyclerView. refreshListData and
 * loadMoreData both send reInviteList through the presenter's fetchInviteList. They differ in the
 * page they set and in whether the results replace the list or extend it.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SyFragmentPureListBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sylive.adaptor.InviteUserAdapter
import com.lj250.zhaozhi.sylive.model.InviteUserBean
import com.lj250.zhaozhi.sylive.model.ReInviteList
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener

class InviteUserListFragment : SyBaseFragment() {
    lateinit var binding: SyFragmentPureListBinding
    /**
     * Request parameters reused for every fetch. Its page field is the only paging state, so
     * refresh and load-more both read and change it.
     */
    lateinit var reInviteList: ReInviteList

    private lateinit var adaptor: InviteUserAdapter

    /**
     * binding and adaptor are lateinit and only assigned in bindViews, so bindViews must have run
     * first, or this throws UninitializedPropertyAccessException.
     */
    override fun initView(view: View?) {
        super.initView(view)

        binding.recyclerView.run {
            adapter = this@InviteUserListFragment.adaptor
            layoutManager = LinearLayoutManager(hostActivity)
            addItemDecoration(DefaultItemDecoration(0, 12, 12))
        }
    }

    /**
     * Must be set before bindViews runs, because the adapter is built with clickInterface!! and a
     * null value throws there.
     */
    var clickInterface: ItemClickListener? = null

    override fun loadData() {
        super.loadData()
        refreshListData()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is advanced before the request, so it names the page being fetched. After a
        // refresh at page 1, this asks for page 2.
        reInviteList.page += 1
        (presenter as ApiRequestRepository?)?.apply {
            fetchInviteList(reInviteList, object : HttpCallback<List<InviteUserBean>>() {
                override fun onResult(data: List<InviteUserBean>?, msg: String?, code: Int) {
                    appendData(data)
                }
                override fun onFailure(data: List<InviteUserBean>?, msg: String?, code: Int) {
                    // Undoes the increment so the next load-more retries the same page, for
                    // example 3 back to 2.
                    reInviteList.page--
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun refreshListData() {
        super.refreshListData()
        // Resets to the first page, and setData then replaces the list instead of appending to it.
        reInviteList.page = 1
        (presenter as ApiRequestRepository?)?.apply {
            fetchInviteList(reInviteList, object : HttpCallback<List<InviteUserBean>>() {
                override fun onResult(data: List<InviteUserBean>?, msg: String?, code: Int) {
                    setData(data)
                }
            })
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adaptor
    }

    override fun getLayoutId() = R.layout.sy_fragment_pure_list

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = SyFragmentPureListBinding.bind(tRootView)
        // The adapter is handed the base class's dataList, which setData and appendData fill.
        adaptor = InviteUserAdapter(hostActivity, @Suppress("UNCHECKED_CAST") (dataList as ArrayList<InviteUserBean>), clickInterface!!)
        // Missing arguments or a missing key fall back to query type "1".
        val queryType = arguments?.getString("queryType") ?:"1"
        reInviteList = ReInviteList(queryType)
    }

    companion object {
        private const val QUERY_TYPE_KEY = "queryType"

        /**
         * Stores queryType under the same key that bindViews reads.
         */
        fun newInstance(queryType: String): InviteUserListFragment {
            val bundle = Bundle().apply {
                putString(QUERY_TYPE_KEY, queryType)
            }
            return InviteUserListFragment().apply {
                arguments = bundle
            }
        }
    }
}
