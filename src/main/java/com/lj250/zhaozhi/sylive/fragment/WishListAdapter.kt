/*
 * Builds one WishListViewHolder per row from the wish card layout, leaving click handling and data
 * binding to ClickableAdapter.
 */
package com.lj250.zhaozhi.sylive.fragment

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.WishCardVhBinding
import com.lj250.zhaozhi.sylive.model.WishListBean

class WishListAdapter (
    context: Context, list: ArrayList<WishListBean>
    ):
    ClickableAdapter<WishListBean>(context, list, null) {

    /**
     * Keeps the constructor arguments as fields; items4 is the same list reference handed to the
     * base class.
     */
    private val context2: Context = context

    val items4: ArrayList<WishListBean> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return WishListViewHolder(
            WishCardVhBinding.inflate(inflater,parent,false).root
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val lp=holder.itemView.layoutParams
    }
}
