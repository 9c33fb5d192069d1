/*
 * Shows exchange coins in a paged grid and keeps one selected through each model's selected flag.
 * Binding marks the first coin when none is selected, and a tap moves the selection and redraws
 * every row, which the view holder shows as a different background.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.PagedAdapter
import com.lj250.zhaozhi.databinding.CoinExchangeCellBinding
import com.lj250.zhaozhi.sywallet.model.SyExchangeCoinModel
import listener.ItemClickListener

class ExchangeCoinAdaptor(
    private val context: Context,
    private val dataList: ArrayList<SyExchangeCoinModel>,
    private val spanCount: Int,
    private val spacing: Int,
    private val padding: Int,
    private val onClick: ItemClickListener): PagedAdapter<SyExchangeCoinModel>(
    context, dataList,
    spanCount, spacing, padding,
    onClick
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = CoinExchangeCellBinding.inflate(inflater, parent, false)
        return ExchangeCoinViewHolder(cell.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // When nothing is selected, the first coin is marked; posting the row 0 redraw moves it
        // out of the current bind, where RecyclerView does not allow change notifications.
        if (getSelectedCoin() == null && dataList.isNotEmpty()) {
            selectItem(0)
            holder.itemView.post {
                notifyItemChanged(0)
            }
        }
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so rows that moved after binding still resolve
            // correctly; a NO_POSITION of -1 clears every flag and marks nothing, because
            // selectItem ignores the failed index.
            selectItem(holder.bindingAdapterPosition)
            this.notifyDataSetChanged()
        }
    }

    fun getSelectedCoin(): SyExchangeCoinModel? {
        for (coin in dataList) {
            if (coin.selected) {
                return coin
            }
        }
        return null
    }

    fun selectItem(position: Int) {
        for (coin in dataList) {
            coin.selected = false
        }
        // an out-of-range position is ignored
        runCatching { dataList[position].selected = true }
    }
}
