/*
 * Fills the rich team member row with the avatar and garland, the display name, and six labelled
 * lines for income, live time, join time, ID, last login and team income.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.util.Log
import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.ItemRichTeamMemberBinding
import com.lj250.zhaozhi.sywallet.model.TeamMemberBean

class TeamMemberRichViewHolder(private val v: View) : ClickableViewHolder<TeamMemberBean>(v) {
    val binding = ItemRichTeamMemberBinding.bind(v)
    override fun bindData(bean: TeamMemberBean) {
        // Any Throwable during binding is caught and logged under the binding class's simple name.
        // Fields set before the failure keep their new values, and the rest keep the recycled
        // row's.
        try {
            binding.avatar.setUrls(bean.avatarUrl, bean.garlandUrl)
            binding.nickname.text = bean.displayName()
            binding.income.text = "总收益: " + bean.liveIncome
            binding.liveTime.text = "开播时间: " + bean.liveTime
            binding.joinTime.text = "加入时间: " + bean.createTime
            binding.userCode.text = "ID: " + bean.userCode
            binding.lastLoginAt.text = "最后登录时间: " + bean.lastLoginAt
            binding.teamIncome.text = "家族收益: " + bean.teamIncome
        }catch (t:Throwable){
            Log.e(binding.javaClass.simpleName, t.message.toString())
        }

    }
}
