/*
 * Pages through one lucky-gift rank list. bindViews builds the adapter over the base class's
 * dataList and fixes the rank type and room uid in query, and initView attaches the adapter. The
 * base class's refresh and load-more hooks then call the presenter. query holds the page last
 * loaded: a refresh resets it to 1 and replaces the list, and a load-more asks for the page after
 * it and appends. setClickInterface has to run before bindViews, since the listener reaches the
 * adapter only when the adapter is built.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SyFragmentPureListBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sylive.adaptor.LuckyRankAdapter
import com.lj250.zhaozhi.sylive.model.LuckyRankItemModel
import com.lj250.zhaozhi.sylive.model.ReQueryLuckyRank
import com.lj250.zhaozhi.sylive.state.LiveState
import listener.ItemClickListener

/**
 * One page of the lucky-gift contribution rank (day, week or month, ReQueryLuckyRank.LUCKY_*) of
 * the room in the activity's LiveState. A tap on a user's avatar goes to the click interface.
 */
class LuckyRankFragment : SyBaseFragment() {

    lateinit var binding: SyFragmentPureListBinding
    private lateinit var adaptor: LuckyRankAdapter
    private var clickInterface: ItemClickListener? = null
    /**
     * Carries type, liveUid and page between requests; after bindViews only page changes.
     */
    private val query = ReQueryLuckyRank()

    fun setClickInterface(listener: ItemClickListener?) {
        clickInterface = listener
    }

    override fun getLayoutId(): Int = R.layout.sy_fragment_pure_list

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? = adaptor

    override fun bindViews(rootView: View) {
        super.bindViews(rootView)
        binding = SyFragmentPureListBinding.bind(rootView)
        // The cast is unchecked; the adapter and the base class work on this one list object.
        @Suppress("UNCHECKED_CAST")
        adaptor = LuckyRankAdapter(hostActivity, dataList as ArrayList<LuckyRankItemModel>, clickInterface)
        // A missing argument, or one built with newInstance(null), falls back to the day rank.
        query.type = arguments?.getString(KEY_TYPE) ?: ReQueryLuckyRank.LUCKY_DAY
        query.liveUid = ViewModelProvider(requireActivity())[LiveState::class.java].roomUid()
    }

    override fun initView(view: View?) {
        super.initView(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.adapter = adaptor
    }

    override fun refreshListData() {
        super.refreshListData()
        query.page = 1
        presenter?.fetchLuckyRank(query, object : HttpCallback<List<LuckyRankItemModel>>() {
            override fun onSuccess(data: List<LuckyRankItemModel>?, message: String?, code: Int) {
                setData(data)
            }
        })
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Builds a separate request so query.page moves only when the page arrives: if page 2
        // fails, query stays at 1 and the next load-more asks for page 2 again.
        val next = ReQueryLuckyRank().apply {
            type = query.type
            liveUid = query.liveUid
            page = query.page + 1
        }
        presenter?.fetchLuckyRank(next, object : HttpCallback<List<LuckyRankItemModel>>() {
            override fun onSuccess(data: List<LuckyRankItemModel>?, message: String?, code: Int) {
                query.page = next.page
                appendData(data)
            }
        })
    }

    companion object {
        private const val KEY_TYPE = "luckyRankType"

        @JvmStatic
        fun newInstance(type: String?): LuckyRankFragment = LuckyRankFragment().apply {
            arguments = Bundle().apply { putString(KEY_TYPE, type) }
        }
    }
}
