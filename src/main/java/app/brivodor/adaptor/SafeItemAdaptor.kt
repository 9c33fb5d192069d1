/*
 * Adapter for the security settings list: the base class binds each row, then the row's itemView
 * gets a click listener reporting the position and model with type ITEM_TYPE_CLICK.
 */
package app.brivodor.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.databinding.SafeItemBinding
import com.lj250.zhaozhi.brivodor.model.SySafeModel
import listener.ItemClickListener
import java.util.ArrayList

/**
 * 安全设置
 *
 */
class SafeItemAdaptor(
    context: Context,
    private val dataList: ArrayList<SySafeModel>,
    private val itemClickListener3: ItemClickListener?
) : ClickableAdapter<SySafeModel>(context, dataList, itemClickListener3) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set after super, so it replaces any listener already on itemView; a row bound at
        // position 2 reports dataList[2], and a null listener makes taps do nothing.
        holder.itemView.setOnClickListener {
            itemClickListener3?.btItemClick(
                it,
                position,
                dataList[position],
                AdatpterItemType.ITEM_TYPE_CLICK
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        inflater.apply {
            return SafeItemViewHolder(
                SafeItemBinding.inflate(this, parent, false).root
            )
        }
    }
}
