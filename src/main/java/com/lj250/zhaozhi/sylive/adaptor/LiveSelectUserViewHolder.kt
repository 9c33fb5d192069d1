/*
 * Binds one selectable-user row by handing the SyUserBean to the row's userCheckBox view.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.databinding.SelectUserItemBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean

class LiveSelectUserViewHolder(private val v: View) : ClickableViewHolder<SyUserBean>(v) {
    val binding = SelectUserItemBinding.bind(v)
    override fun bindData(bean: SyUserBean?) {
        // A null bean leaves the checkbox holding the user it had before.
        if (bean == null) {
            return
        }

        binding.userCheckBox.user = bean
    }
}
