/*
 * A card that shows either an empty state or one wish-list item, depending on whether data is
 * null. Assigning data swaps the visibility of the two groups. For a bean, it also loads the icon,
 * name, value, user avatars and a completed-of-configured count.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.WishListCardBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sylive.model.WishListBean

class LiveWishListCardView(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

    val binding = WishListCardBinding.inflate(LayoutInflater.from(context), this, true)

    var data: WishListBean? = null
        set(value) {
            if (value == null) {
                // The item views keep whatever they last showed and are only hidden.
                binding.emptyGrp.visibility = View.VISIBLE
                binding.wishItemGrp.visibility = View.GONE
            }
            else {
                binding.emptyGrp.visibility = View.GONE
                binding.wishItemGrp.visibility = View.VISIBLE

                GlideUtils.loadImage(context, value.itemIcon, binding.wishlistIcon)
                binding.wishItemName.text = value.itemName
                binding.wishItemValue.text = value.itemValue
                binding.userAvatarList.setAvatars(value.userList)
                // numOfTotal is formatted with completeNum first and configNum second.
                binding.wishStatusTv.text = context.getString(R.string.numOfTotal, value.completeNum, value.configNum)
            }
            field = value
        }

    var onChangeClicked: ((View) -> Unit)? = null
}
