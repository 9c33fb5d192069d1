/*
 * Small badge that shows a gender icon, a matching background tint and a text label. setGender
 * uses the female look only for the code "2" and the male look for any other value, including
 * null.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.GenderBadgeBinding

@StabilityInferred(parameters = 0)
class GenderBadge(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    private val mContext: Context = context
    val binding: GenderBadgeBinding =
        GenderBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    fun setGender(gender: String?, label: String?) {
        if (gender == "2") {
            binding.root.backgroundTintList = ColorStateList.valueOf(mContext.getColor(R.color.sy_female))
            binding.iconImage.setImageResource(R.drawable.sy_ic_female)
        } else {
            binding.root.backgroundTintList = ColorStateList.valueOf(mContext.getColor(R.color.sy_male))
            binding.iconImage.setImageResource(R.drawable.sy_ic_male)
        }
        // The label is set as given, so null leaves the text empty.
        binding.textLabel.text = label
    }
}
