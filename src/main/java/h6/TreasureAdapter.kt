/*
 * An adapter over a caller-owned mutable list of prizes. Each cell's width is fixed once when its
 * holder is created, and each bind shows the prize's thumb and label.
 */
package h6

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.databinding.ItemTreasureResultBinding
import com.lj250.zhaozhi.sybase.utils.loadUrl
import com.lj250.zhaozhi.sygame.model.PlayQYMBModel

/**
 * The prizes of an opened treasure box, in a grid of [span] columns across [width] pixels: each
 * cell shows the prize's picture and name.
 */
class TreasureAdapter(
    val data: MutableList<PlayQYMBModel>,
    private val width: Int,
    private val span: Int,
) : RecyclerView.Adapter<TreasureAdapter.Holder>() {

    class Holder(val binding: ItemTreasureResultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemTreasureResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Each cell takes an equal share of the width: 900 px over 3 columns gives 300 px. A zero
         * width or span keeps the layout's own width.
         */
        if (width > 0 && span > 0) binding.root.layoutParams.width = width / span
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.binding.img.loadUrl(item.thumb)
        // A blank number shows the name alone; otherwise the count follows, so name Rose and
        // number 3 give "Rosex3".
        holder.binding.itemName.text = if (item.number.isNullOrBlank()) item.name else "${item.name}x${item.number}"
    }

    override fun getItemCount() = data.size
}
