/*
 * Shows a paged friend list whose query type comes from the fragment arguments, and turns row
 * actions into chat, delete, profile or live-room calls. newInstance stores the type in a Bundle,
 * and bindViews copies it into the shared queryRequest and builds the adapter over the base
 * class's dataList. The refresh and load-more methods send that same request object with only its
 * page changed. Results go to setData on refresh and to appendData on load more, and deleting a
 * friend triggers a full refresh from page one.
 */
package com.lj250.zhaozhi.brivodor.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.http.ApiResponseTag
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.ChatListBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.ChatWithUtils
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.syhome.adapter.UserListAdapter
import com.lj250.zhaozhi.syhome.models.request.ReQueryFrd
import com.lj250.zhaozhi.sylive.presenter.LiveRoomEnterPresenter
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

/*
 * Friend list, queried by the type passed in the fragment arguments
 */
class FriendListFragment : SyBaseFragment(), ApiResponseTag, View.OnClickListener {

    /*
     * Friend List
     */
    private val queryRequest = ReQueryFrd()
    var binding: ChatListBinding? = null
    private var userListAdapter: UserListAdapter? = null
    private lateinit var livePresenter: LiveRoomEnterPresenter

    override fun onClick(v: View) {
        when (v.id) {
            else -> {}
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return userListAdapter
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_chat_list
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        // arguments?.getInt gives null when the fragment has no arguments Bundle and 0 when the
        // Bundle lacks the key, so instances not made through newInstance query with one of those
        // values.
        queryRequest.queryType = arguments?.getInt(QUERY_FRIEND_TYPE_KEY)
        binding = ChatListBinding.bind(tRootView)
        // The adapter is built over the same dataList object the base class holds, so it keeps no
        // separate copy of the rows.
        userListAdapter = UserListAdapter(requireContext(), dataList as ArrayList<SyUserBean>, this)
        livePresenter = LiveRoomEnterPresenter(requireContext())
        val top = DisplayUtils.dipToPx(8)
        val bottom = DisplayUtils.dipToPx(8)
        recyclerView.addItemDecoration(DefaultItemDecoration(0, top, bottom))
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is advanced before the request and stepped back in onFailure: from page 3 the
        // request asks for 4, and a failure returns it to 3 so the next load-more asks for 4
        // again.
        queryRequest.page = queryRequest.page + 1
        (presenter as ApiRequestRepository?)?.fetchFriends(queryRequest, object :
            HttpCallback<List<SyUserBean>>() {
            override fun onSuccess(list: List<SyUserBean>?, msg: String?, tag: Int) {
                appendData(list)
            }
            override fun onFailure(data: List<SyUserBean>?, msg: String?, code: Int) {
                queryRequest.page--
            }
        })
    }

    override fun refreshListData() {
        super.refreshListData()
        // Refresh always restarts at page 1 and replaces the rows through setData; with no
        // onFailure here, the page stays at 1 after a failed refresh.
        queryRequest.page = 1
        (presenter as ApiRequestRepository?)?.fetchFriends(queryRequest, object :
            HttpCallback<List<SyUserBean>>() {
            override fun onSuccess(list: List<SyUserBean>?, msg: String?, tag: Int) {
                setData(list)
            }
        })
    }

    override fun btItemClick(view: View?, position: Int, item: Any?, type: AdatpterItemType?) {
        super.btItemClick(view, position, item, type)
        when (type) {
            AdatpterItemType.ITEM_TYPE_CHAT -> ChatWithUtils.chatWith(
                childFragmentManager,
                presenter as ApiRequestRepository,
                item as SyUserBean
            )

            AdatpterItemType.ITEM_TYPE_DEL_FRD -> {
                // A null item ends the branch before any request is sent.
                val deleteUser = item as SyUserBean? ?: return
                (presenter as ApiRequestRepository).deleteFriend(
                    deleteUser,
                    object : HttpCallback<Any>() {
                        override fun onSuccess(data: Any?, msg: String?, tag: Int) {
                            // After a delete the whole list is reloaded from page 1 instead of the
                            // row being removed locally.
                            refreshListData()
                        }
                    })
            }

            // The profile opens through the parent fragment manager, while chat uses this
            // fragment's child manager.
            AdatpterItemType.ITEM_TYPE_CLICK -> RouteUtils.showUserHome(
                parentFragmentManager,
                item as SyUserBean
            )

            AdatpterItemType.ITEM_TYPE_LIVE_FOLLOW ->
                livePresenter.watchLive((item as SyUserBean).liveUid, false)

            else -> {}
        }
    }

    companion object {
        const val QUERY_FRIEND_TYPE_KEY = "queryFriendType"

        @JvmStatic
        fun newInstance(frdQueryType: Int): FriendListFragment {
            val arguments = Bundle()
            arguments.putInt(QUERY_FRIEND_TYPE_KEY, frdQueryType)
            val fragment = FriendListFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
