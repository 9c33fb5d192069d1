/*
 * Lists users from searchUsers in pages and lets each row be unblocked in place. The single
 * queryRequest carries the page: refresh resets it to 1 and replaces the rows through setData,
 * while load more advances it, appends, and steps it back on failure. An unblock sends
 * queryUserAction with the row's uid. On a success tag it drops that row from dataList instead of
 * reloading, so the current page position is kept.
 */
package com.lj250.zhaozhi.brivodor.fragment.settings

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.syutil.AppConstants
import app.brivodor.adaptor.UserAdaptor
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SyFragmentPureListBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.syhome.models.request.ReQueryUser

class BlockedUsersFragment : SyBaseFragment() {

    lateinit var binding: SyFragmentPureListBinding
    /**
     * Built with a null uid, unlike the per-row unblock request, and reused for every page
     * request.
     */
    val queryRequest = ReQueryUser(null)
    private var adapter: UserAdaptor? = null

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_fragment_pure_list
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        // The adapter wraps the base class's own dataList, which is why the unblock branch can
        // edit dataList and then only notify.
        adapter = UserAdaptor(requireContext(), dataList as ArrayList<SyUserBean>, this)
        binding = SyFragmentPureListBinding.bind(tRootView)
    }

    override fun btItemClick(view: View?, position: Int, item: Any?, type: AdatpterItemType?) {
        super.btItemClick(view, position, item, type)
        when (type) {
            AdatpterItemType.ITEM_TYPE_UNBLOCK -> {
                val user = item as SyUserBean
                (presenter as ApiRequestRepository?)?.queryUserAction(
                    ReQueryUser(user.uid),
                    object : HttpCallback<Any>() {
                        override fun onSuccess(data: Any?, msg: String?, tag: Int) {
                            // Rows are removed only when tag equals AppConstants.SUCCESS_CODE; any
                            // other tag leaves the list unchanged.
                            if (tag == AppConstants.SUCCESS_CODE) {
                                // The user is removed by identity, so earlier removals do not
                                // shift which row is dropped.
                                dataList.remove(user)
                                getAdapter()?.notifyDataSetChanged()
                            }
                        }
                    }
                )
            }
            else -> {

            }
        }
    }

    override fun initView(tRootView: View?) {
        super.initView(tRootView)
        // The cast needs the binding root's layout params to be FrameLayout.LayoutParams, and
        // binding must already be set by bindViews or the lateinit read throws.
        val layoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = DisplayUtils.dipToPx(requireContext(), 32)
        layoutParams.leftMargin = DisplayUtils.dipToPx(requireContext(), 15)
        layoutParams.rightMargin = DisplayUtils.dipToPx(requireContext(), 15)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Same page bookkeeping as the friend list: from page 2 it asks for 3, and onFailure puts
        // it back to 2.
        queryRequest.page = queryRequest.page + 1
        (presenter as ApiRequestRepository?)?.searchUsers(queryRequest, object :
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
        queryRequest.page = 1
        (presenter as ApiRequestRepository?)?.searchUsers(queryRequest, object : HttpCallback<List<SyUserBean>>() {
            override fun onSuccess(data: List<SyUserBean>?, msg: String?, tag: Int) {
                setData(data)
            }
        })
    }
}
