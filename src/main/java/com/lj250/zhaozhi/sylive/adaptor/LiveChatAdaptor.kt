/*
 * Shows live-room chat messages in a RecyclerView, choosing a system, red-pack or normal row
 * layout for each message. getItemViewType picks the view type from each bean; onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder sends clicks to the listener with a per-type
 * action. addMessage and addMessages append to the shared items list, notify the adapter, then
 * scroll to the newest message. scrollRunnable is only assigned inside onCreateViewHolder, and
 * recyclerView3 only once the adapter is attached, so the delayed second scroll uses references
 * set during those calls.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sylive.model.ImChatContentBean
import listener.ItemClickListener

class LiveChatAdaptor(
    context: Context,
    dataList: ArrayList<ImChatContentBean>,
    var clickListener: ItemClickListener?
) : ClickableAdapter<ImChatContentBean>(context, dataList, clickListener) {

    /**
     * Holds the RecyclerView this adapter was last attached to; scrollRunnable reads it when it
     * runs.
     */
    private var recyclerView3: RecyclerView? = null

    private var scrollRunnable: Runnable? = null

    /**
     * Does nothing on an empty list; otherwise it jumps to the last row now and posts
     * scrollRunnable to jump there again 50 ms later, after new rows have been laid out.
     */
    private fun scrollToBottom() {
        if (this.items.size > 0) {
            recyclerView?.let { view ->
                view.scrollToPosition(this.items.size - 1)
                view.postDelayed(scrollRunnable, 50)
            }
        }
    }

    /**
     * Red-bag beans are rewritten to RED_PACK here, but an empty or null uid wins over everything.
     * For example, isRedBag = 1 with uid "" gives SYSTEM, and a null msgType with a uid gives -1,
     * which onCreateViewHolder maps to the normal chat row.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = this.items[position] as ImChatContentBean
        val redBag = bean.isRedBag
        if (redBag != null && redBag == 1) {
            bean.msgType = ImChatContentBean.RED_PACK
        }

        val uid = bean.uid
        if (uid.isNullOrEmpty()) {
            return ImChatContentBean.SYSTEM
        }

        return bean.msgType ?: -1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView3 = recyclerView
    }

    /**
     * The bean is captured at bind time, but the position sent on click is read when the click
     * happens. Rows from ChatContentVh match neither branch, so their clicks do nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = this.items[position] as? ImChatContentBean
        holder.itemView.setOnClickListener { v ->
            if (holder is ChatVh) {
                // A normal chat row reports only the sender's uid, as a user click.
                clickListener?.btItemClick(v, holder.bindingAdapterPosition, bean?.uid,
                    AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER)
            }
            if (holder is ImChatViewHolder) {
                // A red-pack row reports the whole bean, so the listener can read the red-pack
                // data.
                clickListener?.btItemClick(v, holder.bindingAdapterPosition, bean,
                    AdatpterItemType.ITEM_TYPE_CLICK_LIVE_RED_PACK)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Rebuilt on every holder creation; it reads the list size when it runs, not when it is
        // built.
        scrollRunnable = Runnable {
            recyclerView3?.scrollToPosition(this.items.size - 1)
        }

        return when (viewType) {
            ImChatContentBean.SYSTEM -> {
                val inflate = inflater.inflate(R.layout.sy_item_live_chat_system, parent, false)
                ChatContentVh(inflate)
            }

            ImChatContentBean.RED_PACK -> {
                val inflate = inflater.inflate(R.layout.sy_item_live_chat_red_pack, parent, false)
                ImChatViewHolder(inflate)
            }
            else -> {
                val inflate = inflater.inflate(R.layout.sy_item_live_chat, parent, false)
                ChatVh(inflate)
            }
        }
    }

    /**
     * A null message is ignored; every other message goes to the end and triggers a scroll.
     */
    fun addMessage(message: ImChatContentBean?) {
        if (message == null) {
            return
        }
        val addIndex: Int = this.items.size
        this.items.add(message)
        notifyItemInserted(addIndex)
        // Keep at most 30 messages by dropping the oldest one
        if (this.items.size > 30) {
            this.items.removeAt(0)
            notifyItemRemoved(0)
        }
        scrollToBottom()
    }

    /**
     * Appends the whole batch in one range insert. Unlike addMessage, it applies no 30-item limit.
     */
    fun addMessages(message: List<ImChatContentBean>?) {
        if (!message.isNullOrEmpty()) {
            val addIndex: Int = this.items.size
            this.items.addAll(message)
            notifyItemRangeInserted(addIndex, message.size)
            scrollToBottom()
        }
    }


}
