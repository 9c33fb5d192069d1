/*
 * Binds live-room user rows to one of several cell layouts. The choice comes from the adapter-wide
 * viewType property, not from a per-position type, so every row in one adapter uses the same
 * layout and holder. onCreateViewHolder builds the holder for that type. For the mic-status types
 * it also passes in mode, hintText and subtitle. onBindViewHolder casts each item to the bean
 * class that matches the type, fills the holder, sets a position tag and wires clicks to the
 * listener inherited from ClickableAdapter. viewType must be set before the first holder is
 * created, and the list must hold only the matching bean type.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.CellLiveAudienceRankBinding
import com.lj250.zhaozhi.databinding.CellLiveControlBinding
import com.lj250.zhaozhi.databinding.LiveAudienceCellBinding
import com.lj250.zhaozhi.sybase.model.CoronaUserBean
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import listener.ItemClickListener

/**
 * Adapter for the live room user lists; the cell layout is chosen by [viewType].
 */
class LiveUserAdapter(
    context: Context, dataList: ArrayList<SyUserBean>,
    listener: ItemClickListener?,
) :
    ClickableAdapter<SyUserBean>(context, dataList, listener) {
    /**
     * These are the values compared against the viewType property; the three mic-status values are
     * also passed to MicStatusHolder as its mode.
     */
    companion object {
        const val TYPE_LIVE_TOP_USER = 8293
        const val TYPE_TOP_USER_RANKED: Int = 8294
        const val TYPE_CORONA_USER: Int = 8292
        const val TYPE_SY_USER = 8295
        const val TYPE_MIC_STATUS_A = 8296
        const val TYPE_MIC_STATUS_B = 8297
        const val TYPE_MIC_STATUS_C = 8298
    }

    // mic status
    var hintText: String? = null

    /**
     * subtitle is read only when a mic-status holder is created and becomes its micState, with
     * null turned into "". hintText likewise becomes micRole, so changes reach only holders built
     * afterwards.
     */
    var subtitle: String? = null

    /**
     * Read on every bind of a corona row, so toggling it and rebinding shows or hides the add
     * button on existing rows.
     */
    var isShowBadge: Boolean = false
    /**
     * When this is null or matches no constant, holders are created as CoronaUserHolder but
     * onBindViewHolder binds nothing into them.
     */
    var viewType: Int? = null

    /**
     * Each branch casts both the item and the holder. An item of the wrong bean class, or a holder
     * created under a different viewType, makes the cast throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The tag is the one-based position as a string, e.g. "3" for index 2; the ranked branch
        // overwrites it below.
        holder.itemView.tag = (i + 1).toString()
        if (viewType == TYPE_LIVE_TOP_USER) {
            val user = items[i] as LiveTopUserBean
            (holder as LiveTopUserGenderHolder).bindData(user)
            holder.itemView.setOnClickListener { v: View? ->
                itemClickListener.btItemClick(
                    holder.itemView,
                    i,
                    user.uid,
                    AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER
                )
            }
        } else if (viewType == TYPE_CORONA_USER) {
            // The whole CoronaUserBean goes to the listener from the add button, while the other
            // clickable rows pass only uid and react to taps anywhere on the row.
            val user = items[i] as CoronaUserBean
            val viewHolder = holder as CoronaUserHolder
            holder.itemView.tag = (i + 1).toString()
            viewHolder.bindData(user)
            viewHolder.binding.addCoronaBtn.visibility = if (isShowBadge) View.VISIBLE else View.GONE
            viewHolder.binding.addCoronaBtn.setOnClickListener { v: View? ->
                itemClickListener.btItemClick(
                    holder.itemView,
                    i,
                    user,
                    AdatpterItemType.ITEM_TYPE_LIVE_ADD_CORONA
                )
            }
        } else if (viewType == TYPE_SY_USER) {
            val user = items[i] as SyUserBean
            val viewHolder = holder as UserViewHolder
            viewHolder.bindData(user)
            viewHolder.itemView.setOnClickListener { v: View? ->
                itemClickListener.btItemClick(
                    holder.itemView,
                    i,
                    user.uid,
                    AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER
                )
            }
        } else if ((viewType == TYPE_MIC_STATUS_B) || (viewType == TYPE_MIC_STATUS_A) || (viewType == TYPE_MIC_STATUS_C)) {
            // Mic-status rows set no click listener here; the holder received the listener when it
            // was created.
            val bean = items[i] as MicStatusBean
            holder.itemView.tag = (i + 1).toString()
            (holder as MicStatusHolder).bindData(bean)
        } else if (viewType == TYPE_TOP_USER_RANKED) {
            val user = items[i] as LiveTopUserBean
            // Ranked rows are tagged from index + 4, so the first ranked row gets "4" rather than
            // "1".
            holder.itemView.tag = (i + 4).toString()
            val viewHolder = holder as LiveTopUserRewardHolder
            viewHolder.bindData(user)
            viewHolder.itemView.setOnClickListener { v: View? ->
                itemClickListener.btItemClick(
                    holder.itemView,
                    i,
                    user.uid,
                    AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER
                )
            }
        }
    }


    /**
     * The layout-type argument is ignored; the branch follows the viewType property. The top-user,
     * plain-user and fallback corona holders all inflate the same audience cell layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_LIVE_TOP_USER) {
            LiveTopUserGenderHolder(
                LiveAudienceCellBinding.inflate(
                    inflater,
                    parent,
                    false
                ).getRoot()
            )
        } else if (viewType == TYPE_TOP_USER_RANKED) {
            LiveTopUserRewardHolder(
                CellLiveAudienceRankBinding.inflate(
                    inflater,
                    parent,
                    false
                ).getRoot()
            )
        } else if (viewType == TYPE_SY_USER) {
            UserViewHolder(
                LiveAudienceCellBinding.inflate(
                    inflater,
                    parent,
                    false
                ).getRoot()
            )
        } else if (((viewType == TYPE_MIC_STATUS_A) || (viewType == TYPE_MIC_STATUS_B) || (viewType == TYPE_MIC_STATUS_C))) {
            val micHolder = MicStatusHolder(
                CellLiveControlBinding.inflate(
                    inflater,
                    parent,
                    false
                ).getRoot()
            )
            // viewType is one of the three mic constants in this branch, so the non-null assertion
            // cannot fail here.
            micHolder.mode = viewType!!
            micHolder.micRole = hintText
            micHolder.micState = subtitle ?: ""
            micHolder.setItemClickListener(itemClickListener)
            return micHolder
        } else {
            // This branch handles TYPE_CORONA_USER and also any unmatched or null viewType.
            CoronaUserHolder(
                LiveAudienceCellBinding.inflate(
                    inflater,
                    parent,
                    false
                ).getRoot()
            )
        }
    }
}
