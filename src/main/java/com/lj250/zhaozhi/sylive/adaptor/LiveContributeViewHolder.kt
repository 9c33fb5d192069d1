/*
 * Fills one contribution-ranking row from a LiveContributionRankModel, showing its name,
 * age-gender text, avatar with garland, and value.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.LiveContributionItemBinding
import com.lj250.zhaozhi.sylive.model.LiveContributionRankModel

class LiveContributeViewHolder(v: View) : ClickableViewHolder<LiveContributionRankModel>(v) {
    /**
     * Bound once to the row's root view and reused on every rebind.
     */
    val binding = LiveContributionItemBinding.bind(v)

    override fun bindData(model: LiveContributionRankModel?) {
        // A null model leaves the row showing whatever it showed before.
        if (model == null) {
            return
        }

        binding.userNameTv.text = model.name
        binding.userId.text = model.joinToAgeGender()
        binding.avatarIv.setUrls(model.avatarUrl, model.garlandUrl)
        binding.value.text = model.value
    }
}
