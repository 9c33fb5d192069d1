/*
 * Declares the shared base holder type for live-chat rows, each bound to an ImChatContentBean.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.sylive.model.ImChatContentBean

abstract class ChatMessageViewHolder(v: View) : ClickableViewHolder<ImChatContentBean>(v) {
}
