/*
 * Creates rows for a team-income detail list. It uses the same five-column
 * TeamLiveDetailItemBinding layout as the team live detail list, and each row is filled by
 * TeamIncomeDetailViewHolder.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.TeamLiveDetailItemBinding
import com.lj250.zhaozhi.sywallet.model.TeamIncomeDetailItemBean
import java.util.ArrayList
import listener.ItemClickListener

class TeamIncomeDetailAdaptor(
    context: Context,
    data: ArrayList<TeamIncomeDetailItemBean>,
    btItemClickInterface: ItemClickListener
) : ClickableAdapter<TeamIncomeDetailItemBean>(context, data, btItemClickInterface) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TeamLiveDetailItemBinding.inflate(inflater, parent, false)
        // No listener is set on the holder here. The click listener goes only to the
        // ClickableAdapter constructor.
        return TeamIncomeDetailViewHolder(binding.root)
    }
}
