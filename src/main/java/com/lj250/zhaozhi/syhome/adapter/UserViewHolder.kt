/*
 * Binds one user row and turns its taps into btItemClick calls, each tagged with an
 * AdatpterItemType. The live button, the add-friend button, the whole row and the avatar each send
 * their own type, along with the bound bean and the current bindingAdapterPosition. A long press
 * opens a one-option popup and, after a second confirmation, reports a friend deletion. Listeners
 * are set again on every bindData, so a recycled view reports the bean it was last bound to.
 */
package com.lj250.zhaozhi.syhome.adapter

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SyCellNearbyItemBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.AlertHelper
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener
import com.lxj.xpopup.XPopup
import listener.ItemClickListener

class UserViewHolder(private val rootView: View) : ClickableViewHolder<SyUserBean>(rootView) {

    /**
     * Assigned by UserListAdapter at creation. While it is null, every tap is ignored.
     */
    var btItemClickListener: ItemClickListener? = null
    val binding = SyCellNearbyItemBinding.bind(rootView)

    override fun bindData(bean: SyUserBean?) {
        binding.avatar.setUrls(bean?.avatarUrl, bean?.garlandUrl)
        binding.nickNameTv.text = bean?.name
        binding.userSigTv.text = bean?.slogan
        binding.cityTv.text = bean?.joinToAgeGender()
        // Shown only when the check returns true, so a null bean hides the add-friend button and
        // the online group.
        binding.addFrdBtn.visibility = if (bean?.checkCanAddFriends() == true) View.VISIBLE else View.GONE
        binding.onlineGrp.visibility = if (bean?.checkOnline() == true) View.VISIBLE else View.GONE
        // Shown only when liveUid has non-blank text. A null bean yields a null liveUid, which
        // hides the button.
        binding.toLiveBtn.visibility = if (bean?.liveUid.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.toLiveBtn.setOnClickListener {
            // bindingAdapterPosition is read when the tap happens, not at bind time, so it follows
            // the row after inserts or moves.
            btItemClickListener?.btItemClick(rootView, bindingAdapterPosition, bean, AdatpterItemType.ITEM_TYPE_LIVE_FOLLOW)
        }
        binding.addFrdBtn.setOnClickListener {
            btItemClickListener?.btItemClick(rootView, bindingAdapterPosition, bean, AdatpterItemType.ITEM_TYPE_ADD_FRD)
        }
        itemView.setOnClickListener {
            btItemClickListener?.btItemClick(null, bindingAdapterPosition, bean, AdatpterItemType.ITEM_TYPE_CHAT)
        }
        itemView.setOnLongClickListener {
            val xpop = XPopup.Builder(context).asCenterList("操作", arrayOf("删除")) { position, text ->
                if (position == 0) {
                    AlertHelper.showConfirmCancel(context, "提示", "确认删除好友${bean?.displayName()}吗？", object : ConfirmDialogListener {
                        override fun onConfirm() {
                            // The row's adapter position is read at confirm time; position is the popup option index.
                            btItemClickListener?.btItemClick(null, bindingAdapterPosition, bean, AdatpterItemType.ITEM_TYPE_DEL_FRD)
                        }

                        override fun onCancel() {
                        }

                    })
                }
            }
            xpop.show()
            // Returning true consumes the long press, so the row's normal click listener does not
            // also fire.
            return@setOnLongClickListener true
        }
        binding.avatar.setOnClickListener {
            btItemClickListener?.btItemClick(null, bindingAdapterPosition, bean, AdatpterItemType.ITEM_TYPE_CLICK)
        }
    }

}
