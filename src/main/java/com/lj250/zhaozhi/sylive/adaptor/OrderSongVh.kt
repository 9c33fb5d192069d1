/*
 * Binds one queued song request: the target user's avatar and name, the song, and the requester's
 * name and avatar. The queue number is not set here, because the adapter supplies it through
 * setPosition.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.SongOrderItemBinding
import com.lj250.zhaozhi.sylive.model.OrderSongItemBean

class OrderSongVh(itemView: View) : ClickableViewHolder<OrderSongItemBean>(itemView) {
    val binding: SongOrderItemBinding = SongOrderItemBinding.bind(itemView)

    override fun bindData(bean: OrderSongItemBean?) {
        if (bean == null) {
            return
        }
        binding.userAvatar.setUrls(bean.toAvatar, bean.toGarlandUrl)
        binding.userNameTv.text = bean.toNickname
        binding.singerSongTv.text = bean.singerSongName
        binding.clientSongTv.text = bean.displayName()
        binding.clientAvatar.setData(bean.avatarUrl)
    }

    fun setPosition(index: Int) {
        binding.indexTv.text = "$index"
    }
}
