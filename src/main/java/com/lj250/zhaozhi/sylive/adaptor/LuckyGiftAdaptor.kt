/*
 * Adapter for lucky gift rows that also tracks selection on the shared data list; selectGift marks
 * items and selectedGift reads back the first marked one, or null.
 */
package com.lj250.zhaozhi.sylive.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sylive.model.LuckyGiftModel
import listener.ItemClickListener

class LuckyGiftAdaptor(
    context: Context,
    private val dataList: ArrayList<LuckyGiftModel>,
    private val clickInterface: ItemClickListener
) : ClickableAdapter<LuckyGiftModel>(context, dataList, clickInterface) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.sy_layout_lucky_gift, parent, false)
        setItemClickListener(clickInterface)
        return LuckyGiftVh(view)
    }

    val selectedGift: LuckyGiftModel?
        get() = dataList.firstOrNull { it.isSelected }

    /**
     * Sets isSelected to true only on items equal to model and to false on every other item, so
     * passing null clears every selection.
     */
    fun selectGift(model: LuckyGiftModel?) {
        dataList.forEach {
            it.isSelected = model == it
        }
    }
}
