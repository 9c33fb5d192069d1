/*
 * Fills one bonus row with the name, value and time of a LiveTimeBonusModel.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.LiveBonusItemBinding
import com.lj250.zhaozhi.sywallet.model.LiveTimeBonusModel

class LiveTimeBonusViewHolder(private val v: View) : ClickableViewHolder<LiveTimeBonusModel>(v) {
    val binding = LiveBonusItemBinding.bind(v)
    override fun bindData(model: LiveTimeBonusModel?) {
        // With a null model all three texts are set to null, which a TextView shows as empty, so
        // stale values from a recycled row are cleared.
        binding.bonusNameTv.text = model?.bonusName
        binding.bonusValueTv.text = model?.bonusValue
        binding.bonusTimeTv.text = model?.bonusTime
    }

}
