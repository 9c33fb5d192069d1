/*
 * Creates rows for a team live-session detail list. Each row inflates the five-column
 * TeamLiveDetailItemBinding and is handed to TeamLiveDetailViewHolder.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.TeamLiveDetailItemBinding
import com.lj250.zhaozhi.sywallet.model.TeamLiveDetailItemBean
import java.util.ArrayList
import listener.ItemClickListener

class TeamLiveDetailAdaptor(
    context: Context,
    data: ArrayList<TeamLiveDetailItemBean>,
    btItemClickInterface: ItemClickListener
) :
    ClickableAdapter<TeamLiveDetailItemBean>(context, data, btItemClickInterface) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is inherited from ClickableAdapter. attachToRoot is false because
        // RecyclerView adds item views to itself.
        val binding = TeamLiveDetailItemBinding.inflate(inflater, parent, false)
        return TeamLiveDetailViewHolder(binding.root)
    }

}
