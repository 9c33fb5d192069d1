/*
 * Shows one link-mic slot: either a user's avatar and name, or a waiting placeholder icon when the
 * slot is empty. The isMiddle flag, read once from XML, decides which of two placeholder icons
 * stands for the empty state. setData switches between the filled and empty look.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.LinkMicAddBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean

class SyLinkMicAddView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val binding = LinkMicAddBinding.inflate(LayoutInflater.from(context), this, true)
    private var isMiddle: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SyLinkMicAddView)
        // Index 0 is the first attribute of the SyLinkMicAddView styleable; if the attribute is
        // missing, the view stays a non-middle slot.
        isMiddle = typedArray.getBoolean(0, false)
        if (isMiddle) {
            binding.pkWaitingIcon1.isVisible = true
            binding.pkWaitingIcon0.isVisible = false
        }
        typedArray.recycle()
    }

    fun setData(bean: SyUserBean?) {
        if (bean == null) {
            binding.pkUserAvatar.isVisible = false
            // The middle variant shows icon1 as the empty placeholder; others show icon0 as the
            // empty placeholder.
            if (!isMiddle) {
                binding.pkWaitingIcon1.isVisible = false
                binding.pkWaitingIcon0.isVisible = true
            } else {
                binding.pkWaitingIcon1.isVisible = true
                binding.pkWaitingIcon0.isVisible = false
            }
        } else {
            // Both placeholder icons are hidden whenever a user fills the slot, whichever variant
            // this is.
            binding.pkUserAvatar.isVisible = true
            binding.pkWaitingIcon1.isVisible = false
            binding.pkWaitingIcon0.isVisible = false
            binding.pkUserName.text = bean.name
            binding.pkUserAvatar.setUrls(bean.avatarUrl, bean.garlandUrl)
        }
    }
}
