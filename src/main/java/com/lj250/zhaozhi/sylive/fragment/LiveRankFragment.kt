/*
 * Shows a paged gift ranking inside a live room. The three best users appear in fixed header
 * slots, and everyone else goes into a RecyclerView list. bindViews must run first: it builds the
 * binding, the adapter and the request parameters from the fragment arguments and the
 * activity-scoped LiveState. Page 1 results go through showTopUsers, which fills the headers and
 * hands the rest to the base list. Later pages go straight to the base list, and the request's
 * page counter is moved forward or back by the load methods.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.LiveGiftRankListBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylive.model.ReGiftList
import com.lj250.zhaozhi.sylive.state.LiveState
import com.lj250.zhaozhi.sylive.view.LiveUserAdapter
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import extensions.unwrap
import listener.ItemClickListener

/**
 * 直播间礼物排行榜单页面。
 */
class LiveRankFragment : SyBaseFragment() {

    /**
     * Built in bindViews over the base dataList; getAdapter and initView both read it, so they
     * must not run before bindViews.
     */
    private lateinit var adaptor: LiveUserAdapter

    lateinit var binding: LiveGiftRankListBinding

    /**
     * 礼物榜单列表请求参数。
     */
    lateinit var reInviteList: ReGiftList

    /**
     * 查询类型。
     */
    private var queryType: String = "1"

    /**
     * 点击列表中各项的接口。
     */
    var clickInterface: ItemClickListener? = null

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity.
     */
    private var liveState: LiveState? = null

    /**
     * 加载下一页用户排行数据。
     */
    override fun loadMoreData() {
        // The page number is raised before the request and stored in a local, so the callback
        // reports the page that was actually asked for.
        super.loadMoreData()
        reInviteList.page++
        val page = reInviteList.page
        // 去请求礼物列表。
        presenter?.fetchGiftTopUsers(reInviteList, object : HttpCallback<List<LiveTopUserBean>>() {
            override fun onSuccess(body: List<LiveTopUserBean>?, message: String?, errCode: Int) {
                onDataLoaded(page, body)
            }
            override fun onFailure(data: List<LiveTopUserBean>?, msg: String?, code: Int) {
                // Undoes the increment so the next attempt asks for the same page again; for
                // example, page 2 fails, the counter returns to 1, and the next call requests 2.
                reInviteList.page--
            }
        })
    }

    /**
     * 刷新用户榜单排行数据。
     */
    override fun refreshListData() {
        super.refreshListData()

        // A refresh always starts over at page 1. With no failure handler, the counter stays at 1
        // if this request fails.
        reInviteList.page = 1
        // 去请求礼物列表。
        presenter?.fetchGiftTopUsers(reInviteList, object : HttpCallback<List<LiveTopUserBean>>() {
            override fun onSuccess(body: List<LiveTopUserBean>?, message: String?, errCode: Int) {
                onDataLoaded(1, body)
            }
        })
    }

    /**
     * 加载排行数据。
     */
    override fun loadData() {
        super.loadData()
        // Initial loading is just a refresh of page 1.
        refreshListData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 获取到列表更新后展示前三名的条目，剩余条目展示在列表。
     */
    override fun onDataLoaded(page: Int, newData: List<Any>?) {
        // Only page 1 carries the top three, so only page 1 is split between the header slots and
        // the list.
        if (page == 1) {
            showTopUsers(newData)
        } else {
            super.onDataLoaded(page, newData)
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adaptor
    }

    /**
     * 列表前三名单独展示在第一页。
     */
    fun showTopUsers(data: List<Any>?) {
        // A null result is treated as empty, which hides all three header slots and passes an
        // empty list on.
        val listData = data ?: emptyList<Any>()
        // Each slot is wrapped on its own, so a short list or an item that is not a
        // LiveTopUserBean hides only that slot. For example, with two items, listData[2] throws
        // and only slot 3 becomes invisible.
        kotlin.runCatching {
            // 获取第一名数据。
            val topUser = (listData[0] as LiveTopUserBean)
            binding.topAvatar1.setUrls(topUser.avatarUrl, topUser.garlandUrl)

            // When the query type contains "3", the slot shows time instead of coin and removes
            // the diamond icon from the layout.
            binding.rankTopCoinTv1.text = if (queryType.contains("3")) {
                binding.diamondIv1.isGone = true
                topUser.time
            } else {
                topUser.coin
            }
            binding.rankTopRewardTv1.text = topUser.reward
            binding.topNameTv1.text = topUser.name
            binding.rankTopGrp1.isVisible = true
            binding.topAvatar1.setOnClickListener {
                onFirstUserClick(this, topUser, it)
            }
        }.onFailure {
            // isInvisible keeps the slot's space, so the header layout does not shift when fewer
            // than three users exist.
            binding.rankTopGrp1.isInvisible = true
        }

        kotlin.runCatching {
            // 获取第二名数据。
            val topUser = (listData[1] as LiveTopUserBean)
            binding.topAvatar2.setUrls(topUser.avatarUrl, topUser.garlandUrl)

            binding.rankTopCoinTv2.text = if (queryType.contains("3")) {
                binding.diamondIv2.isGone = true
                topUser.time
            } else {
                topUser.coin
            }
            binding.rankTopRewardTv2.text = topUser.reward
            binding.topNameTv2.text = topUser.name
            binding.rankTopGrp2.isVisible = true
            binding.topAvatar2.setOnClickListener {
                onSecondUserClick(this, topUser, it)
            }

        }.onFailure {
            binding.rankTopGrp2.isInvisible = true
        }

        kotlin.runCatching {
            // 获取第三名数据。
            val topUser = (listData[2] as LiveTopUserBean)
            binding.topAvatar3.setUrls(topUser.avatarUrl, topUser.garlandUrl)

            binding.rankTopCoinTv3.text = if (queryType.contains("3")) {
                binding.diamondIv3.isGone = true
                topUser.time
            } else {
                topUser.coin
            }
            binding.rankTopRewardTv3.text = topUser.reward
            binding.topNameTv3.text = topUser.name
            binding.rankTopGrp3.isVisible = true
            binding.topAvatar3.setOnClickListener {
                onThirdUserClick(this, topUser, it)
            }
        }.onFailure {
            binding.rankTopGrp3.isInvisible = true
        }
        // The first three entries are always dropped, even if a slot failed. With 10 results, 7 go
        // to the list; with 2 results, the list gets none.
        super.onDataLoaded(1, listData.drop(3))
    }

    /**
     * Loading does not happen here. The base initData runs from onVisibilityChanged instead.
     */
    override fun initData() {}

    override fun getLayoutId(): Int {
        return R.layout.sy_live_gift_rank_list
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (!visible) return
        // Runs the base initialization every time the page becomes visible, not only the first
        // time.
        super.initData()
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = LiveGiftRankListBinding.bind(tRootView)

        // clickInterface must be set before the view is bound, or the !! throws. The base dataList
        // is cast without checks, so the items passed later must be usable as SyUserBean.
        adaptor = LiveUserAdapter(hostActivity, @Suppress("UNCHECKED_CAST") (dataList as ArrayList<SyUserBean>), clickInterface!!)
        adaptor.viewType = 8294
        liveState = ViewModelProvider(requireActivity()).get(LiveState::class.java)
        // Falls back to "1" when the fragment was made without newInstance or with no query type.
        queryType = arguments?.getString(QUERY_TYPE_KEY) ?: "1"

        // This one request object is reused by both load methods, which only change its page
        // field.
        reInviteList = ReGiftList(
            liveState?.operateLiveParam()?.unwrap(),
            queryType
        )
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Attaches the adapter created in bindViews and lays the list out vertically.
        binding?.recyclerView?.adapter = adaptor
        binding?.recyclerView?.layoutManager = LinearLayoutManager(hostActivity)
        binding?.recyclerView?.addItemDecoration(DefaultItemDecoration(0, 12, 12))
    }

    /**
     * 点击直播间某个用户触发的事件。
     *
     * @param user 用户信息。
     * @param view 点击至的组件
     */
    private fun onThirdUserClick(
        root: LiveRankFragment,
        user: LiveTopUserBean,
        view: View?
    ) {
        // Reports the click with no item and position -1, so the receiver must identify the user
        // by uid alone; the first- and second-place handlers send the same arguments.
        root.clickInterface?.btItemClick(
            null,
            -1,
            user.uid,
            AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER
        )
    }

    /**
     * 点击直播间某个用户触发的事件。
     *
     * @param user 用户信息。
     * @param view 点击至的组件
     */
    private fun onFirstUserClick(
        root: LiveRankFragment,
        user: LiveTopUserBean,
        view: View?
    ) {
        root.clickInterface?.btItemClick(
            null,
            -1,
            user.uid,
            AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER
        )
    }

    /**
     * 点击直播间某个用户触发的事件。
     *
     * @param user 用户信息。
     * @param view 点击至的组件
     */
    private fun onSecondUserClick(
        root: LiveRankFragment,
        user: LiveTopUserBean,
        view: View?
    ) {
        root.clickInterface?.btItemClick(
            null,
            -1,
            user.uid,
            AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER
        )
    }

    companion object {
        private const val QUERY_TYPE_KEY: String = "queryType"

        /**
         * Puts the query type into the fragment arguments, where bindViews reads it back under the
         * same key.
         */
        fun newInstance(queryType: String): LiveRankFragment {
            val args = Bundle()
            args.putString(QUERY_TYPE_KEY, queryType)
            val fragment = LiveRankFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
