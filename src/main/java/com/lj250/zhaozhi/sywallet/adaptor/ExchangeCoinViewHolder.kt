/*
 * Binds one exchange coin cell with price, coin name and remark text, plus a background showing
 * whether the coin is selected.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.CoinExchangeCellBinding
import com.lj250.zhaozhi.sywallet.model.SyExchangeCoinModel

class ExchangeCoinViewHolder(itemView: View) : ClickableViewHolder<SyExchangeCoinModel>(itemView) {

    private val rootView = itemView
    private val cellBinding = CoinExchangeCellBinding.bind(rootView)

    fun getBinding() = cellBinding

    override fun bindData(model: SyExchangeCoinModel?) {
        cellBinding.price.text = model?.money
        cellBinding.coinValue.text = model?.name
        cellBinding.remark.text = model?.remark
        cellBinding.content.setBackgroundResource(
            when (model?.selected == true) {
                true -> R.drawable.sy_exchange_bg_1
                else -> R.drawable.sy_common_unselected_2
            }
        )
    }
}
