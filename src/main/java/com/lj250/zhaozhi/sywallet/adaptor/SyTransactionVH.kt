/*
 * Fills one transaction row from its model and wires two taps: the row body opens the model's url
 * in a web dialog, and an optional button reports a withdraw event through the shared item
 * listener.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.TransactionItemBinding
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog
import com.lj250.zhaozhi.sywallet.model.SyTransactionModel
import androidx.fragment.app.FragmentActivity

class SyTransactionVH(itemView: View) : ClickableViewHolder<SyTransactionModel>(itemView) {
    val binding = TransactionItemBinding.bind(itemView)
    override fun bindData(model: SyTransactionModel?) {
        if (model == null) {
            return
        }
        binding.transactionNameTv.text = model.transactionName
        binding.transactionTimeTv.text = model.transactionTime
        binding.transactionValueTv.text = model.transactionValue
        if (model.url.isNotEmpty()) {
            binding.contentGroup.setOnClickListener {
                // The holder's context has to be a FragmentActivity, since the dialog is opened
                // through it.
                WebViewDialog.forward(context as FragmentActivity, model.url)
            }
        } else {
            // Holders are reused, so clearing the listener stops a row without a url from keeping
            // the previous row's handler.
            binding.contentGroup.setOnClickListener(null)
        }
        if (model.showWxWithdrawBtn) {
            binding.confirmBtn.visibility = View.VISIBLE
            binding.confirmBtn.setOnClickListener {
                // The position is read at tap time, so it matches the row's current place in the
                // adapter.
                itemClickListener?.btItemClick(null, bindingAdapterPosition, model, AdatpterItemType.ITEM_TYPE_WITHDRAW_WX)
            }
        } else {
            binding.confirmBtn.visibility = View.GONE
        }
    }
}
