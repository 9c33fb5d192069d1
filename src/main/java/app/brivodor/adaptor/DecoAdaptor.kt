/*
 * Adapts ShopDecoModel items into ShopDecoItemBinding rows, each shown by a ShopDecoVH.
 * ClickableAdapter holds the list and the click listener and does the binding.
 */
package app.brivodor.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import listener.ItemClickListener
import com.lj250.zhaozhi.databinding.ShopDecoItemBinding
import com.lj250.zhaozhi.brivodor.model.ShopDecoModel

class DecoAdaptor(context: Context,
                      dataList:ArrayList<ShopDecoModel>,
                      itemClickInterface: ItemClickListener):
    ClickableAdapter<ShopDecoModel>(context,dataList,itemClickInterface)
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShopDecoVH(ShopDecoItemBinding.inflate(inflater,parent,false).root)
    }

    /**
     * Adds nothing of its own, so the binding and any click wiring are whatever
     * ClickableAdapter.onBindViewHolder does.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
