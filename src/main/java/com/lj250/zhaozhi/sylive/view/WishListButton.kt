/*
 * Wraps an inflated layout whose single text view shows either a raw text or a formatted wish
 * line. text and wishValue both write to that same view, so whichever was set last is what shows.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.WishlistButtonBinding

class WishListButton(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val binding = WishlistButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String = ""
        set(value) {
            binding.textView.text = value
            field = value
        }

    var wishValue: String = ""
        set(value) {
            this.binding.textView.text = context.getString(R.string.wish_info_text, value)
            field = value
        }
}
