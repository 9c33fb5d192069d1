/*
 * Binds one user's avatar URL into a LiveUserBinding row and sizes the row from a width pushed in
 * by the adapter.
 */
package com.lj250.zhaozhi.sybase.view

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.LiveUserBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean

internal class AvatarViewHolder(v: View) : ClickableViewHolder<SyUserBean>(v) {
    val binding = LiveUserBinding.bind(v)

    var itemPosition = 0

    var itemWidth = 0
        set(value) {
            field = value
            // eight avatars fill the given width
            val width = field / 8
            binding.root.layoutParams.width = width
        }

    override fun bindData(bean: SyUserBean?) {
        // A null bean leaves the row showing its previous content.
        if (bean == null) {
            return
        }
        binding.avatarView.setUrls(bean.avatarUrl, null)

    }

}
