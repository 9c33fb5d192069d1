/*
 * Adapts a list of SyCheckSysModel items for a RecyclerView, inflating one CheckSysCellBinding row
 * per item into a CheckSysViewHolder, while the list and click listener go to ClickableAdapter.
 */
package app.brivodor.adaptor

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lj250.bt.base.ClickableAdapter
import listener.ItemClickListener
import com.lj250.zhaozhi.databinding.CheckSysCellBinding
import com.lj250.zhaozhi.brivodor.model.SyCheckSysModel

class CheckSysAdaptor(context: Context, dataList: ArrayList<SyCheckSysModel>, onClick: ItemClickListener):
    ClickableAdapter<SyCheckSysModel>(context, dataList, onClick) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so that RecyclerView attaches the row itself when it lays the row
        // out.
        return CheckSysViewHolder(
            CheckSysCellBinding.inflate(inflater, parent, false).root
        )
    }
}
