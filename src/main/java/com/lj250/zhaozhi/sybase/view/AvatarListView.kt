/*
 * Shows a horizontal row of user avatars. The view inflates its layout and attaches a
 * SyUserAdapter built on dataList. Once laid out, it hands its own width to the adapter, so each
 * avatar takes an eighth of it. setAvatars replaces the list contents in place and refreshes the
 * adapter.
 */
package com.lj250.zhaozhi.sybase.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SyUserPreviewViewBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean
import listener.ItemClickListener

@StabilityInferred(parameters = 0)
class AvatarListView(private val context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    ItemClickListener {

    val dataList = ArrayList<SyUserBean>()

    /**
     * Receives the same list object that setAvatars edits in place.
     */
    var adaptor = SyUserAdapter(this.context, this.dataList, this)

    val binding = SyUserPreviewViewBinding.bind(
        LayoutInflater.from(this.context).inflate(R.layout.sy_user_preview_view, this, true)
    )

    init {
        binding.avatarList.apply {
            runCatching {
                adapter = adaptor
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                // The width is 0 before layout, so the 50 ms delay lets the view be measured
                // before its width is read. Any failure in this setup is swallowed by runCatching.
                postDelayed({
                    adjustAdapterWidth(this@AvatarListView, this@apply)
                }, 50)
            }
        }
    }

    /**
     * Item clicks are ignored.
     */
    override fun btItemClick(view: View?, position: Int, item: Any?, type: AdatpterItemType?) {}


    fun setAvatars(list: List<SyUserBean>) {
        this.dataList.clear()
        this.dataList.addAll(list)
        adaptor.notifyDataSetChanged()
    }


    companion object {

        private fun adjustAdapterWidth(parent: AvatarListView, recyclerView: RecyclerView) {
            parent.adaptor.itemWidth = parent.width
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
