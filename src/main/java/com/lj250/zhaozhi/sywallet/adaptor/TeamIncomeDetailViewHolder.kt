/*
 * Fills one team-income row, putting time, source user, action and amount into the first four
 * columns of the shared detail layout.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.TeamLiveDetailItemBinding
import com.lj250.zhaozhi.sywallet.model.TeamIncomeDetailItemBean

class TeamIncomeDetailViewHolder(v: View) : ClickableViewHolder<TeamIncomeDetailItemBean>(v) {
    val binding = TeamLiveDetailItemBinding.bind(v)
    override fun bindData(bean: TeamIncomeDetailItemBean?) {
        binding.column1.text = bean?.createTime
        binding.column2.text = bean?.fromUser
        binding.column3.text = bean?.action
        binding.column4.text = bean?.amount
        /**
         * hide fifth column
         */
        binding.column5.visibility = View.GONE
    }

}
