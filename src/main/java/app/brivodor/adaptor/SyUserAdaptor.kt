/*
 * Adapter for a user list where each row has a send button. After the base class binds a row, it
 * binds the SyUserViewHolder again with items[position] and attaches a send-button listener that
 * reports the holder, its current adapter position, the model and ITEM_TYPE_ITEM_SEND.
 */
package app.brivodor.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SearchSendCellBinding
import com.lj250.zhaozhi.sybase.model.SyUserBean
import listener.ItemClickListener
import java.util.ArrayList

class SyUserAdaptor(
    context: Context,
    dataList: ArrayList<SyUserBean>,
    btItemClickInterface: ItemClickListener
) :
    ClickableAdapter<SyUserBean>(context, dataList, btItemClickInterface) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val dataModel = items[position] as SyUserBean
        (holder as SyUserViewHolder).bindData(dataModel)
        // The cast on the line above smart-casts holder, so binding is reachable here; the
        // position is read at tap time, while dataModel is fixed at bind.
        holder.binding.sendBtn.setOnClickListener {
            itemClickListener.btItemClick(
                holder.itemView,
                (holder as SyUserViewHolder).bindingAdapterPosition,
                dataModel,
                AdatpterItemType.ITEM_TYPE_ITEM_SEND
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        inflater.apply {
            return SyUserViewHolder(SearchSendCellBinding.inflate(this, parent, false).root)
        }
    }
}
