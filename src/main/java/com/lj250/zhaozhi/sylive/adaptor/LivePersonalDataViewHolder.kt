/*
 * Writes a LivePersonalDataBean's name and two values into the row's three text views.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.LivePersonalDataBinding
import com.lj250.zhaozhi.sylive.model.LivePersonalDataBean

class LivePersonalDataViewHolder(v: View) : ClickableViewHolder<LivePersonalDataBean>(v) {
    val binding = LivePersonalDataBinding.bind(v)
    /**
     * A null bean sets all three texts to null, which clears the row instead of keeping old text.
     */
    override fun bindData(bean: LivePersonalDataBean?) {
        binding.value1.text = bean?.itemName
        binding.value2.text = bean?.itemValue1
        binding.value3.text = bean?.itemValue2
    }


}
