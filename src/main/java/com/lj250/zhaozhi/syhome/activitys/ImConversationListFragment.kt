/*
 * Lists the user's instant-messaging conversations, topped by a tappable header row that opens the
 * interaction messages in a full-screen dialog. bindViews finds the recycler view and builds the
 * adapter over the base fragment's dataList. refreshListData then loads the first 50 conversations
 * through ImUtil and hands them to setData. Tapping a row opens a chat and reloads the list a
 * second later, while a long press offers a delete whose callback toasts the result and reloads on
 * success. The list also reloads on every onResume.
 */
package com.lj250.zhaozhi.syhome.activitys

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.http.ApiResponseTag
import com.lj250.bt.utils.DisplayUtils
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository
import com.lj250.zhaozhi.sybase.utils.ChatWithUtils
import com.lj250.zhaozhi.syhome.adapter.ClickableListAdapter
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.syshortvideo.ui.InteractMsgFragment
import com.lj250.zhaozhi.sylive.util.ImUtil
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import conversation.ConversationItem
import listener.ItemClickListener

/**
 * The adapter reports row taps and long presses to btItemClick, while View.OnClickListener serves
 * only the header row.
 */
class ImConversationListFragment : SyBaseFragment(), ApiResponseTag, View.OnClickListener, ItemClickListener {
    /**
     * Stays null until bindViews runs setupRecyclerView, so getAdapter returns null before that.
     */
    private var adapter: ClickableListAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(): ImConversationListFragment {
            val fragment = ImConversationListFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

        const val MSG_TYPE_KEY = "MSG_TYPE_KEY"
        const val SYSTEM_MSG = "SystemMsg"
        const val FRIEND_MSG = "FriendMsg"
    }

    override fun getLayoutId(): Int {
        return R.layout.sy_chat_list
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return adapter
    }

    private fun setupRecyclerView() {
        adapter = ClickableListAdapter(
            requireContext(),
            dataList as ArrayList<ConversationItem>, this
        )
        // the interaction messages (likes and comments on my videos), which the tab's badge counts with the chats
        (recyclerView as SwipeRecyclerView).addHeaderView(android.widget.TextView(requireContext()).apply {
            text = "互动消息"
            setTextColor(android.graphics.Color.WHITE)
            setPadding(DisplayUtils.dipToPx(16), DisplayUtils.dipToPx(14), DisplayUtils.dipToPx(16), DisplayUtils.dipToPx(14))
            // The header is the only view given this listener, so onClick does not need to check
            // which view was clicked.
            setOnClickListener(this@ImConversationListFragment)
        })
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // A transparent colour means the decoration adds spacing between rows without drawing a
        // visible line.
        val color = requireContext().getColor(R.color.transparent)
        val itemDecoration =
            DefaultItemDecoration(color, 1, DisplayUtils.dipToPx(10))

        recyclerView.addItemDecoration(itemDecoration)
    }


    /**
     * Holds the fragment explicitly so the IM SDK's result can toast on its host activity and
     * trigger a reload.
     */
    class DeleteConversationCallback(val fragment: ImConversationListFragment) : V2TIMCallback {
        override fun onError(code: Int, desc: String?) {

            ToastUtils.showShortFormattedMessage(fragment.hostActivity, "删除失败")
        }

        override fun onSuccess() {
            ToastUtils.showShortFormattedMessage(fragment.hostActivity, "删除成功")
            // The reload lets the deleted conversation drop out of the list.
            fragment.refreshListData()
        }
    }

    // 长按弹出列表，选第一项删除会话
    private fun showDeleteMenu(item: ConversationItem?) {
        XPopup.Builder(hostActivity)
            .asCenterList(
                "操作",
                arrayOf(
                    "删除"
                ),
                null
            ) { p: Int, t: String? ->
                if (p == 0) {
                    // An exception thrown while starting the delete is caught and dropped, so no
                    // toast appears in that case.
                    try {
                        V2TIMManager.getConversationManager().deleteConversation(
                            item?.conversationId,
                            DeleteConversationCallback(this)
                        )
                    } catch (e: Exception) {

                    }

                }
            }.show()
    }

    override fun btItemClick(view: View?, position: Int, item: Any?, type: AdatpterItemType?) {
        // The two types are checked separately, and any other type does nothing.
        if (type == AdatpterItemType.ITEM_TYPE_CLICK) {
            val conversationItem = item as ConversationItem?
            ChatWithUtils.chatWith(
                childFragmentManager,
                presenter as ApiRequestRepository,
                conversationItem?.user,
            )
            // The reload runs 1000 ms later on the row view's handler, and it is skipped when view
            // is null.
            view?.postDelayed({
                refreshListData()
            }, 1000)
        }
        if (type == AdatpterItemType.ITEM_TYPE_LONG_PRESS) {
            showDeleteMenu(item as ConversationItem?)
        }
    }

    override fun onClick(v: View) {
        SyFullDialog.newInstance(InteractMsgFragment()).safeShow(childFragmentManager, "interact_msg")
    }

    override fun initView(view: View?) {
        super.initView(view)
    }

    override fun refreshListData() {
        super.refreshListData()
        // Each refresh starts again at page 1, so the list is replaced by at most the first 50
        // conversations.
        pageNo = 1
        ImUtil.loadConversations(pageNo, pageSize) { conversations ->

            setData(conversations)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshListData()
    }

    /**
     * pageNo is never advanced here, so only the base class's load-more behaviour runs.
     */
    override fun loadMoreData() {
        super.loadMoreData()
    }

    override fun bindViews(tRootView: View) {
        super.bindViews(tRootView)
        // This must come before setupRecyclerView, which sets the adapter and layout manager on
        // this view.
        recyclerView = tRootView.findViewById(R.id.recycler_view)
        setupRecyclerView()
    }

    private val pageSize = 50
    private var pageNo = 1
}
