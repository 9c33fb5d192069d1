/*
 * Shows live chat messages in a vertical RecyclerView whose rows come from LiveChatAdaptor, and
 * forwards message appends and the click listener to that adaptor. Its touch dispatch blocks the
 * parent from intercepting at the start of each gesture. Once a drag passes the touch slop and is
 * more horizontal than vertical, it hands the gesture to the parent.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.sylive.adaptor.LiveChatAdaptor
import com.lj250.zhaozhi.sylive.model.ImChatContentBean
import decoration.ChatItemDecoration
import listener.ItemClickListener
import java.util.ArrayList
import kotlin.math.abs

class LiveChatView(
    private val mContext: Context,
    attrs: AttributeSet?
) : RecyclerView(mContext, attrs) {

    /**
     * Kept only for the getter. The adaptor is built while this field is still null, so the setter
     * must pass the listener to the adaptor itself.
     */
    private var itemClickListener: ItemClickListener? = null

    private val chatAdapter = LiveChatAdaptor(
        mContext,
        ArrayList(),
        itemClickListener
    )

    /**
     * The platform's drag threshold in pixels, used to tell a deliberate horizontal drag from
     * jitter.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * Set once the current gesture has been handed to the parent, so later moves do not block
     * interception again.
     */
    private var scrolling = false

    init {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(
            mContext,
            VERTICAL,
            false
        )

        addItemDecoration(ChatItemDecoration())
        setAdapter(chatAdapter)
    }

    // A horizontal drag is released to the parent; other gestures stay with the list.
    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        when (e?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                scrolling = false
                // Each gesture starts owned by the list, so the parent cannot steal an early
                // vertical scroll.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                // With a slop of 24 px, a move of dx 30, dy 10 releases to the parent, while dx
                // 30, dy 40 stays with the list.
                if (!scrolling && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    scrolling = true
                    parent.requestDisallowInterceptTouchEvent(false)
                } else if (!scrolling) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrolling = false
                // Interception is re-enabled when a gesture ends, so the parent behaves normally
                // until the next ACTION_DOWN.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Every event still reaches the list's own dispatch, so it keeps scrolling vertically even
        // after release.
        return super.dispatchTouchEvent(e)
    }

    fun setMessages(msgList: List<ImChatContentBean>?) {
        // The list is passed straight to the adaptor's addMessages; this view keeps no copy.
        chatAdapter.addMessages(msgList)
    }

    fun addMessage(itemBean: ImChatContentBean?) {
        chatAdapter.addMessage(itemBean)
    }

    fun setBtItemClickInterface(mItemClickListener: ItemClickListener?) {
        chatAdapter.setItemClickListener(mItemClickListener)
        // the rows call the adaptor's own listener
        chatAdapter.clickListener = mItemClickListener
        itemClickListener = mItemClickListener
    }

    fun getBtItemClickInterface(): ItemClickListener? {
        return itemClickListener
    }
}
