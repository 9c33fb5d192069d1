/*
 * Shows personal-data rows, each from a LivePersonalDataBean, using the LivePersonalDataBinding
 * layout. The base ClickableAdapter stores the list and binds rows.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.LivePersonalDataBinding
import com.lj250.zhaozhi.sylive.model.LivePersonalDataBean

/**
 * Passes a null click listener, so these rows report no clicks.
 */
class LivePersonalDataAdaptor(ctx: Context, dataList: ArrayList<LivePersonalDataBean>) :
    ClickableAdapter<LivePersonalDataBean>(ctx, dataList, null) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflate = LivePersonalDataBinding.inflate(inflater, parent, false)
        return LivePersonalDataViewHolder(inflate.root)
    }


}
