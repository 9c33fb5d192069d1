/*
 * Shows a paged list of invite users for one query type, which is read from the fragment arguments
 * and defaults to "1". newInstance stores the query type. onRootViewCreated binds the layout and
 * builds both the adapter and the ReInviteList request, and initView then attaches that adapter to
 * the RecyclerView. refreshListData resets the request to page 1 and replaces the list, while
 * loadMoreData advances the page and appends the results, so both share the single reInviteList
 * and its page counter.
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
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sylive.adaptor.InviteUserAdapter
import com.lj250.zhaozhi.sylive.model.InviteUserBean
import com.lj250.zhaozhi.sylive.model.ReInviteList
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener

class InviteListFragment: ListRefreshFragment() {

    lateinit var binding: com.lj250.zhaozhi.databinding.SyFragmentPureListBinding
    private lateinit var adaptor: InviteUserAdapter
    lateinit var reInviteList:ReInviteList
    /**
     * Must be set before onRootViewCreated runs, because the adapter is built there with a
     * non-null assertion on this listener.
     */
    var clickInterface: ItemClickListener? = null

    companion object {
        private const val KEY_QUERY_TYPE = "queryType"

        fun newInstance(queryType: String): InviteListFragment {
            val args = Bundle()
            args.putString(KEY_QUERY_TYPE, queryType)
            val fragment = InviteListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Relies on onRootViewCreated having already assigned binding and adaptor, since both are
     * lateinit and read here.
     */
    override fun initView(view: View?) {
        super.initView(view)

        binding.recyclerView.apply {
            adapter = this@InviteListFragment.adaptor
            layoutManager = LinearLayoutManager(mActivity)
            addItemDecoration(DefaultItemDecoration(0,12,12))
        }
    }

    override fun loadData() {
        super.loadData()
        refreshListData()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is advanced before the request so the call asks for the next page; for example,
        // right after a refresh at page 1 this requests page 2.
        reInviteList.page++
        dataManager?.fetchInviteList(reInviteList,object :HttpCallback<List<InviteUserBean>>(){
            override fun onResponse(data:List<InviteUserBean>?, msg:String?, code:Int) {
                appendListData(data)
            }
            override fun onFailure(data: List<InviteUserBean>?, msg: String?, code: Int) {
                // Undoing the advance on failure makes the next load-more ask for the same page
                // again instead of skipping it.
                reInviteList.page--
            }
        })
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
        // Resetting to page 1 makes later load-more calls count forward from the first page after
        // a refresh.
        reInviteList.page = 1
        dataManager?.fetchInviteList(reInviteList,object :HttpCallback<List<InviteUserBean>>(){
            override fun onResponse(data:List<InviteUserBean>?, msg:String?, code:Int) {
                replaceListData(data)
            }
        })
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adaptor
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_pure_list
    }

    override fun onRootViewCreated(tRootView: View) {
        super.onRootViewCreated(tRootView)
        binding = com.lj250.zhaozhi.databinding.SyFragmentPureListBinding.bind(tRootView)
        // The adapter shares the base class's dataList only when that list is an ArrayList;
        // otherwise it gets its own new empty list.
        adaptor = InviteUserAdapter(mActivity,dataList as? ArrayList<InviteUserBean> ?: ArrayList(),clickInterface!!)
        val queryType = arguments?.getString(KEY_QUERY_TYPE) ?: "1"
        reInviteList = ReInviteList(queryType)

    }

}
