/*
 * Lists users for an income ranking by inflating each row from the income rank cell layout and
 * handing it to UserViewHolder; everything besides row creation is left to ClickableAdapter, which
 * receives the list and listener unchanged.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.SyCellIncomeRankBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean
import listener.ItemClickListener

class IncomeRankAdaptor(context: Context,
                        dataList: ArrayList<SyUserBean>,
                        onClick: ItemClickListener
):ClickableAdapter<SyUserBean>(context, dataList, onClick) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = SyCellIncomeRankBinding.inflate(inflater, parent, false)
        return UserViewHolder(cell.root)
    }
}
