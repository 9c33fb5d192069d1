/*
 * Adapter for the avatar row. It creates an AvatarViewHolder for each item and, on each bind,
 * fills in the user's avatar and then applies the shared itemWidth.
 */
package com.lj250.zhaozhi.sybase.view

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.LiveUserBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean
import listener.ItemClickListener

@StabilityInferred(parameters = 0)
class SyUserAdapter(
    context: Context,
    private val dataList: ArrayList<SyUserBean>,
    btItemClickInterface: ItemClickListener
) :
    ClickableAdapter<SyUserBean>(context, dataList, btItemClickInterface) {

    var pageSize = 20

    var itemWidth = 0
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AvatarViewHolder
        // Errors from the item lookup or cast inside are swallowed, leaving that row unbound.
        runCatching {
            (items[position] as SyUserBean).let {
                viewHolder.bindData(it)
                viewHolder.itemWidth = itemWidth
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching, since RecyclerView adds the row to its parent itself.
        val binding = LiveUserBinding.inflate(inflater, parent, false)
        return AvatarViewHolder(binding.root)
    }
}
