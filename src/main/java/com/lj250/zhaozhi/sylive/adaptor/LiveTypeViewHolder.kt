/*
 * Renders one live room type option as a single root view whose text, selected state, background
 * and text colour all follow the model's selected flag.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.RoomTypeItemBinding
import com.lj250.zhaozhi.sylive.model.CreateLiveTypeModel

class LiveTypeViewHolder(val view: View) :
    ClickableViewHolder<CreateLiveTypeModel>(view) {
    val binding: RoomTypeItemBinding = RoomTypeItemBinding.bind(view)

    override fun bindData(model: CreateLiveTypeModel?) {
        model ?: return
        // Any exception thrown while styling is caught and dropped, so a row can stay partly
        // styled.
        runCatching {
            binding.root.text = model.name
            binding.root.isSelected = model.selected
            binding.root.setBackgroundResource(if (model.selected) R.drawable.sy_btn_unselected else R.drawable.sy_btn_selected)
            binding.root.setTextColor(if (model.selected) context.getColor(R.color.preview_text_unselected) else context.getColor(R.color.white))
        }
    }

}
