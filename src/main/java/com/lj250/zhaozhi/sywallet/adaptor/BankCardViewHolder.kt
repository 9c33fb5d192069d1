/*
 * Binds one bank card row by filling the card-number text and showing the check box only for the
 * selected card.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.SelectBankItemBinding
import com.lj250.zhaozhi.sywallet.model.BankCardModel

class BankCardViewHolder(view: View) : ClickableViewHolder<BankCardModel>(view) {

    private val rootView = view
    private val cellBinding = SelectBankItemBinding.bind(rootView)

    fun getBinding() = cellBinding

    override fun bindData(model: BankCardModel?) {
        cellBinding.nameText.text =
            rootView.context.getString(R.string.card_no_value, model?.cardNumber)
        // Only status 1 shows the mark; a null model or any other status hides it with GONE, so it
        // takes no space.
        cellBinding.checkBox.visibility = if (model?.status == 1) View.VISIBLE else View.GONE
    }

    fun getRootView() = rootView
}
