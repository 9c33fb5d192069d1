/*
 * Shows a system chat line: the whole row is one text view, which gets the bean's contentChat, or
 * empty text when the bean is null.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.zhaozhi.databinding.ItemLiveChatSystemBinding
import com.lj250.zhaozhi.sylive.model.ImChatContentBean

class ChatContentVh(itemView: View) : ChatMessageViewHolder(itemView) {

    override fun bindData(bean: ImChatContentBean?) {
        val binding = ItemLiveChatSystemBinding.bind(itemView)
        binding.root.text = bean?.contentChat
    }
}
