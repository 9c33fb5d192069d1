/*
 * Creates team member rows in one of two layouts, chosen by the richStyle flag. The rich layout
 * goes to TeamMemberRichViewHolder and the plain one to TeamMemberViewHolder, and both bind
 * TeamMemberBean.
 */
package com.lj250.zhaozhi.sywallet.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sywallet.model.TeamMemberBean
import java.util.ArrayList
import listener.ItemClickListener

/** 家族成员刷新适配器
 * @param richStyle 是否使用显示更多信息的版式样式
 */
class TeamMemberRefreshAdaptor(
    context: Context,
    private val richStyle: Boolean = false,
    dataList: ArrayList<TeamMemberBean>,
    clickInterface: ItemClickListener
) : ClickableAdapter<TeamMemberBean>(
    context,
    dataList,
    clickInterface
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: ClickableViewHolder<TeamMemberBean>

        // richStyle is fixed at construction, so every row of one adapter uses the same layout and
        // viewType is not consulted. A non-default parameter follows it, so callers need named
        // arguments to rely on its false default.
        if (richStyle) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.sy_item_rich_team_memeber_2, parent, false
            )
            holder = TeamMemberRichViewHolder(view)
        } else {
            // The parent is passed only so the XML layout params apply. attachToRoot stays false
            // because RecyclerView attaches item views itself.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.sy_item_team_member, parent, false)
            holder = TeamMemberViewHolder(view)
        }
        return holder
    }


}
