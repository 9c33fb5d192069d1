/*
 * Lists withdrawal amounts and keeps one selection both as a flag on each model and in
 * selectedModel. A row tap calls selectItem, which rewrites the flags, stores the chosen model and
 * redraws the list; null is passed as the listener, so this tap handler is what moves the
 * selection.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.WithdrawAmountBinding
import com.lj250.zhaozhi.sywallet.model.SyWithdrawAmountModel

class WithdrawAmountAdaptor(
    private val context: Context,
    private val dataList: ArrayList<SyWithdrawAmountModel>
): ClickableAdapter<SyWithdrawAmountModel>(context, dataList, null) {
    /**
     * Set by selectItem, or directly by setSelectedModel, which changes only this field and not
     * the models' flags or the display.
     */
    private var selectedModel: SyWithdrawAmountModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = WithdrawAmountBinding.inflate(inflater, parent, false)
        return WithdrawAmountViewHolder(cell.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // NO_POSITION means the row is no longer bound to an item, so the tap is skipped.
            if (pos != RecyclerView.NO_POSITION) this.selectItem(pos)
        }
    }

    fun getSelectedModel(): SyWithdrawAmountModel? {
        return selectedModel
    }

    fun selectItem(position: Int) {
        for (amount in dataList) {
            amount.selected = false
        }
        this.selectedModel = dataList[position]
        this.selectedModel?.selected = true
        this.notifyDataSetChanged()
    }

    fun setSelectedModel(selectedModel: SyWithdrawAmountModel?) {
        this.selectedModel = selectedModel
    }
}
