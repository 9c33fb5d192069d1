/*
 * Adapts MyDecoModels items into LayoutMyDecoBinding rows handled by MyDecoViewHolder.
 * ClickableAdapter supplies the list storage, the bind calls and the click listener.
 */
package app.brivodor.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import listener.ItemClickListener
import com.lj250.zhaozhi.databinding.LayoutMyDecoBinding
import com.lj250.zhaozhi.brivodor.model.MyDecoModels

class MyDecoAdaptor(context: Context,
                  dataList:ArrayList<MyDecoModels>,
                  itemClickInterface: ItemClickListener):
    ClickableAdapter<MyDecoModels>(context,dataList,itemClickInterface)
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so that RecyclerView adds the inflated row to the parent itself.
        return MyDecoViewHolder(LayoutMyDecoBinding.inflate(inflater,parent,false).root)
    }
}
