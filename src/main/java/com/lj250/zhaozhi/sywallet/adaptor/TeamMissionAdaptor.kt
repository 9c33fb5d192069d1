/*
 * Creates rows for a team mission list, inflating TeamMissionItemBinding and wrapping its root in
 * TeamMissionVH.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.TeamMissionItemBinding
import com.lj250.zhaozhi.sywallet.model.TeamMissionBean
import java.util.ArrayList
import listener.ItemClickListener

class TeamMissionAdaptor(context: Context, dataList: ArrayList<TeamMissionBean>, btItemClickInterface: ItemClickListener
) :
    ClickableAdapter<TeamMissionBean>(context, dataList, btItemClickInterface) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The inflater is inherited from ClickableAdapter, and the click listener passed in goes
        // only to the base class constructor.
        val binding = TeamMissionItemBinding.inflate(inflater, parent, false)
        return TeamMissionVH(binding.root)
    }
}
