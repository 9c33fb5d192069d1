/*
 * Fills one invite-list row from an InviteUserBean with the avatar and garland, the name, and a
 * combined age and gender line; a null bean leaves the row's previous contents in place.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.annotation.SuppressLint
import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.InviteMicUserItemBinding
import com.lj250.zhaozhi.sylive.model.InviteUserBean

class InviteUserViewHolder(view: View) : ClickableViewHolder<InviteUserBean>(view) {
    val binding: InviteMicUserItemBinding = InviteMicUserItemBinding.bind(view)
    @SuppressLint("SetTextI18n")
    override fun bindData(bean: InviteUserBean?) {
        bean ?: return
        binding.userAvatar.setUrls(bean.avatarUrl, bean.garlandUrl)
        binding.userNameTv.text = bean.name
        binding.userInfoTv.text = bean.joinToAgeGender()
    }
}
