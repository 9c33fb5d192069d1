/*
 * Displays VipModel plans as single-select cards. Tapping a card clears every selected flag, marks
 * the tapped model, calls selectListener and redraws. selectFirstModel preselects a plan without a
 * tap. VipViewHolder draws each card's background from the flag.
 */
package app.brivodor.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.zhaozhi.sybase.model.VipModel
import com.dalmero.youxin.R

class VipPurchaseAdaptor(private val list: List<VipModel>) :
    RecyclerView.Adapter<VipViewHolder>() {

    /**
     * Called with the newly selected model, both on a tap and on preselection.
     */
    var selectListener: ((VipModel) -> Unit)? = null

    private fun selectModel(model: VipModel, view: View) {
        list.forEach { it.selected = false }
        model.selected = true
        selectListener?.invoke(model)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.sy_item_purchase_vip, parent, false)
        return VipViewHolder(view).apply {
            // Marked non-recyclable, so rows that scroll off are not reused from the pool.
            setIsRecyclable(false)
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: VipViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
        // The listener captures the item itself rather than its position.
        holder.root.setOnClickListener { v -> selectModel(item, v) }
    }

    fun selectFirstModel() {
        try {
            if (list.isEmpty()) return
            // Marks the last item in the list, and the other items' flags are not reset here.
            val model5 = list.last()
            model5.selected = true
            selectListener?.invoke(model5)
            notifyDataSetChanged()
        } catch (e: Throwable) {
            // failures while preselecting are ignored
        }
    }

}
