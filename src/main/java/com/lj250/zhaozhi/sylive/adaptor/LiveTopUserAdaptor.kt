/*
 * Shows the room's top users from LiveTopUserBean items, each row in a TopUlistBinding layout. The
 * companion holds string keys for room actions. Each row's click sends one fixed viewing-audience
 * action to the listener, whichever row was clicked.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.TopUlistBinding
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean
import listener.ItemClickListener

class LiveTopUserAdaptor(
    context: Context,
    dataList: ArrayList<LiveTopUserBean>,
    clickListener: ItemClickListener? = null
) : ClickableAdapter<LiveTopUserBean>(context, dataList, clickListener) {

    companion object {
        const val UPDATE_COIN = "UPDATE_COIN"
        const val LINK_MIC: String = "LinkMic"
        const val NINE_PK: String = "NinePK"
        const val REPLAY: String = "Replay"
        const val CONTROL_PLAY: String = "ControlPlay"

    }

    /**
     * The cast throws for any holder type other than LiveTopUserViewHolder; after it, holder is
     * used as that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as LiveTopUserViewHolder

        val model = this.items[position] as LiveTopUserBean
        // Binds the model here, after the base class's own bind step.
        holder.bindData(model)

        // Every row sends the constant 8293 as position and null as data, so the listener cannot
        // tell which user was clicked.
        holder.itemView.setOnClickListener { v ->
            this.itemClickListener?.btItemClick(v, 8293, null, AdatpterItemType.ITEM_TYPE_VIEW_AUD)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = TopUlistBinding.inflate(inflater, parent, false)
        return LiveTopUserViewHolder(v.root)
    }


}
