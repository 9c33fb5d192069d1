/*
 * A selectable user tile that shows a name and avatar, and shows selection by swapping the icon
 * background and tinting the name label. Assigning user fills the views and copies bean.isSelected
 * into checked, and that setter drives the styling.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.UserCheckboxBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.model.SyUserBean

class LiveUserCheckBox(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

    var checked = false
        set(value) {
            // When selected, the sy_live_select_user drawable goes behind the icon. When
            // unselected, the background becomes the transparent colour.
            if (value) {
                binding.icon.setBackgroundResource(R.drawable.sy_live_select_user)
            } else {
                binding.icon.setBackgroundColor(context.getColor(R.color.transparent))
            }
            // The name label is tinted sy_global when checked and a fixed grey when not.
            binding.micNameTv.backgroundTintList = ColorStateList.valueOf(
                if (value) context.getColor(R.color.sy_global)
                else Color.parseColor("#CACACA")
            )
            field = value
        }

    var user: SyUserBean = SyUserBean()
        set(bean) {
            binding.micNameTv.text = bean.displayName()
            GlideUtils.loadImage(context, bean.avatarUrl, binding.icon)
            // This goes through the checked setter, so the styling follows the bean's flag.
            // Changing checked later does not write back to the bean.
            checked = bean.isSelected
            field = bean
        }

    /**
     * binding is declared after the properties, but property initializers bypass setters. So no
     * setter touches binding before it exists; setters only run on a later assignment.
     */
    val binding = UserCheckboxBinding.inflate(LayoutInflater.from(context), this, true)
}
