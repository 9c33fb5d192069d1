/*
 * A gift-sent tip view with one line of text. Assigning text writes it straight to the tip label,
 * while the empty default is never pushed because initializers skip the setter.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lj250.zhaozhi.databinding.SendGiftTipsBinding

class OnSendGiftView(private val context: Context, set: AttributeSet?) : LinearLayout(context, set) {

    private val binding = SendGiftTipsBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String = ""
        set(value) {
            binding.tipText.text = value
            field = value
        }
}
