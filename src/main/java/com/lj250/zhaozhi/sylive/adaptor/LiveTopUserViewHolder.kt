/*
 * Binds one top-user row: the avatar with its garland, the coin count formatted by NumberTool, and
 * a rank badge image.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.TopUlistBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean
import com.lj250.zhaozhi.sybase.utils.NumberTool

class LiveTopUserViewHolder(private val view: View) :
    ClickableViewHolder<LiveTopUserBean>(view) {
    private val binding = TopUlistBinding.bind(view)

    override fun bindData(bean: LiveTopUserBean?) {
        binding.userAvatar.setUrls(bean?.avatarUrl, bean?.garlandUrl)
        binding.userCoin.text = NumberTool.formatCount(bean?.coin)
        // The month badge takes priority over the day badge; when both are null, the badge view is
        // left untouched.
        if (bean?.month != null) {
            GlideUtils.loadImage(context, bean.month, binding.rankBadgeIv)
        } else if (bean?.day != null) {
            GlideUtils.loadImage(context, bean.day, binding.rankBadgeIv)
        }
    }
}
