/*
 * Shows one chat message's text in a row, rebinding the view on each call; a null bean sets the
 * text to null.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.zhaozhi.databinding.LiveChatRedPackBinding
import com.lj250.zhaozhi.sylive.model.ImChatContentBean

class ImChatViewHolder(private val view: View) : ChatMessageViewHolder(view) {
    override fun bindData(bean: ImChatContentBean?) {
        val binding = LiveChatRedPackBinding.bind(view);
        binding.root.text = bean?.contentChat
    }
}
