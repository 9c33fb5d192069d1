/*
 * Lists bank cards and keeps one chosen card by setting status 1 on it and 0 on the others;
 * selectItem writes these flags and redraws the list, getSelectedCard reads them back, and the
 * view holder shows the check mark from them.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.SelectBankItemBinding
import com.lj250.zhaozhi.sywallet.model.BankCardModel
import listener.ItemClickListener

class BankCardAdaptor(
    context: Context,
    private val dataList: ArrayList<BankCardModel>,
    onClickInterface: ItemClickListener
) : ClickableAdapter<BankCardModel>(context, dataList, onClickInterface) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = SelectBankItemBinding.inflate(inflater, parent, false)
        return BankCardViewHolder(cell.root)
    }

    /**
     * Returns the first card with status 1, or null when no card is marked or the list is empty.
     */
    fun getSelectedCard(): BankCardModel? {
        for (card in dataList) {
            if (card.status == 1) {
                return card
            }
        }
        return null
    }

    fun selectItem(position: Int) {
        // Clearing every status before marking one leaves at most one card selected; a position
        // outside dataList throws on the next step.
        for (card in dataList) {
            card.status = 0
        }
        dataList[position].status = 1
        notifyDataSetChanged()
    }
}
