/*
 * Lists users for PK invites by inflating sy_pk_invite_item into a PkInviteViewHolder for each row
 * and handing every holder the same item listener.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.model.SyUserBean
import listener.ItemClickListener

/**
 * PK 邀请列表的适配器
 */
class PkInviteAdapter(context: Context, dList: ArrayList<SyUserBean>, private val itemClickListener2: ItemClickListener?) :
    ClickableAdapter<SyUserBean>(context, dList, itemClickListener2) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.sy_pk_invite_item, parent, false)
        val holder = PkInviteViewHolder(itemView)
        // The listener may be null and is attached once, when the holder is created.
        holder.setItemClickListener(itemClickListener2)
        return holder
    }

}
