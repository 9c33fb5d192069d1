/*
 * Binds one PK invite row from a user bean and sends invite button presses to the item click
 * listener tagged ITEM_TYPE_PK_INVITE.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.PkInviteItemBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean

class PkInviteViewHolder(view: View) : ClickableViewHolder<SyUserBean>(view) {
    val binding: PkInviteItemBinding = PkInviteItemBinding.bind(view)

    override fun bindData(bean: SyUserBean?) {
        bean ?: return
        binding.inviteButton.setOnClickListener {
            // The position is read when the button is pressed, not at bind time, so it follows the
            // row's current adapter slot.
            itemClickListener.btItemClick(
                itemView,
                bindingAdapterPosition,
                bean,
                AdatpterItemType.ITEM_TYPE_PK_INVITE
            )
        }
        binding.avatar.setUrls(bean.avatarUrl, bean.garlandUrl)
        binding.userName.text = bean.name
        binding.genderAge.text = bean.joinToAgeGender()
    }
}
