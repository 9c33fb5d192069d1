/*
 * Shows a paged list of users for a live session, fetched through the presenter's fetchMicCoin
 * with a ReOperateLive request. bindViews sizes the root to wrap its content and builds the
 * adapter over the base dataList. It also takes the request from the activity-scoped LiveState
 * view model and sets the request's target user. initView then attaches the adapter.
 * refreshListData replaces the list from page 1 and reports the full response through onResult,
 * while loadMoreData appends the next page.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SyFragmentPureListBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.model.MicCoinData
import com.lj250.zhaozhi.sylive.model.ReOperateLive
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.view.LiveUserAdapter
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener

class LiveOperateFragment : SyBaseFragment() {
    private lateinit var binding: SyFragmentPureListBinding
    /**
     * Null until bindViews assigns it. While it is null, refresh and load-more send no request.
     */
    var live: ReOperateLive? = null

    private lateinit var adaptor: LiveUserAdapter

    /**
     * Reads binding and adaptor, which only bindViews assigns, so bindViews must run first.
     */
    override fun initView(view: View?) {
        super.initView(view)

        binding.recyclerView.run {
            adapter = this@LiveOperateFragment.adaptor
            layoutManager = LinearLayoutManager(hostActivity)
            addItemDecoration(DefaultItemDecoration(0, 12, 12))
        }
    }

    /**
     * Must be non-null before bindViews, because the adapter is built with clickInterface!!.
     */
    var clickInterface: ItemClickListener? = null

    /**
     * Invoked only after a successful refresh, with the whole MicCoinData rather than just its
     * list. Load-more never calls it.
     */
    var onResult: ((MicCoinData?) -> Unit)? = null

    private var liveState: LiveState? = null

    override fun loadMoreData() {
        super.loadMoreData()

        // A null page counts as 1, so the first load-more asks for page 2. If live is null, the
        // safe calls leave everything untouched.
        live?.page = (live?.page ?: 1) + 1
        (presenter as ApiRequestRepository?)?.apply {
            live?.apply {
                fetchMicCoin(this, object : HttpCallback<MicCoinData>() {
                    override fun onResult(data: MicCoinData?, msg: String?, code: Int) {
                        appendData(data?.list)
                    }
                })
            }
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
        live?.page = 1
        (presenter as ApiRequestRepository?)?.apply {
            live?.apply {
                fetchMicCoin(this, object : HttpCallback<MicCoinData>() {
                    override fun onResult(data: MicCoinData?, msg: String?, code: Int) {
                        setData(data?.list)
                        // Qualified to reach the fragment's property rather than the callback's
                        // own onResult method of the same name.
                        this@LiveOperateFragment.onResult?.invoke(data)
                    }
                })
            }
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adaptor
    }

    override fun getLayoutId() = R.layout.sy_fragment_pure_list

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        // Reassigning the params makes the view apply the new WRAP_CONTENT height.
        tRootView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            tRootView.layoutParams = this
        }
        binding = SyFragmentPureListBinding.bind(tRootView)
        adaptor = LiveUserAdapter(hostActivity, @Suppress("UNCHECKED_CAST") (dataList as ArrayList<SyUserBean>), clickInterface!!)
        // Gives null when there are no arguments, and 0 from getInt when the bundle lacks the key.
        adaptor.viewType = arguments?.getInt(SyLiveAudDialog.KEY_AUD_LIST_TYPE)
        // Scoped to the activity, so the activity and its other fragments get the same LiveState
        // instance.
        liveState =
            ViewModelProvider(requireActivity()).get(
                LiveState::class.java
            )

        // liveState!! cannot fail here because it was assigned just above.
        live = liveState!!.operateLiveParam().get() as ReOperateLive?
        // Target user comes from the arguments, else the live's own user
        live?.apply {
            toUid = arguments?.getString("touid") ?: live?.liveUid
        }
    }
}
