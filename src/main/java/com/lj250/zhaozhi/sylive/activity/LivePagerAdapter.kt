/*
 * Feeds a ViewPager2 one LiveContainerFrg per live page model in the shared data list.
 */
package com.lj250.zhaozhi.sylive.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sylive.fragment.LiveContainerFrg
import com.lj250.zhaozhi.sylive.model.LivePageItemModel
import com.lj250.zhaozhi.sylive.model.LivePageItemRichModel

class LivePagerAdapter(
    activity: SyBaseActivity,
    val data: ArrayList<LivePageItemModel>,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        val model = data[position]
        // Rich models use the rich fragment factory and all others use the plain one; both
        // factories are given the position and false.
        return if (model is LivePageItemRichModel) {
            LiveContainerFrg.newRichInstance(model, position, false)
        } else {
            LiveContainerFrg.newInstance(data[position], position, false)
        }
    }
}
