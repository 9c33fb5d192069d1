/*
 * Binds one live-room square item into the cell's view binding: cover, host and room-type images
 * through Glide, the host name and user count as text, and the room's users as an avatar row
 * hosted in a Compose view.
 */
package com.lj250.zhaozhi.syhome.views

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.CellLiveFrdItemBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.syhome.models.HomeSquareItemModel

class HomeSquareItemViewHolder(v: View) :
    ClickableViewHolder<HomeSquareItemModel>(v) {

    val binding: CellLiveFrdItemBinding = CellLiveFrdItemBinding.bind(v)

    override fun bindData(model: HomeSquareItemModel?) {
        if (model == null) return
        // runCatching swallows any exception during binding, so a failure stops the remaining
        // steps and leaves those views showing their previous values.
        runCatching {
            // A blank or null title falls back to the host name followed by "的直播间".
            val title = if (model.title.isNullOrBlank()) {
                "${model.name}的直播间"
            } else {
                model.title
            }
            if (model.roomUser.isNotEmpty()){
                binding.liveUserList.setContent {
                    // The title serves only as the log tag for AvatarList.
                    AvatarList(title!!, model.roomUser)
                }
            }else{
                // Setting empty content clears avatars left from a previously bound item when this
                // holder is reused.
                binding.liveUserList.setContent {

                }
            }


            GlideUtils.loadImage(context, model.liveCover, binding.liveCoverIv)
            GlideUtils.loadImage(context, model.avatarUrl, binding.avatarIv)
            GlideUtils.loadImage(context, model.roomTypeUrl, binding.liveTypeIv)
            binding.avatarView.setUrls(model.avatarUrl, model.garlandUrl)

            binding.anchorNameTv.text = model.name
            binding.userNumTv.text = model.userNum
        }

    }

}
