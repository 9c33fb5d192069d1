/*
 * Lists users who can be invited, creating InviteUserViewHolder rows and sending each row's invite
 * button press to the shared ItemClickListener tagged ITEM_TYPE_LV_INVITE, so the listener can
 * tell invite presses apart from the other row clicks the base adapter reports.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.InviteMicUserItemBinding
import com.lj250.zhaozhi.sylive.model.InviteUserBean
import listener.ItemClickListener

class InviteUserAdapter(
    context: Context,
    dataList: ArrayList<InviteUserBean>,
    onClick: ItemClickListener
) : ClickableAdapter<InviteUserBean>(context, dataList, onClick) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val listener = holder.itemView;
        val data = items[position]
        (holder as InviteUserViewHolder).binding.inviteBtn.setOnClickListener {
            itemClickListener.btItemClick(
                listener,
                position,
                data,
                AdatpterItemType.ITEM_TYPE_LV_INVITE
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = InviteMicUserItemBinding.inflate(inflater, parent, false)
        return InviteUserViewHolder(view.root)
    }


}
