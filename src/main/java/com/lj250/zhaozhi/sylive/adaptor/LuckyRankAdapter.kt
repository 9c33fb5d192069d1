/*
 * Adapter for the lucky-rank list that inflates each cell and wraps it in a LuckyRankViewHolder,
 * which handles the binding.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.LiveLuckyRankCellBinding
import com.lj250.zhaozhi.sylive.model.LuckyRankItemModel
import listener.ItemClickListener

class LuckyRankAdapter(
    context: Context,
    list: ArrayList<LuckyRankItemModel>,
    itemClickListener: ItemClickListener?
) : ClickableAdapter<LuckyRankItemModel>(context, list, itemClickListener) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LiveLuckyRankCellBinding.inflate(inflater, parent, false)
        val holder = LuckyRankViewHolder(binding.root)
        // Each new holder gets the adapter's click listener, so taps on a row are reported to the
        // listener passed in at construction.
        holder.setItemClickListener(itemClickListener)
        return holder
    }
}
