/*
 * Fills a ranking row from a LiveTopUserBean, showing the reward group only when a reward is
 * present and putting a time in place of the coin value when one is given.
 */
package com.lj250.zhaozhi.sylive.view

import android.annotation.SuppressLint
import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.CellLiveAudienceRankBinding
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean

class LiveTopUserRewardHolder(private val view: View) : ClickableViewHolder<LiveTopUserBean>(view) {
    @SuppressLint("SetTextI18n")
    override fun bindData(bean: LiveTopUserBean?) {
        val binding = CellLiveAudienceRankBinding.bind(view)
        binding.indexTv.text = view.tag.toString()
        binding.avatar.setUrls(bean?.avatarUrl, bean?.garlandUrl)
        binding.userNameTv.text = bean?.displayName()
        binding.ageTv.text = bean?.joinToAgeGender()
        binding.coinValueTv.text = bean?.coin
        // A null bean or a blank reward hides the group.
        if (bean?.reward?.isNullOrBlank() == false) {
            binding.rewardGroup.visibility = View.VISIBLE
        } else {
            binding.rewardGroup.visibility = View.GONE
        }
        // A non-blank time overrides the coin text set above and hides the coin icon; otherwise
        // the icon stays visible beside the coin.
        if (bean?.time?.isNullOrBlank() == false) {
            binding.coinValueTv.text = bean?.time
            binding.coinIcon.visibility = View.GONE
        } else {
            binding.coinIcon.visibility = View.VISIBLE
        }
        binding.liveRewardTv.text = bean?.reward
    }
}
