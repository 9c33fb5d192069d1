/*
 * Creates rows for a live-time bonus list. Each row inflates LiveBonusItemBinding and is filled by
 * LiveTimeBonusViewHolder.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.LiveBonusItemBinding
import com.lj250.zhaozhi.sywallet.model.LiveTimeBonusModel
import java.util.ArrayList
import listener.ItemClickListener

class LiveTimeBonusAdaptor(
    context: Context,
    data: ArrayList<LiveTimeBonusModel>,
    clickInterface: ItemClickListener,
) : ClickableAdapter<LiveTimeBonusModel>(context, data, clickInterface) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = LiveBonusItemBinding.inflate(inflater, parent, false)
        // The constructor's listener goes to ClickableAdapter, and the inherited itemClickListener
        // is attached to each new holder so its row can report clicks.
        return LiveTimeBonusViewHolder(binding.root).apply {
            setItemClickListener(itemClickListener)
        }
    }

}
