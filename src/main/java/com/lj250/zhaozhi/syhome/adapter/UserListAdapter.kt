/*
 * Adapts a list of SyUserBean rows to RecyclerView by inflating SyCellNearbyItemBinding cells and
 * wrapping each in a UserViewHolder. The adapter's item click listener is copied into every holder
 * when it is created, so the row buttons report back to whoever built the adapter.
 */
package com.lj250.zhaozhi.syhome.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.SyCellNearbyItemBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean
import listener.ItemClickListener

class UserListAdapter(
    context: Context,
    dataList: ArrayList<SyUserBean>,
    btItemClickInterface: ItemClickListener
) : ClickableAdapter<SyUserBean>(context, dataList, btItemClickInterface) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = SyCellNearbyItemBinding.inflate(inflater, parent, false).root
        val holder = UserViewHolder(root)
        holder.btItemClickListener = itemClickListener
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
    }

}
