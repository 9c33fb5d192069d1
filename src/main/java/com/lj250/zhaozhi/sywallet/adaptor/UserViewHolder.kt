/*
 * Fills one income-rank user row with name, display ID, avatar, creation date and a real-name
 * hint.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.SyCellIncomeRankBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean

class UserViewHolder(v: View) : ClickableViewHolder<SyUserBean>(v) {
    val binding = SyCellIncomeRankBinding.bind(v)
    override fun bindData(bean: SyUserBean?) {
        binding.userNameTv.text = bean?.name
        binding.userId.text = bean?.displayId()
        // A null bean counts as unverified. For example, checkRealName() returning true hides the
        // hint, while false or a null bean shows it.
        val verify = bean?.checkRealName() ?: false
        binding.realnameHintTv.visibility = if (verify) View.GONE else View.VISIBLE
        binding.avatarIv.setUrls(bean?.avatarUrl, bean?.garlandUrl)
        binding.date.text = bean?.createTime
    }
}
