/*
 * Shows two lists of PK candidates, friends and other users, filled by one server request that
 * carries the text in the search box. bindViews must run before initView, since initView attaches
 * the binding and adapters that bindViews creates. initView fetches once, and the refresh button
 * or a search or done IME action fetches again. Each request refills the shared lists in place and
 * keeps the returned rule URL, and adapter changes are passed on through onDataChanged.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.PkSearchLayoutBinding
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylive.adaptor.PkInviteAdapter
import com.lj250.zhaozhi.sylive.model.PKUserListModel
import com.lj250.zhaozhi.sylive.model.RePKUserList
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener

class PKSearchFragment :SyBaseFragment(){
    companion object{
        /**
         * The listener is held as a field and the arguments Bundle stays empty, so nothing is
         * passed through arguments.
         */
        fun newInstance(clickInterface: ItemClickListener?):PKSearchFragment{
            val args = Bundle()
            val fragment = PKSearchFragment()
            fragment.clickInterface = clickInterface
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs on every full adapter change, so one successful refresh calls it twice, once for each
     * adapter.
     */
    var onDataChanged : (() -> Unit)? = null

    var clickInterface : ItemClickListener? = null
    var frdAdaptor : PkInviteAdapter? = null
    var searchAdaptor : PkInviteAdapter? = null
    lateinit var binding: PkSearchLayoutBinding
    /**
     * These lists are owned here and shared by reference with the adapters, so they are cleared
     * and refilled rather than replaced.
     */
    val frdList = arrayListOf<SyUserBean>()
    val searchList = arrayListOf<SyUserBean>()
    var pkRuleUrl = ""
    override fun getLayoutId(): Int {
        return R.layout.sy_layout_pk_search
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.refreshButton.setOnClickListener {
            refreshList()
        }
        // Only the search and done actions are consumed; returning false leaves any other action
        // to default handling.
        binding.searchInput.setOnEditorActionListener(OnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH
                || i == EditorInfo.IME_ACTION_DONE
            ) {
                refreshList()
                return@OnEditorActionListener true
            }
            false
        })
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        binding = PkSearchLayoutBinding.bind(tRootView)
        frdAdaptor = PkInviteAdapter(requireContext(), frdList, clickInterface)
        searchAdaptor = PkInviteAdapter(requireContext(), searchList, clickInterface)
    }

    override fun initView(view: View?) {
        super.initView(view)
        val list = listOf(binding.searchList, binding.friendList)
        for (a in list){
            a.layoutManager = LinearLayoutManager(requireContext())
            a.addItemDecoration(
                DefaultItemDecoration(
                    0,1,
                    DisplayUtils.dipToPx(10)
                )
            )
        }
        binding.searchList.adapter = searchAdaptor
        binding.friendList.adapter = frdAdaptor
        observeAdapters()
        refreshList()
    }

    private fun observeAdapters(){
        val list = listOf(frdAdaptor, searchAdaptor)
        for (item in list){
            item?.registerAdapterDataObserver(object :RecyclerView.AdapterDataObserver(){
                override fun onChanged() {
                    super.onChanged()
                    onDataChanged?.invoke()
                }
            })
        }
    }

    /**
     * The search text is sent as it is, so an empty box still fetches both lists.
     */
    private fun refreshList(){
        showDialog2()
        (presenter as ApiRequestRepository).fetchPkUsers(RePKUserList(binding.searchInput.text.toString()),object : HttpCallback<PKUserListModel>(){
            override fun onSuccess(model: PKUserListModel?, msg: String?, code: Int) {
                // A null model leaves the old lists and rule URL as they were, but onFinish still
                // closes the dialog.
                if (model == null){
                    return
                }
                frdList.clear()
                frdList.addAll(model.friendUserList)
                searchList.clear()
                searchList.addAll(model.commandUserList)
                searchAdaptor?.notifyDataSetChanged()
                frdAdaptor?.notifyDataSetChanged()
                pkRuleUrl = model.ruleUrl ?: ""
            }

            override fun onFinish() {
                super.onFinish()
                dismissDialog2()
            }
        })
    }
}
