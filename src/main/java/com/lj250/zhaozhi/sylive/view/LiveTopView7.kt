/*
 * A top bar that inflates LiveTopBinding2 and does all of its wiring in onAttachedToWindow rather
 * than init, so the setup runs again on each attach. Guards keep repeats harmless: the layout
 * manager is set only when absent and spacing is added only when no decoration exists. The adapter
 * and click listeners are simply reassigned.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.LiveTopBinding2
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class LiveTopView7(private val ctx: Context, set: AttributeSet?) : LiveCommonTopView(ctx, set) {

    val binding = LiveTopBinding2.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val view = binding.rankList
        view.adapter = adaptor
        binding.rankList.post {
            addItemSpacing(view)
        }
        // This is null-guarded because it runs on every attach. Without the guard, each attach
        // would replace the existing manager and its state.
        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, true)
        }

        binding.liveAudCount.setOnClickListener {
            clickInterface?.btItemClick(it, 8295, null, AdatpterItemType.ITEM_TYPE_VIEW_AUD)
        }
        binding.closeLiveBtn.setOnClickListener {
            clickInterface?.btItemClick(it, 0, null, AdatpterItemType.ITEM_TYPE_BACK)
        }
    }

    private fun addItemSpacing(view: RecyclerView) {
        // Returns early once any decoration exists, so repeated attaches never stack the spacing.
        if (view.itemDecorationCount > 0) return
        val itemDecoration = DefaultItemDecoration(0, 10, 4)
        view.addItemDecoration(itemDecoration)
    }
}
