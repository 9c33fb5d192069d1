/*
 * Fills all five columns of a live-session row: start time, end time, income, live duration and
 * room type.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.TeamLiveDetailItemBinding
import com.lj250.zhaozhi.sywallet.model.TeamLiveDetailItemBean

internal class TeamLiveDetailViewHolder(val v: View) : ClickableViewHolder<TeamLiveDetailItemBean>(v) {
    private val binding = TeamLiveDetailItemBinding.bind(v)
    override fun bindData(bean: TeamLiveDetailItemBean?) {
        // A null bean leaves the views untouched, so a recycled row keeps whatever the previous
        // item showed.
        if (bean == null) return
        binding.column1.text = bean.startTime
        binding.column2.text = bean.endTime
        binding.column3.text = bean.income
        binding.column4.text = bean.liveTime
        binding.column5.text = bean.roomType
    }
}
