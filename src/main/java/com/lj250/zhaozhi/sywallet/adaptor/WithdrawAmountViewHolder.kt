/*
 * Binds one withdrawal amount cell by tagging the root view with the model id, showing the amount
 * text and choosing the background from the selected flag.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.WithdrawAmountBinding
import com.lj250.zhaozhi.sywallet.model.SyWithdrawAmountModel

class WithdrawAmountViewHolder(itemView: View) : ClickableViewHolder<SyWithdrawAmountModel>(itemView) {
    private val rootView = itemView
    private val cellBinding = WithdrawAmountBinding.bind(rootView)

    fun getBinding() = cellBinding

    override fun bindData(model: SyWithdrawAmountModel?) {
        cellBinding.root.tag = model?.id
        cellBinding.amountName.text = model?.amount
        cellBinding.root.setBackgroundResource(
            when (model?.selected == true) {
                true -> R.drawable.sy_exchange_bg_1
                else -> R.drawable.sy_common_unselected_2
            }
        )
    }
}
