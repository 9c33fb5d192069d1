/*
 * Shows a searchable list of users, with results fetched page by page through the presenter cast
 * to ApiRequestRepository. refreshListData requests page 1 for the text in searchTv and replaces
 * the list, while loadMoreData requests the next page and appends to it. Each returned SyUserBean
 * gets its add-friend flag from canAddFriend before it reaches the list. Row events come back
 * through btItemClick: avatar taps open the user's home, live taps enter the live room and then
 * run onDismiss, and add-friend taps ask for confirmation before sending a request under a
 * progress dialog.
 */
package com.lj250.zhaozhi.syhome.activitys

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.HomeSearchBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.AlertHelper
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.syhome.adapter.UserListAdapter
import com.lj250.zhaozhi.syhome.models.request.ReNearbySearch
import com.lj250.zhaozhi.syhome.models.request.ReQueryUser
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener
import com.lj250.zhaozhi.sylive.presenter.LiveRoomEnterPresenter

class HomeSearchFragment : SyBaseFragment() {

    /**
     * Set in bindViews; every search reads searchTv from it, so the lateinit access throws if a
     * search runs before bindViews.
     */
    lateinit var binding: HomeSearchBinding
    /**
     * Handed to the base list through getAdapter.
     */
    lateinit var adaptor: UserListAdapter
    /**
     * Optional callback run after a live room is entered from a row; when it is null, nothing
     * extra happens.
     */
    var onDismiss: (() -> Unit)? = null
    /**
     * Copied onto every user of each loaded page, so changing it affects only pages fetched
     * afterwards.
     */
    var canAddFriend = false
    /**
     * Last page requested. Each refresh resets it to 1, and loadMoreData pre-increments it.
     */
    var page: Int = 1

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = HomeSearchBinding.bind(tRootView)
        // Wraps the base dataList when it is an ArrayList of SyUserBean, or a fresh empty list
        // otherwise. Passing this as the listener routes row clicks to btItemClick.
        adaptor = UserListAdapter(hostActivity, (dataList as? ArrayList<SyUserBean>) ?: arrayListOf(), this)

    }

    override fun addOnClick() {
        super.addOnClick()
        binding.searchBtn.setOnClickListener {
            refreshLayout.autoRefresh()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_home_search
    }

    override fun getTitleResId(): Int {
        return R.string.search
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adaptor
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Loads the first page right away with whatever searchTv holds, which may be empty.
        refreshListData()
    }

    override fun refreshListData() {
        // The nullable cast means a null presenter skips the whole search without a request.
        val presenter = this.presenter as ApiRequestRepository?
        presenter?.let {
            val req = ReNearbySearch(searchKey = binding.searchTv.text.toString())
            // Starts again from page 1; only loadMoreData advances it.
            page = 1
            req.page = page
            it.searchNearbyUsers(req, object : HttpCallback<List<SyUserBean>>() {
                override fun onSuccess(data: List<SyUserBean>?, msg: String?, code: Int) {
                    // A null data list skips the flag loop and is passed to setData as null.
                    data?.forEach { d ->

                        d.setCanAddFriend(this@HomeSearchFragment.canAddFriend)
                    }
                    setData(data)
                }

            })
        }
    }

    override fun loadMoreData() {
        super.loadMoreData()
        val presenter = this.presenter as ApiRequestRepository?
        presenter?.let {
            val req = ReNearbySearch(searchKey = binding.searchTv.text.toString())
            // Pre-increment: with page 1 the request asks for page 2 and the field becomes 2.
            req.page = ++page
            it.searchNearbyUsers(req, object : HttpCallback<List<SyUserBean>>() {
                override fun onSuccess(data: List<SyUserBean>?, msg: String?, code: Int) {
                    data?.forEach { d ->
                        d.setCanAddFriend(this@HomeSearchFragment.canAddFriend)

                    }
                    appendData(data)
                }

                override fun onComplete() {
                    super.onComplete()
                    appendData(null)
                }

            })
        }
    }

    /**
     * Every branch also requires the item to be a SyUserBean, so other payloads get only the base
     * handling.
     */
    override fun btItemClick(v: View?, position: Int, item: Any?, type: AdatpterItemType?) {
        super.btItemClick(v, position, item, type)
        if (type == AdatpterItemType.ITEM_TYPE_CLICK && item is SyUserBean) {
            RouteUtils.showUserHome(requireActivity().supportFragmentManager, item)
        }
        if (type == AdatpterItemType.ITEM_TYPE_LIVE_FOLLOW && item is SyUserBean) {
            // onDismiss runs as soon as watchLive returns, with the user's liveUid passed along
            // with false.
            LiveRoomEnterPresenter(requireContext()).watchLive(item.liveUid, false)
            onDismiss?.invoke()

        }
        if (type == AdatpterItemType.ITEM_TYPE_ADD_FRD && item is SyUserBean) {
            // The prompt names the user through displayName(). Nothing is sent unless the user
            // confirms, since onCancel is empty.
            AlertHelper.showConfirmCancel(hostActivity, "温馨提示", "确认花费52钻添加${item.displayName()}为好友？",
                object : ConfirmDialogListener {
                    override fun onConfirm() {
                        // Opens the progress dialog that the request callback's onComplete
                        // dismisses.
                        showDialog2()
                        (presenter as ApiRequestRepository).queryUser(ReQueryUser(item.uid), object : HttpCallback<Any>() {
                            override fun onSuccess(data: Any?, msg: String?, code: Int) {
                                ToastUtils.showShortFormattedMessage(hostActivity, "添加成功")
                            }

                            override fun onComplete() {
                                super.onComplete()
                                dismissDialog2()
                            }
                        })
                    }

                    override fun onCancel() {
                    }

                }
            )

        }
    }
}
