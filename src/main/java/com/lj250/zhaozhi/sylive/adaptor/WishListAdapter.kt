/*
 * Grid adapter for wish-list items whose cells are sized from the given total width, column count
 * and spacing, and whose cells are bound by WishListViewHolder.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.PagedAdapter
import com.lj250.zhaozhi.databinding.WishlistItemBinding
import com.lj250.zhaozhi.sylive.model.WishListBean
import listener.ItemClickListener

class WishListAdapter(
    context: Context,
    dataList: ArrayList<WishListBean>,
    private val totalWidth: Int,
    private val spanCount: Int,
    private val spacing: Int,
    onClick: ItemClickListener,
) : PagedAdapter<WishListBean>(context, dataList, totalWidth, spanCount, spacing, onClick) {

    // Sizes each cell to fill one of spanCount columns, keeping a 68:97 aspect ratio.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Integer math truncates; for example, width 1000, 3 columns and spacing 20 give (1000 -
        // 40) / 3 = 320.
        val width = (totalWidth  - (spanCount - 1) * spacing) / spanCount
        layoutParams.width = width
        // Continuing the example, the height is 320 * 97 / 68 = 456 after truncation.
        layoutParams.height = layoutParams.width * 97 / 68
        holder.itemView.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WishlistItemBinding.inflate(inflater, parent, false)
        return WishListViewHolder(binding.root)
    }
}
