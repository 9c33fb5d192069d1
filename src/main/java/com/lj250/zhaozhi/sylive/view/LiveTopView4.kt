/*
 * A live-room top bar that inflates the anchor layout into itself and shows the anchor's ID,
 * avatar and name. Taps are forwarded to the inherited clickInterface. The init block binds the
 * rank list to the inherited adaptor with a reversed horizontal layout and posts a spacing
 * decoration. It also sends the audience, close and follow taps as separate item types. Setting
 * anchorInfo stores the bean, tags the root and anchor group with it, and refreshes the texts and
 * avatar.
 */
package com.lj250.zhaozhi.sylive.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.LiveAnchorBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class LiveTopView4(private val ctx: Context, set: AttributeSet?) : LiveCommonTopView(ctx, set) {

    private val binding = LiveAnchorBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * GONE is used rather than INVISIBLE, so a hidden follow button gives up its space.
     */
    var followBtnVisible = true
        set(value) {
            field = value
            binding.followAnchorBtn.visibility = if (value) View.VISIBLE else View.GONE
        }

    private var anchor: SyUserBean? = null

    init {
        val view = binding.rankList
        view.adapter = adaptor
        // Posting delays the decoration until the current main-thread work is done. init runs once
        // per instance, so the decoration is added only once.
        binding.rankList.post { addItemSpacing(view) }
        // reverseLayout is true, so the first adapter item sits at the far end of the row, the
        // right edge in left-to-right layouts.
        view.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, true)

        binding.userCountGrp.setOnClickListener {
            // The audience tap passes 8295 and an empty string, where the close and follow taps
            // pass 0 and null.
            clickInterface?.btItemClick(it, 8295, "", AdatpterItemType.ITEM_TYPE_VIEW_AUD)
        }

        binding.closeLiveBtn.setOnClickListener {
            clickInterface?.btItemClick(
                it,
                0, null, AdatpterItemType.ITEM_TYPE_BACK
            )
        }

        binding.followAnchorBtn.setOnClickListener {
            clickInterface?.btItemClick(
                it, 0, null, AdatpterItemType.ITEM_TYPE_LIVE_FOLLOW_USER
            )
        }
    }

    override var anchorInfo: SyUserBean?
        get() = anchor
        @SuppressLint("SetTextI18n")
        set(info) {
            anchor = info
            // Both tags hold the current bean, so click handlers can read the anchor from the
            // view. A null info clears them.
            binding.root.tag = info
            binding.anchorGrp.tag = info
            binding.anchorIDTv.text = "ID:" + info?.displayId()
            binding.anchorAvatar.setUrls(info?.avatarUrl, info?.garlandUrl)
            binding.anchorNameTv.text = info?.name
        }

    private fun addItemSpacing(view: RecyclerView) {
        val itemDecoration = DefaultItemDecoration(0, 10, 4)
        view.addItemDecoration(itemDecoration)
    }
}
