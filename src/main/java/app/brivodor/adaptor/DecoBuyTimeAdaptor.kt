/*
 * Shows SyWithdrawMethodModel choices as single-select rows. A tap resolves the row's current
 * position, and selectAt clears every selected flag, marks the tapped item and redraws. The
 * listener is then told of the click. WithdrawMethodViewHolder paints the selected background from
 * that flag.
 */
package app.brivodor.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import listener.ItemClickListener
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.CellBuyTimeBinding
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel

class DecoBuyTimeAdaptor(context: Context,
                       dataList:ArrayList<SyWithdrawMethodModel>,
                       clickInterface: ItemClickListener):
    ClickableAdapter<SyWithdrawMethodModel>(context,dataList,clickInterface)
{

    private val adapterContext = context
    /**
     * This is the same list reference passed to the base adapter, and its selected flags are what
     * the holders read.
     */
    private val methods = dataList
    var selectedMethod: SyWithdrawMethodModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WithdrawMethodViewHolder(CellBuyTimeBinding.inflate(inflater).root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set after super, so it replaces any itemView listener that the base bind installed.
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            // The position is read at tap time rather than captured at bind time, and a row that
            // is no longer in the adapter is ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            selectAt(pos)
            // Reports position -1 and a null item, so listeners read the choice from
            // selectedMethod.
            itemClickListener.btItemClick(v,-1,null,AdatpterItemType.ITEM_TYPE_CLICK)
        }

    }

    fun selectAt(i: Int){
        // An empty list returns early, but an index outside 0 until size throws
        // IndexOutOfBoundsException.
        if (methods.isEmpty()) return
        methods.forEach { it.selected = false }
        selectedMethod = methods[i]
        selectedMethod?.selected = true
        notifyDataSetChanged()
    }
}
