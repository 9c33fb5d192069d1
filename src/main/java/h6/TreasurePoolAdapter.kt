package h6

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.databinding.QymbItemPoolBinding
import com.lj250.zhaozhi.sybase.utils.loadUrl
import com.lj250.zhaozhi.sygame.model.PlayQYMBModel

/**
 * The prizes a treasure box can hold, [span] to a row, each row a [span]th of [height] pixels:
 * each cell shows the prize's picture and name.
 */
class TreasurePoolAdapter(
    val data: MutableList<PlayQYMBModel>,
    private val height: Int,
    private val span: Int,
) : RecyclerView.Adapter<TreasurePoolAdapter.Holder>() {

    class Holder(val binding: QymbItemPoolBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = QymbItemPoolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (height > 0 && span > 0) binding.root.layoutParams.height = height / span
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.binding.img.loadUrl(item.thumb)
        holder.binding.itemName.text = item.name
    }

    override fun getItemCount() = data.size
}
