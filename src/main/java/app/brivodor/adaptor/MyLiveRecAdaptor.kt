/*
 * Adapter for MyLiveRecModel rows that passes its ItemClickListener on to ClickableAdapter, which
 * does the binding; it only supplies the holders, one MyLiveRecViewHolder per row.
 */
package app.brivodor.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import com.lj250.zhaozhi.databinding.MyLiveItemBinding
import com.lj250.zhaozhi.brivodor.model.MyLiveRecModel
import listener.ItemClickListener
import java.util.ArrayList

class MyLiveRecAdaptor(
    context: Context, dataList: ArrayList<MyLiveRecModel>,
    onClick: ItemClickListener,
) : ClickableAdapter<MyLiveRecModel>(context, dataList, onClick) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The return inside apply leaves onCreateViewHolder itself; this is the inflater, used
        // without a parent view.
        inflater.apply {
            return MyLiveRecViewHolder(
                MyLiveItemBinding.inflate(
                    this
                ).root
            )
        }
    }

}
