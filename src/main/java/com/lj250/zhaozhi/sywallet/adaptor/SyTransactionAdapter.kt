/*
 * Turns transaction models into list rows; the base adapter holds the context, list and listener,
 * and this class only builds each row's holder and gives it that same click listener.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.TransactionItemBinding
import com.lj250.zhaozhi.sywallet.model.SyTransactionModel
import listener.ItemClickListener

class SyTransactionAdapter(
    private val context: Context,
    private val dataList: ArrayList<SyTransactionModel>,
    private val ckInterface: ItemClickListener
) : ClickableAdapter<SyTransactionModel>(context, dataList, ckInterface) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = TransactionItemBinding.inflate(inflater, parent, false)
        return SyTransactionVH(binding.root).apply {
            setItemClickListener(ckInterface)
        }
    }


}
