package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lj250.zhaozhi.databinding.CpBadgeBinding
import com.lj250.zhaozhi.glideutils.GlideUtils

/**
 * A relation badge in a chat row (CP, brother, sister, guardian): the relation's text in its
 * colour, and its icon.
 */
class CPBadge(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding: CpBadgeBinding = CpBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(text: String?, color: String?, iconUrl: String?) {
        binding.cpContentTv.text = text
        // A malformed colour leaves the text in its current colour.
        if (!color.isNullOrBlank()) {
            runCatching { binding.cpContentTv.setTextColor(Color.parseColor(color)) }
        }
        if (iconUrl.isNullOrBlank()) {
            binding.cpIconIv.visibility = View.GONE
        } else {
            binding.cpIconIv.visibility = View.VISIBLE
            GlideUtils.loadImage(context, iconUrl, binding.cpIconIv)
        }
    }
}
