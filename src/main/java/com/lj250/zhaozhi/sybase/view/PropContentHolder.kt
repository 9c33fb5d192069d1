/*
 * Shows a custom prop message as a chat row. The generated binding is attached to the giftContent
 * view once, when the holder is built. Each layout pass then clears the bubble background and
 * fills the text and image from the message content.
 */
package com.lj250.zhaozhi.sybase.view

import android.view.View
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.MessageAdapterContentPropBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPropMessage

class PropContentHolder(private val rootView: View) : MessageContentHolder<CustomPropMessage>(rootView) {
    private val msgArea = rootView.requireViewById<View>(R.id.msg_area)
    private val giftContent = rootView.requireViewById<View>(R.id.giftContent)
    private lateinit var binding: MessageAdapterContentPropBinding

    init {
        binding = MessageAdapterContentPropBinding.bind(giftContent!!)
    }

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_prop
    }

    override fun layoutVariableViews(customPropMessage: CustomPropMessage?, i: Int) {
        msgArea?.setBackgroundResource(R.color.transparent)
        // A null message or null content is not treated as an early return; it passes null on to
        // setText and GlideUtils.loadImage.
        val customPropModel  = customPropMessage?.content
        try {
            binding.run {
                propContentTv.setText(customPropModel?.text);
                GlideUtils.loadImage(rootView.context, customPropModel?.imgUrl, propIv)
            }
        } catch (e: Throwable) {
        }
    }
}
