/*
 * Builds the rows of an invite-income list. Each row inflates InviteTotalCellBinding and is filled
 * by InviteIncomeViewHolder.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.InviteTotalCellBinding
import com.lj250.zhaozhi.sywallet.model.InviteIncomeModel
import java.util.ArrayList

/**
 * ClickableAdapter receives null as its click listener, so these rows get no item click handler.
 */
class InviteIncomeAdaptor(private val context: Context, private val dataList: ArrayList<InviteIncomeModel>) :
    ClickableAdapter<InviteIncomeModel>(context, dataList, null) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InviteTotalCellBinding.inflate(inflater, parent, false)
        return InviteIncomeViewHolder(binding.root)
    }
}
