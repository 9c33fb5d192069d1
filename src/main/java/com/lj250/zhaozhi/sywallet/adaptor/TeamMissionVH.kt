/*
 * Shows one team mission: its image, titles, a progress bar, a "now / target" amount, and a
 * completed or not-complete label. Progress is computed first in its own guarded block, and the
 * views are set after that. An outer catch keeps any failure from leaving bindData.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.TeamMissionItemBinding
import com.lj250.zhaozhi.sybase.utils.loadUrl
import com.lj250.zhaozhi.sywallet.model.TeamMissionBean
import com.lj250.zhaozhi.R

class TeamMissionVH(val v: View) : ClickableViewHolder<TeamMissionBean>(v) {
    val binding = TeamMissionItemBinding.bind(v)
    override fun bindData(itemData: TeamMissionBean?) {
        if (itemData == null) {
            return
        }
        try {
            // Any failure here, such as a null value reaching !! or a value that will not convert,
            // gives progress 0 and the bind goes on.
            val progress = try {
                var calPercent: Float
                var current: Float
                var target: Float
                if (itemData.unit == "万") {
                    // values given in this unit are scaled down by ten thousand
                    val targetW = itemData.targetValue?.toFloat()?.div(10000)
                    val nowW = itemData.nowValue?.toFloat()?.div(10000)
                    // The bean keeps the raw values, and the text below scales them down too.
                    current = nowW!!
                    target = targetW!!
                    // Scaling both sides by ten thousand leaves the ratio unchanged: now 25000 and
                    // target 100000 become 2.5 and 10, which gives 25.
                    calPercent = current / target * 100
                } else {
                    current = itemData.nowValue!!.toFloat()
                    target = itemData.targetValue!!.toFloat()
                    calPercent = current / target * 100
                }
                // toInt drops the fraction, so 99.9 percent shows as 99.
                calPercent.toInt()
            } catch (throwable: Throwable) {
                0
            }
            binding.missionImg.loadUrl(itemData.img)
            binding.missionTarget.text = itemData.targetTitle
            binding.completeStatus.text = itemData.nowTitle
            binding.progress.progress = progress
            // The same scaling is applied for display with two decimals, so 25000 and 100000 in
            // that unit show as 2.50 and 10.00, each followed by the unit.
            val completeAmount = if (itemData.unit == "万") {
                itemView.context.getString(
                    R.string.s_s,
                    "${String.format("%.2f", itemData.nowValue?.toFloat()?.div(10000))}${itemData.unit}",
                    "${String.format("%.2f", itemData.targetValue?.toFloat()?.div(10000))}${itemData.unit}"
                )
            } else {
                itemView.context.getString(
                    R.string.s_s,
                    "${itemData.nowValue}${itemData.unit}",
                    "${itemData.targetValue}${itemData.unit}"
                )
            }
            binding.completeStatusAmount.text = completeAmount
            // A null value counts as not complete.
            if (itemData.nowValue != null && itemData.targetValue != null &&
                itemData.nowValue!!.toFloat() >= itemData.targetValue!!.toFloat()
            ) {
                binding.completeTxt.setText(R.string.completed)
            } else {
                binding.completeTxt.setText(R.string.not_complete)
            }
        } catch (throwable: Throwable) {
        }
    }
}
