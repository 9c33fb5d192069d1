/*
 * Shows a paged list of top users for the live session whose parameters sit in the activity-scoped
 * LiveState. bindViews binds the layout, builds the adapter over the base class's dataList and
 * reads the shared ReOperateLive object, whose page and toUid drive every fetch. initView then
 * attaches that adapter, so it depends on bindViews having run first. A refresh resets to page 1
 * and replaces the rows, while loading more advances the page and appends.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SyFragmentPureListBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylive.model.ReOperateLive
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.view.LiveUserAdapter
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener

class LiveTopUserListFragment:SyBaseFragment() {

    lateinit var binding: SyFragmentPureListBinding
    private lateinit var adaptor:LiveUserAdapter
    private var liveState: LiveState? = null
    var clickInterface: ItemClickListener? =null
    var live: ReOperateLive?=null
    override fun initView(view: View?) {
        super.initView(view)
        binding.recyclerView.let {
            it.adapter=adaptor
            it.layoutManager= LinearLayoutManager(hostActivity)
            it.addItemDecoration(DefaultItemDecoration(0,12,12))
        }
    }

    override fun loadData() {
        super.loadData()
        refreshListData()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // With no live parameter, nothing is loaded.
        live?.let {
            // The page is advanced before the request, and onFailure steps it back so a retry asks
            // for the same page: if fetching page 3 fails, page returns to 2 and the next call
            // requests 3 again.
            it.page++
            presenter?.fetchLiveTopUsers(it,object : HttpCallback<List<LiveTopUserBean>>(){
                override fun onSuccess(data: List<LiveTopUserBean>?, message: String?, code: Int) {
                    appendData(data)
                }
                override fun onFailure(data: List<LiveTopUserBean>?, msg: String?, code: Int) {
                    it.page--
                }
            })
        }
    }

    override fun refreshListData() {
        super.refreshListData()
        // Throws if LiveState held no operate parameter, because live is forced non-null here.
        live!!.page=1
        presenter?.fetchLiveTopUsers(live!!,object : HttpCallback<List<LiveTopUserBean>>(){
            override fun onSuccess(data: List<LiveTopUserBean>?, message: String?, code: Int) {
                setData(data)
            }

        })
    }



    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adaptor
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_pure_list
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = SyFragmentPureListBinding.bind(tRootView)
        // clickInterface must be assigned before the views are bound or the !! throws; the base
        // dataList is cast unchecked to a list of SyUserBean.
        adaptor = LiveUserAdapter(hostActivity, @Suppress("UNCHECKED_CAST") (dataList as ArrayList<SyUserBean>), clickInterface!!)
            .also { it.viewType=8295 }
        liveState = ViewModelProvider(requireActivity()).get(LiveState::class.java)
        live = liveState!!.operateLiveParam().get()
        // This writes into the object held by the activity's LiveState. The "touid" argument wins,
        // and liveUid is the fallback.
        live?.also { hostLive->
            hostLive.toUid = arguments?.getString("touid")?:live?.liveUid
        }
    }

}
