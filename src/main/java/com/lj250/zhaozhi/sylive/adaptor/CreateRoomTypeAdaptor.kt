/*
 * Lists room types for creating a live room. The models' own selected flags ensure at most one
 * type is selected, and clicks go through the base ClickableAdapter listener.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.RoomTypeItemBinding
import com.lj250.zhaozhi.sylive.model.CreateLiveTypeModel
import listener.ItemClickListener

class CreateRoomTypeAdaptor(
    context: Context,
    private val dataList: ArrayList<CreateLiveTypeModel>,
    clickInterface: ItemClickListener,
) : ClickableAdapter<CreateLiveTypeModel>(
    context,
    dataList, clickInterface
) {
    var selectedItem: CreateLiveTypeModel? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RoomTypeItemBinding.inflate(inflater, parent, false)
        return LiveTypeViewHolder(binding.root)
    }

    /**
     * Clears every flag, then sets the one at position, which must be a valid index. All rows are
     * redrawn because any of them may have changed.
     */
    fun selectItem(position: Int) {
        for (i in dataList) {
            i.selected = false
        }
        dataList[position].selected = true
        notifyDataSetChanged()
    }
}
