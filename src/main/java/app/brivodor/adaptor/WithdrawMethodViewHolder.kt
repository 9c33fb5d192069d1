/*
 * Binds a SyWithdrawMethodModel to a buy-time cell, showing its name with a day suffix, tagging
 * the row with its id and picking a background from selected.
 */
package app.brivodor.adaptor

import android.annotation.SuppressLint
import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.CellBuyTimeBinding
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel
import com.dalmero.youxin.R

class WithdrawMethodViewHolder(itemView: View) : ClickableViewHolder<SyWithdrawMethodModel>(itemView) {
    private val root = itemView
    val binding = CellBuyTimeBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    override fun bindData(model: SyWithdrawMethodModel?) {
        // A null model returns early and leaves the previous contents in place.
        if (model == null) return
        with(binding) {
            // Appends the unit 天, so a name of "30" is shown as "30天".
            valueText.text = model.name + "天"
            // root is itemView, so the id is stored on the row view itself.
            root.tag = model.id
            root.setBackgroundResource(if (model.selected) R.drawable.sy_exchange_bg_1 else R.drawable.sy_common_unselected_1)
        }
    }
}
