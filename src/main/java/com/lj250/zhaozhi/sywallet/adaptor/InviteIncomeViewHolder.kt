/*
 * Fills one invite-income row from an InviteIncomeModel.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.InviteTotalCellBinding
import com.lj250.zhaozhi.sywallet.model.InviteIncomeModel

class InviteIncomeViewHolder(itemView: View) : ClickableViewHolder<InviteIncomeModel>(itemView) {
    val binding: InviteTotalCellBinding = InviteTotalCellBinding.bind(itemView)
    override fun bindData(model: InviteIncomeModel?) {
        // Action and remark share one text view on two lines. With a null model the string
        // template prints the literal word null on both lines.
        binding.transactionNameTv.text = "${model?.action}\n${model?.remark}"
        binding.transactionTimeTv.text = model?.createTime
        binding.transactionValueTv.text = model?.amount
    }
}
