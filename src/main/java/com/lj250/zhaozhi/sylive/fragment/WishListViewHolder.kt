/*
 * Fills the wish card's data from a WishListBean, binding the layout afresh on every bindData call
 * instead of caching the binding.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.WishCardVhBinding
import com.lj250.zhaozhi.sylive.model.WishListBean

class WishListViewHolder(v: View) : ClickableViewHolder<WishListBean>(v) {
    private val view = v
    override fun bindData(data: WishListBean) {
        WishCardVhBinding.bind(view).wishCard.let {
            it.data = data
        }
    }
}
