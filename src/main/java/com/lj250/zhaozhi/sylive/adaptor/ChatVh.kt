/*
 * Fills a full chat row from one message bean: sender name and colour, level icon, gender badge,
 * content text, avatar with garland, four relation badges, liang and VIP icons, and an optional
 * bubble. Each optional piece is shown only when its value is non-empty and is set to GONE
 * otherwise, so a recycled row never keeps an earlier message's extras. The bubble image comes
 * from bubbleLevelMap, and its height is applied in a task posted to the content view.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.databinding.LiveChatItemBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sylive.model.ImChatContentBean

class ChatVh(itemView: View) : ChatMessageViewHolder(itemView) {

    /**
     * Runs from the posted task. It copies the content block's current height onto the bubble
     * image's params, so the bubble covers the whole message, and reassigning layoutParams
     * triggers a new layout.
     */
    private fun applyBubbleBackground(resId: Int, params: ViewGroup.LayoutParams, binding: LiveChatItemBinding) {
        binding.bubbleImg.setImageResource(resId)
        params.height = binding.chatContent.height
        binding.bubbleImg.layoutParams = params
    }

    override fun bindData(bean: ImChatContentBean?) {
        val binding = LiveChatItemBinding.bind(itemView)
        binding.userName.text = bean?.name
        // A malformed color string makes parseColor throw; the catch lets the bind continue, and
        // the name turns white, as for an empty value.
        try {
            if (!bean?.titleColor.isNullOrEmpty()) {
                binding.userName.setTextColor(Color.parseColor(bean?.titleColor))
            } else {
                binding.userName.setTextColor(Color.WHITE)
            }
        } catch (e: Throwable) {
            binding.userName.setTextColor(Color.WHITE)
        }

        val levelUrl = bean?.levelUrl
        GlideUtils.loadImage(itemView.context, levelUrl, binding.levelImg)
        binding.levelImg.visibility = if (levelUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.genderBadge.setGender(bean?.sex, bean?.age)
        try {
            // Every message gets a trailing newline. A null bean or null content shows the literal
            // text "null".
            binding.contentTv.text = "${bean?.contentChat}\n"
            if (!bean?.contentColor.isNullOrEmpty()) {
                binding.contentTv.setTextColor(Color.parseColor(bean?.contentColor))
            } else {
                binding.contentTv.setTextColor(Color.WHITE)
            }
        } catch (e: Throwable) {
            binding.contentTv.setTextColor(Color.WHITE)
        }
        binding.userAvatar.setUrls(bean?.avatarUrl, bean?.garlandUrl)
        // Each badge below follows the same rule: a non-blank user name shows it with that name,
        // colour and icon, while a null, empty or whitespace-only name hides it.
        if (!bean?.loverUser.isNullOrBlank()) {
            binding.cpBadge.visibility = View.VISIBLE
            binding.cpBadge.setData("${bean?.loverUser}", bean?.loverColor, bean?.loverIcon)
        } else {
            binding.cpBadge.visibility = View.GONE
        }
        if (!bean?.broUser.isNullOrBlank()) {
            binding.brotherBadge.visibility = View.VISIBLE
            binding.brotherBadge.setData(bean?.broUser, bean?.broColor, bean?.broUrl)
        } else {
            binding.brotherBadge.visibility = View.GONE
        }
        if (!bean?.sisterUser.isNullOrBlank()) {
            binding.sisterBadge.visibility = View.VISIBLE
            binding.sisterBadge.setData(bean?.sisterUser, bean?.sisterColor, bean?.sisterUrl)
        } else {
            binding.sisterBadge.visibility = View.GONE
        }
        if (!bean?.guardUser.isNullOrBlank()) {
            binding.guardianBadge.visibility = View.VISIBLE
            binding.guardianBadge.setData("${bean?.guardUser}", bean?.guardColor, bean?.guardUrl)
        } else {
            binding.guardianBadge.visibility = View.GONE
        }
        // The whole liangGroup is shown or hidden, not just liangImg, and the image is loaded only
        // when the group is shown.
        if (!bean?.liangUrl.isNullOrBlank()) {
            binding.liangGroup.visibility = View.VISIBLE
            GlideUtils.loadImage(context, bean?.liangUrl, binding.liangImg)
        } else {
            binding.liangGroup.visibility = View.GONE
        }
        if (!bean?.liangAdvanceUrl.isNullOrBlank()) {
            binding.liangAdvanceIv.visibility = View.VISIBLE
            GlideUtils.loadImage(context, bean?.liangAdvanceUrl, binding.liangAdvanceIv)
        } else {
            binding.liangAdvanceIv.visibility = View.GONE
        }

        //vip
        if (!bean?.vipUrl.isNullOrBlank()) {
            binding.vipImg.visibility = View.VISIBLE
            GlideUtils.loadImage(context, bean?.vipUrl, binding.vipImg)
        } else {
            binding.vipImg.visibility = View.GONE
        }

        val params = binding.bubbleImg.layoutParams
        // 设置背景气泡, 如果有气泡背景才设置padding, 否则设置默认padding
        val resId = ImChatContentBean.bubbleLevelMap[bean?.bubbleLevel]
        if (resId != null) {
            // The 20 dp left and 15 dp top insets place the text inside the bubble art.
            binding.chatContent.setPadding(
                DisplayUtils.dipToPx(20),
                DisplayUtils.dipToPx(15),
                DisplayUtils.dipToPx(5),
                DisplayUtils.dipToPx(0)
            )
            binding.bubbleImg.visibility = View.VISIBLE
            binding.contentTv.setPadding(
                DisplayUtils.dipToPx(0),
                DisplayUtils.dipToPx(0),
                DisplayUtils.dipToPx(15),
                DisplayUtils.dipToPx(0))
            // Posting defers the height copy until chatContent has been laid out with its new
            // padding. On a freshly inflated row the height read here would still be 0.
            binding.chatContent.post {
                applyBubbleBackground(resId, params, binding)
            }

        } else {
            // Without a bubble, contentTv's padding is reset to zero, so a recycled row loses the
            // 15 dp right inset left by an earlier bubble message.
            binding.bubbleImg.visibility = View.GONE
            binding.chatContent.setPadding(
                DisplayUtils.dipToPx(5),
                DisplayUtils.dipToPx(2),
                DisplayUtils.dipToPx(5),
                DisplayUtils.dipToPx(2)
            )
            binding.contentTv.setPadding(
                DisplayUtils.dipToPx(0),
                DisplayUtils.dipToPx(0),
                DisplayUtils.dipToPx(0),
                DisplayUtils.dipToPx(0))
        }
    }
}
