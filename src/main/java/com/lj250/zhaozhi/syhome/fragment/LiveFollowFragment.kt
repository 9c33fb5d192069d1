/*
 * Shows the user's followed live streamers as a list. A refresh fetches page one through the base
 * class's presenter and hands the returned list to setData. Tapping an item asks
 * LiveRoomEnterPresenter to enter that user's live room, then runs itemClickCallback. bindViews
 * creates presenter5 and the adapter, so clicks before it do not reach watchLive.
 */
package com.lj250.zhaozhi.syhome.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.http.ApiResponseTag
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.ChatListBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.syhome.adapter.UserListAdapter
import com.lj250.zhaozhi.syhome.models.LiveFollowBean
import com.lj250.zhaozhi.sylive.presenter.LiveRoomEnterPresenter
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

/**
 * 首页关注
 */
class LiveFollowFragment: SyBaseFragment(), ApiResponseTag, View.OnClickListener {

    var binding: ChatListBinding? = null
    private var adapter: UserListAdapter? = null
    private var presenter5: LiveRoomEnterPresenter? = null


    /**
     * Optional hook for the host, run after a tapped item has been sent to watchLive.
     */
    var itemClickCallback: (() -> Unit)? = null

    override fun btItemClick(view: View?, posion: Int, dat: Any?, actionType: AdatpterItemType?) {
        super.btItemClick(view, posion, dat, actionType)
        // runCatching swallows the ClassCastException when dat is not a SyUserBean, so then no
        // room is entered and the callback is skipped.
        kotlin.runCatching {
            val user = dat as SyUserBean
            presenter5?.watchLive(user.liveUid, false)
            itemClickCallback?.invoke()
        }
    }

    override fun loadMoreData() {
        super.loadMoreData()

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.deleteIv -> {
            }
        }
    }

    /**
     * One request object is reused, and each refresh resets page to 1, so a refresh always reloads
     * the first page.
     */
    private val request = SyReBaseModel()

    override fun refreshListData() {
        super.refreshListData()
        request.page = 1
        presenter?.fetchLiveFollow(request, object : HttpCallback<LiveFollowBean>() {

            // Only success is handled here; failures use HttpCallback's own handling.
            override fun onSuccess(data: LiveFollowBean?, msg: String?, code: Int) {
                setData(data?.list)
            }

        })
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? = adapter

    override fun initRecyclerView() {
        super.initRecyclerView()
    }

    override fun getLayoutId(): Int = R.layout.sy_chat_list

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        presenter5 = LiveRoomEnterPresenter(requireContext())
        binding = ChatListBinding.bind(tRootView)
        // The adapter gets the base class's dataList, cast to ArrayList<SyUserBean>, so items
        // passed to setData must be SyUserBean.
        adapter = UserListAdapter(requireContext(), dataList as ArrayList<SyUserBean>, this)
    }
}
