/*
 * Builds the rows of a live contribution ranking list, with one layout for every item. The base
 * ClickableAdapter holds the list and the click listener; this class only inflates
 * LiveContributionItemBinding rows and hands them to LiveContributeViewHolder.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.LiveContributionItemBinding
import com.lj250.zhaozhi.sylive.model.LiveContributionRankModel
import listener.ItemClickListener

class LiveContributeAdaptor(
    context: Context,
    list: ArrayList<LiveContributionRankModel>,
    btItemClickInterface: ItemClickListener
) : ClickableAdapter<LiveContributionRankModel>(context, list, btItemClickInterface) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent, so the RecyclerView adds the row itself; only
        // the root view is passed on.
        val inflate = LiveContributionItemBinding.inflate(this.inflater, parent, false)
        return LiveContributeViewHolder(inflate.root)
    }


}
