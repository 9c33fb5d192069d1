/*
 * Fills the shared audience row layout from a LiveTopUserBean, binding the views anew on each call
 * and showing gender and age together next to the coin value.
 */
package com.lj250.zhaozhi.sylive.view

import android.annotation.SuppressLint
import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.LiveAudienceCellBinding
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean

class LiveTopUserGenderHolder(private val view: View) : ClickableViewHolder<LiveTopUserBean>(view) {
    @SuppressLint("SetTextI18n")
    override fun bindData(bean: LiveTopUserBean?) {
        val binding = LiveAudienceCellBinding.bind(view)
        binding.indexTv.text = view.tag.toString()
        binding.avatar.setUrls(bean?.avatarUrl, bean?.garlandUrl)
        binding.userNameTv.text = bean?.displayName()
        // With a null bean this reads "null | null", because Kotlin string concatenation prints
        // null values.
        binding.ageTv.text = bean?.genderName() + " | " + bean?.age
        binding.coinValueTv.text = bean?.coin
    }
}
