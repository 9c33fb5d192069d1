/*
 * Binds one withdrawal method cell by tagging the root with the model id, loading the icon through
 * GlideUtils, showing the name and setting the background from the selected flag.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.view.View
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.WithdrawCellBinding
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel

class WithdrawMethodViewHolder(itemView: View) : ClickableViewHolder<SyWithdrawMethodModel>(itemView) {

    private val rootView = itemView
    private val cellBinding = WithdrawCellBinding.bind(rootView)

    fun getBinding() = cellBinding

    override fun bindData(model: SyWithdrawMethodModel?) {
        // A null model leaves the cell untouched, so a recycled view keeps whatever the previous
        // bind gave it.
        model?.apply {
            cellBinding.root.tag = id
            GlideUtils.loadImage(rootView.context, icon, cellBinding.icon)
            cellBinding.methodName.text = name
            cellBinding.root.setBackgroundResource(
                if (selected) R.drawable.sy_exchange_bg_1 else R.drawable.sy_common_unselected
            )
        }
    }
}
