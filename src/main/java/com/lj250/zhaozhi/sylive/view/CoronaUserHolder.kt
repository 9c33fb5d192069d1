/*
 * Fills an audience ranking row from a CoronaUserBean: rank from the view tag, avatar with
 * garland, name, coin and title.
 */
package com.lj250.zhaozhi.sylive.view

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.LiveAudienceCellBinding
import com.lj250.zhaozhi.sybase.model.CoronaUserBean

class CoronaUserHolder(private val view: View) :
    ClickableViewHolder<CoronaUserBean>(view) {
    val binding = LiveAudienceCellBinding.bind(view)

    override fun bindData(bean: CoronaUserBean?) {
        // A null tag shows as "null", since Kotlin's toString on null returns that.
        binding.indexTv.text = view.tag.toString()
        binding.avatar.setUrls(bean?.avatarUrl, bean?.garlandUrl)
        binding.userNameTv.text = bean?.displayName()
        binding.coinValueTv.text = bean?.coin
        binding.ageTv.text = bean?.title
    }
}
