/*
 * Binds one lucky-gift tile: thumbnail, name, price with the 钻 suffix, and a selection background.
 * When the gift is selected, the tile also shows the chosen multiplier. A tile click goes to the
 * listener held by ClickableViewHolder with ITEM_TYPE_CLICK.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.LuckyGiftBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sylive.model.LuckyGiftModel

class LuckyGiftVh(itemView: View) : ClickableViewHolder<LuckyGiftModel>(itemView) {
    val binding: LuckyGiftBinding = LuckyGiftBinding.bind(itemView)

    /**
     * The position is read when the click happens, so it reflects any later moves in the adapter.
     */
    private fun onItemClick(holder: LuckyGiftVh, bean: LuckyGiftModel, view: View) {
        itemClickListener?.btItemClick(
            holder.itemView,
            holder.bindingAdapterPosition,
            bean,
            AdatpterItemType.ITEM_TYPE_CLICK,
        )
    }

    override fun bindData(bean: LuckyGiftModel?) {
        if (bean == null) {
            return
        }
        GlideUtils.loadImage(itemView.context, bean.thumb, binding.luckyGiftIv)
        binding.luckyGiftTopTitleTv.visibility = View.INVISIBLE
        binding.luckyGiftBottomTitleTv.text = bean.name
        binding.luckyGiftBottomContentTv.text = "${bean.coin}钻"
        // multipleIndex must lie within multiple. For example, an entry of 10 at that index shows
        // "x10".
        if (bean.isSelected && bean.multiple.isNotEmpty()) {
            binding.timesTv.visibility = View.VISIBLE
            binding.timesTv.text = "x${bean.multiple[bean.multipleIndex].toInt()}"
        } else {
            binding.timesTv.visibility = View.GONE
        }

        if (bean.isSelected) {
            binding.root.setBackgroundResource(R.drawable.sy_lucky_gift_1)
        } else {
            binding.root.setBackgroundResource(R.color.transparent)
        }
        // The listener is reset on each bind, so a click always carries the bean bound last.
        itemView.setOnClickListener {
            onItemClick(this, bean, it)
        }
    }
}
