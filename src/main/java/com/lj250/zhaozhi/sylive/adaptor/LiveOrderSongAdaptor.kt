/*
 * Shows the song-request queue and adds start and end buttons to each row on top of the base
 * ClickableAdapter binding. Two flags decide whether those buttons appear. Their setters only
 * change the flag, so rows pick up a new value on their next bind. Each button passes the row,
 * position and bean to the listener with its own item type, so one listener can tell start from
 * end.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SongOrderItemBinding
import com.lj250.zhaozhi.sylive.model.OrderSongItemBean
import listener.ItemClickListener

class LiveOrderSongAdaptor(context: Context, private val dataList: ArrayList<OrderSongItemBean>, private val clickInterface: ItemClickListener?) :
    ClickableAdapter<OrderSongItemBean>(context, dataList, clickInterface) {
    private var showStartButton = false
    private var showEndButton = false

    fun getShowStartButton(): Boolean {
        return showStartButton
    }

    fun getShowEndButton(): Boolean {
        return showEndButton
    }

    fun setShowStartButton(showStart: Boolean) {
        showStartButton = showStart
    }

    fun setShowEndButton(showEnd: Boolean) {
        showEndButton = showEnd
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = SongOrderItemBinding.inflate(inflater, parent, false)
        return OrderSongVh(view.root)
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(mHolder, position)
        val bean = dataList[position]
        // Holders of any other type get only the base binding.
        if (mHolder !is OrderSongVh) return
        val holder = mHolder
        try {
            // Queue numbers start at 1, so position 0 shows 1.
            holder.setPosition(position + 1)
            holder.binding.endSongBtn.visibility =
                if (showEndButton) View.VISIBLE else View.GONE
            holder.binding.startSongBtn.visibility =
                if (showStartButton) View.VISIBLE else View.GONE
            // Listeners are replaced on every bind and capture this bind's position and bean. When
            // clickInterface is null, the buttons do nothing.
            holder.binding.startSongBtn.setOnClickListener { view ->
                if (clickInterface != null) {
                    clickInterface.btItemClick(
                        holder.binding.root, position, bean,
                        AdatpterItemType.ITEM_TYPE_LIVE_START_SONG
                    )
                }
            }
            holder.binding.endSongBtn.setOnClickListener { view ->
                if (clickInterface != null) {
                    clickInterface.btItemClick(
                        holder.binding.root, position, bean,
                        AdatpterItemType.ITEM_TYPE_LIVE_END_SONG
                    )
                }
            }
        } catch (ignore: Throwable) {
        }
    }
}
