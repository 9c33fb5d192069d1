/*
 * Lists withdrawal methods and is open to subclassing; it keeps one selection as each model's
 * selected flag plus the selectedModel field. Taps move the selection through selectItem, which
 * redraws every row, and a tap made while a selection already exists is also reported to the
 * optional listener as a click event first.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.WithdrawCellBinding
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel
import listener.ItemClickListener

open class WithdrawMethodAdaptor(
    private val context: Context,
    private val dataList: ArrayList<SyWithdrawMethodModel>,
    private val onClickListener: ItemClickListener? = null
) : ClickableAdapter<SyWithdrawMethodModel>(context, dataList, onClickListener) {

    private var selectedModel: SyWithdrawMethodModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = WithdrawCellBinding.inflate(inflater)
        return WithdrawMethodViewHolder(cell.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // The listener hears only about taps made while a model is already selected, so the
            // first tap that creates a selection is not reported; -1 and the click item type are
            // passed.
            if (selectedModel != null && selectedModel?.selected == true) {
                onClickListener?.btItemClick(
                    holder.itemView, -1, dataList[position], AdatpterItemType.ITEM_TYPE_CLICK)
            }
            selectItem(pos)
        }
    }

    fun getSelectedModel(): SyWithdrawMethodModel? {
        return selectedModel
    }

    fun selectItem(position: Int) {
        for (method in dataList) {
            method.selected = false
        }
        selectedModel = dataList[position]
        selectedModel?.selected = true
        this.notifyDataSetChanged()
    }

    /**
     * Replaces only the stored reference; the models' selected flags and the display stay
     * unchanged until selectItem runs.
     */
    fun setSelectedModel(selectedModel: SyWithdrawMethodModel?) {
        this.selectedModel = selectedModel
    }
}
