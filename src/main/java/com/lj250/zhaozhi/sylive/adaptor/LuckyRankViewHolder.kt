/*
 * Fills one lucky-ranking row from its model, numbering rows by adapter position and sending the
 * row's uid to the listener when the avatar is tapped.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.LiveLuckyRankCellBinding
import com.lj250.zhaozhi.sylive.model.LuckyRankItemModel

class LuckyRankViewHolder(v: View) : ClickableViewHolder<LuckyRankItemModel>(v) {

    val binding = LiveLuckyRankCellBinding.bind(v)
    override fun bindData(model: LuckyRankItemModel?) {
        // A null model leaves the row's previous content in place.
        model ?: return
        binding.apply {
            avatar.setUrls(model.avatarUrl,model.garlandUrl)
            userNameTv.text = model.name
            ageTv.text = model.joinToAgeGender()
            // The rank is one-based, so the row at position 0 shows "1".
            indexTv.text = "${bindingAdapterPosition + 1}"
            contTv.text = context.getString(R.string.lucky_contribute_total,model.total)
            avatar.setOnClickListener {
                // The position is read at tap time and the listener receives the uid under
                // ITEM_TYPE_CLICK_LIVE_USER.
                itemClickListener?.btItemClick(null,bindingAdapterPosition,
                    model.uid,AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER)
            }
        }
    }
}
