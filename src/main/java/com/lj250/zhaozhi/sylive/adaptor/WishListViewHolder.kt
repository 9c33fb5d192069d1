/*
 * Fills a wish-list cell with the item's icon, loaded through GlideUtils, and its name and value
 * text.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.WishlistItemBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sylive.model.WishListBean

class WishListViewHolder(itemView: View) : ClickableViewHolder<WishListBean?>(itemView) {
    val binding: WishlistItemBinding= WishlistItemBinding.bind(itemView)
    override fun bindData(bean: WishListBean?) {
        // A null bean leaves the views showing whatever they held before.
        bean?: return
        GlideUtils.loadImage(context,bean.itemIcon,binding.icon)
        binding.name.text=bean.itemName
        binding.value.text=bean.itemValue
    }

}
