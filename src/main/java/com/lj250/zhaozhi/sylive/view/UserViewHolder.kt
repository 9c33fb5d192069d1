/*
 * Fills an audience list row from a SyUserBean, using the view's tag as the displayed index. It
 * shows the avatar with garland, the name and the age/gender text, and always hides coronaGrp.
 */
package com.lj250.zhaozhi.sylive.view

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.LiveAudienceCellBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean

class UserViewHolder(private val v: View) : ClickableViewHolder<SyUserBean>(v){

    override fun bindData(bean: SyUserBean?) {
        v.apply {
            // The binding is recreated from the row view on every bind.
            val binding = LiveAudienceCellBinding.bind(v)

            // A null tag shows the text "null".
            binding.indexTv.text = tag.toString()
            binding.avatar.setUrls(bean?.avatarUrl, bean?.garlandUrl)
            binding.userNameTv.text = bean?.displayName()
            binding.coronaGrp.visibility = View.GONE
            binding.ageTv.text = bean?.joinToAgeGender()
        }
    }
}
