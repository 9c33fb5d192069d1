/*
 * A banner tip view whose background drawable and text are set through bgRes and text. Each setter
 * pushes its value to the inflated layout before storing it.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.CoronaBannerBinding

class OnAddCoronaView(private val context: Context, set: AttributeSet?) : LinearLayout(context, set) {

    val binding = CoronaBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The default drawable is only recorded, not applied, because initializers skip the setter.
     * The layout's own background shows until bgRes is assigned.
     */
    var bgRes = R.drawable.sy_bg_live_gift_tip_2
        set(value) {
            binding.root.setBackgroundResource(value)
            field = value
        }

    var text: String = ""
        set(value) {
            binding.tipText.text = value
            field = value
        }
}
