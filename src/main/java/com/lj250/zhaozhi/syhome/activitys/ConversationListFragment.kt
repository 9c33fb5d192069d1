/*
 * Shows the user's IM conversations in a swipe list. Every onResume reloads page 1 of up to
 * pageSize items through ImUtil.loadConversations, and the result replaces the list data. A tap
 * opens a chat with the tapped conversation's user and reloads the list a second later. A long
 * press offers a single delete action through the Tencent IM conversation manager. Its callback
 * shows a toast and, on success, reloads the list.
 */
package com.lj250.zhaozhi.syhome.activitys

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.http.HttpRefreshListener
import com.lj250.bt.utils.ToastUtils
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.utils.PresenterProvider
import com.lj250.zhaozhi.syhome.adapter.ConversationAdapter
import com.lj250.zhaozhi.syhome.models.ImConversationBean
import com.lj250.zhaozhi.sylive.util.ImUtil
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import listener.ItemClickListener

/**
 * 消息列表
 */
class ConversationListFragment : ListRefreshFragment(), HttpRefreshListener,
    View.OnClickListener, ItemClickListener {

    companion object{
        const val MSG_TYPE_KEY = "MSG_TYPE_KEY"
        const val SYSTEM_MSG_TYPE = "SystemMsg"
        const val FRIEND_MSG_TYPE = "FriendMsg"
        @JvmStatic
        fun newInstance(): ConversationListFragment {
            // The arguments bundle is always empty. It only ensures the fragment has arguments
            // set.
            val fragment = ConversationListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var conversationAdapter: ConversationAdapter? = null

    /**
     * Maximum number of conversations asked for in one load.
     */
    private val pageSize = 50
    /**
     * Reset to 1 on each refresh. Refresh always requests page 1 regardless of this field.
     */
    private var pageNum:Int = 1

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return conversationAdapter
    }
    override fun getLayoutId(): Int {
        return R.layout.sy_chat_list
    }

    private fun setupRecyclerView2() {
        // The adapter is built on the base class's listData. The cast throws ClassCastException if
        // that list is not an ArrayList.
        conversationAdapter = ConversationAdapter(requireContext(), listData as ArrayList<ImConversationBean>, this)
        recyclerView.adapter = conversationAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The divider is transparent, so rows are separated by a blank 10 dp gap, converted to
        // pixels.
        recyclerView.addItemDecoration(DefaultItemDecoration(requireContext().getColor(R.color.transparent), 1, DisplayUtils.dipToPx(10)))
    }

    override fun initViews(tRootView: View) {
        super.initViews(tRootView)
        // Must be assigned before setupRecyclerView2, which attaches the adapter to this view.
        recyclerView = tRootView.findViewById<SwipeRecyclerView>(R.id.recycler_view)
        setupRecyclerView2()
    }

    override fun initView(view: View?) {
        super.initView(view)
    }

    override fun onClick(v: View) {
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means coming back from a chat or another screen always shows a fresh
        // list.
        refreshListData()
    }

    override fun refreshListData() {
        super.refreshListData()
        pageNum = 1
        ImUtil.loadConversations(1 , pageSize){
            // Replaces, rather than appends, whatever the list held.
            replaceListData(it)
        }
    }

    override fun loadMoreData() {
        super.loadMoreData()
    }
    override fun btItemClick(`object`: View?, position: Int, data: Any?, type: AdatpterItemType?) {
        // Enum constants are singletons, so identity comparison behaves the same as ==.
        if (type===AdatpterItemType.ITEM_TYPE_CLICK) {
            // A null item yields a null userId, which is passed on to openChat as is.
            val bean = (data) as ImConversationBean?
            PresenterProvider.openChat(childFragmentManager,mPresenter as ApiRequestRepository,bean?.userId)
            // Posted on the tapped row's view with a 1000 ms delay, so the list reloads after the
            // chat has had a moment to open.
            `object`?.postDelayed(Runnable { refreshListData() }, 1000)
        }
        if(type==AdatpterItemType.ITEM_TYPE_LONG_PRESS){
            showConversationMenu(data as ImConversationBean?)
        }
    }

    private fun showConversationMenu(bean: ImConversationBean?) {
        val builder = XPopup.Builder(mActivity)
        // The list holds one entry, so position 0 is the only choice and means delete.
        builder.asCenterList("操作",arrayOf("删除"), null) { position, text ->
            if (position==0){
                try{
                    // Exceptions thrown by this call are caught and ignored, and then no toast
                    // appears. Errors reported later arrive through the callback's onError.
                    V2TIMManager.getConversationManager().deleteConversation(bean?.conversationId,DeleteConversationCallback(this))
                }catch (_:Exception){}
            }
        }.show()
    }

    /**
     * Keeps a reference to the fragment so it can show toasts with its activity and reload the
     * list after a successful delete.
     */
    class DeleteConversationCallback(private val fragment: ConversationListFragment):V2TIMCallback {
        override fun onError(code: Int, desc: String?) {
            ToastUtils.showToast(fragment.mActivity,"删除失败")
        }

        override fun onSuccess() {
            ToastUtils.showToast(fragment.mActivity,"删除成功")
            fragment.refreshListData()
        }
    }
}
