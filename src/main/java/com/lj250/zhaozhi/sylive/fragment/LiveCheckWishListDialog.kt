/*
 * Shows a horizontal list of wishes loaded from the server. initView builds the adapter over list,
 * reads a live parameter from the activity-scoped LiveState and asks ApiRequestRepository for the
 * matching wish list. Its success callback replaces the contents of list and refreshes the
 * adapter. Tapping btnGroup closes the dialog.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.CheckWishlistBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sylive.model.WishListBean
import com.lj250.zhaozhi.sylive.state.LiveState
import extensions.unwrap

class LiveCheckWishListDialog:AbsDialogFragment(),View.OnClickListener {
    lateinit var binding:CheckWishlistBinding
    override fun getLayoutId() = R.layout.sy_dialog_check_wishlist

    lateinit var adaptor:WishListAdapter
    val list = ArrayList<WishListBean>()

    override fun onBindView(view: View) {
        binding = CheckWishlistBinding.bind(view)
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.btnGroup.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initView(view: View) {
        adaptor = WishListAdapter(mContext,list)
        presenter = ApiRequestRepository(this)
        // runCatching discards any exception thrown while attaching the adapter and layout
        // manager, so initView still goes on to the fetch.
        binding.wishList.runCatching {
            this.adapter = adaptor
            layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        }
        // The ViewModel comes from the activity, so it is shared with the host screen; if unwrap()
        // yields null, no request is made and the list stays empty.
        ViewModelProvider(requireActivity()).get(LiveState::class.java).operateLiveParam().unwrap()?.let {
            presenter.fetchWishList(it,object : HttpCallback<List<WishListBean>>() {
                override fun onSuccess(data: List<WishListBean>?, msg: String?, code: Int) {
                    // A null data keeps the current items; otherwise the contents are replaced in
                    // place, so the list object passed to the adapter stays the same.
                    data?.run {
                        list.clear()
                        list.addAll(data)
                        adaptor.notifyDataSetChanged()
                    }
                }
            })
        }
    }

    /**
     * Assigned in initView before the fetch that uses it.
     */
    lateinit var presenter:ApiRequestRepository

    override fun onClick(p0: View?) {

    }
}
