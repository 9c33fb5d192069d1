/*
 * Fills a plain team member row with name, gender and age badge, avatar and fan count. It also
 * shows an entry view only for members who have a liveUid.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.TeamMemberItemBinding
import com.lj250.zhaozhi.sywallet.model.TeamMemberBean

class TeamMemberViewHolder(private val v: View) : ClickableViewHolder<TeamMemberBean>(v) {
    val binding = TeamMemberItemBinding.bind(v)
    override fun bindData(bean: TeamMemberBean) {
        binding.memberName.text = bean.displayName()
        binding.genderView.setGender(bean.sex, bean.age)
        binding.avatar.setUrls(bean.avatarUrl, bean.garlandUrl)

        binding.fansCount.text = v.context.getString(R.string.fans_count, bean.fansNum)
        // A null, empty or whitespace-only liveUid hides the entry. INVISIBLE is used rather than
        // GONE, so the entry keeps its space and rows line up either way.
        binding.groupFollowEnter.visibility =
            if (bean.liveUid.isNullOrBlank()) View.INVISIBLE else {
                binding.groupFollowEnter.setOnClickListener(::onLiveClick)
                View.VISIBLE
            }
    }

    private fun onLiveClick(view: View) {
    }
}
